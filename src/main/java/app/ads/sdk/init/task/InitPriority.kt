package app.ads.sdk.init.task

/** The start-up tasks' priorities (the task runner sorts by them, highest first); a task without a need runs at 0. */
object InitPriority {
    @JvmStatic
    fun defaultPriority(): Int = 0
}
