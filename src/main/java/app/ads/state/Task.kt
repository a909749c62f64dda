/*
 * Tracks one ad task by its controller, info, id, creation time, timeout and last event kind. Each
 * of start, fail and complete sets that kind and then fires the matching event through a
 * ListenerChain. The chain passes the event to any chained callback and updates the counter.
 * isPending is true only while the task is unfinished and not timed out.
 */
package app.ads.state

import android.os.SystemClock
import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.time.CacheConfig
import app.device.params.task.Summary
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

open class Task(
    override val controller: AdController,
    override val info: AdInfo2,
    override val id: String
) : app.device.params.task.Task {

    companion object {
        @JvmField
        val TASK_TAG = StringDecrypt.decrypt2(byteArrayOf(), 175)
    }

    /**
     * Taken from elapsedRealtime, so timeout checks don't depend on wall-clock changes.
     */
    private val createdAt: Long = SystemClock.elapsedRealtime()
    private var listener: ListenerChain? = ListenerChain()

    /**
     * Read from the cache config at construction; for example, createdAt 1000 and timeout 5000
     * give a deadline of 6000.
     */
    var timeout: Long = CacheConfig.instance.timeoutMillis
    override var state = AdItemState.DEFAULT
    private var currentState = AdItemKind.CLOSED
    override val kind: AdItemKind
        get() = currentState
    var isFinished: Boolean = false
    override var running: Boolean = false
    override val summary: String get() = Summary.describe(this)

    fun controller(): AdController = controller

    fun isPending() = !isFinished && !isTimedOut()
    fun getDeadline() = createdAt + timeout

    // Returns the previously chained callback, or null when the same one is already set.
    fun replaceListener(callback: ItemCallback): ItemCallback? = listener?.swapNext(callback)

    fun start() {
        currentState = AdItemKind.CLOSED
        listener?.onClose(this)
    }

    fun fail(reason: String) {
        currentState = AdItemKind.FAILED
        listener?.onFail(this, reason)
    }

    fun complete() {
        currentState = AdItemKind.OPENED
        listener?.onOpen(this)
    }

    fun isTimedOut(): Boolean {
        val elapsedTime = SystemClock.elapsedRealtime() - createdAt
        val currentTimeout = timeout
        Log2.Logger2.logLegacyError(
            StringDecoder.decodeBytes(byteArrayOf(), 0),
            StringDecrypt.decrypt2(byteArrayOf(), 166) + currentTimeout
        )
        // The check is strictly greater, so at exactly the timeout the task still counts as
        // pending.
        return elapsedTime > currentTimeout
    }

    override fun onStart() = start()
    override fun onResume() {}
    override fun onMessage(message: String) {}
    override fun isPaused(): Boolean = false
}
