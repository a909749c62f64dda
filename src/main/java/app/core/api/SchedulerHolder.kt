package app.core.api

import java.util.concurrent.atomic.AtomicReference

object SchedulerHolder {
    private val executorRef = AtomicReference<AppService>()

    fun getExecutor(): AppService = executorRef.get()

    // Only the first instance set is kept; later calls return false
    fun trySetExecutor(executor: AppService): Boolean {
        return executorRef.compareAndSet(null, executor)
    }
}
