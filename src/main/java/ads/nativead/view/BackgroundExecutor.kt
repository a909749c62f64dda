package ads.nativead.view

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The ad adapters' background thread: SDK requests are made on it, off the main thread. */
object BackgroundExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "ad-background").apply { isDaemon = true }
    }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun runInBackground(task: Runnable) = execute(task)
}
