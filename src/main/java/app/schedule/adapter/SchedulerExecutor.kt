package app.schedule.adapter

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

internal class SchedulerExecutor(
    private val scheduler: Scheduler
) : Executor {

    override fun execute(runnable: Runnable) {
        scheduler.scheduleDirect(runnable)
    }
}
