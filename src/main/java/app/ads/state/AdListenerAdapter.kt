/*
 * Empty ItemCallback handlers, so subclasses override only the events they need.
 */
package app.ads.state

import app.device.params.task.Task

abstract class AdListenerAdapter : ItemCallback {
    override fun onOpen(task: Task) {}
    override fun onClose(task: Task) {}
    override fun onFail(task: Task, message: String) {}
}
