package app.ads.state

import app.counter.store.Counter
import app.device.params.AdItem

class ListenerChain : ItemCallback {

    private var next: ItemCallback? = null

    fun swapNext(callback: ItemCallback): ItemCallback? {
        val previous = next
        if (previous == callback) {
            return null
        }
        next = callback
        return previous
    }

    override fun onOpen(task: AdItem.Task) {
        next?.onOpen(task)
        Counter.getInstance().index(task, AdItem.Task.AdItemKind.OPENED)
    }

    override fun onClose(task: AdItem.Task) {
        next?.onClose(task)
        Counter.getInstance().index(task, AdItem.Task.AdItemKind.CLOSED)
    }

    override fun onFail(task: AdItem.Task, reason: String) {
        next?.onFail(task, reason)
        Counter.getInstance().index(task, AdItem.Task.AdItemKind.FAILED)
    }
}
