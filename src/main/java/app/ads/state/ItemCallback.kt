package app.ads.state

import app.device.params.task.Task

/** Hears how a task's ad ends: opened, closed or failed. */
interface ItemCallback {
    fun onOpen(task: Task)
    fun onClose(task: Task)
    fun onFail(task: Task, message: String)
}
