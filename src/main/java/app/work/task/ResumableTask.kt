package app.work.task

/**
 * A background task that TaskWorker creates by its class name and runs; while it observes the login
 * state, the worker schedules it again after getDelay(acquireSlot(true)).
 */
interface ResumableTask {
    val tag: String

    fun acquireSlot(isResume: Boolean): Int

    fun getDelay(retry: Int): Long

    suspend fun execute(): Boolean

    fun onResult(isSuccessful: Boolean)

    fun observeLoginState(): Boolean
}
