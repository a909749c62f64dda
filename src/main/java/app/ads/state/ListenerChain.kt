/*
 * Forwards each open, close and fail event for a task to one chained callback and then records the
 * event with the shared counter under the matching kind.
 */
package app.ads.state

import app.counter.store.Counter
import app.device.params.task.Task

class ListenerChain : ItemCallback {

    private var next: ItemCallback? = null

    fun swapNext(callback: ItemCallback): ItemCallback? {
        val previous = next
        // A null result also comes from the first swap, when nothing was chained yet, so callers
        // can't tell the two cases apart.
        if (previous == callback) {
            return null
        }
        next = callback
        return previous
    }

    override fun onOpen(task: Task) {
        next?.onOpen(task)
        Counter.getInstance().index(task, AdItemKind.OPENED)
    }

    override fun onClose(task: Task) {
        next?.onClose(task)
        Counter.getInstance().index(task, AdItemKind.CLOSED)
    }

    override fun onFail(task: Task, reason: String) {
        next?.onFail(task, reason)
        Counter.getInstance().index(task, AdItemKind.FAILED)
    }
}
