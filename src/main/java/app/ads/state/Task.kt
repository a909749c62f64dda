package app.ads.state

import android.os.SystemClock
import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.time.CacheConfig
import app.device.params.AdItem
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

open class Task(
    override val group: AdController,
    override val executor: AdInfo2,
    override val id: String
) : AdItem.Task {

    companion object {
        @JvmField
        val TASK_TAG = StringDecrypt.decrypt2(byteArrayOf(), 175)
    }

    private val createdAt: Long = SystemClock.elapsedRealtime()
    private var listener: ListenerChain? = ListenerChain()

    var timeout: Long = CacheConfig.getInstance().getTimeout()
    override var priority = AdItem.Task.AdItemState.DEFAULT
    private var currentState = AdItem.Task.AdItemKind.CLOSED
    override val state: AdItem.Task.AdItemKind
        get() = currentState
    override var isFinished: Boolean = false

    fun controller(): AdController = group

    fun isPending() = !isFinished && !isTimedOut()
    fun getDeadline() = createdAt + timeout

    // Returns the previously chained callback, or null when the same one is already set.
    fun replaceListener(callback: ItemCallback): ItemCallback? = listener?.swapNext(callback)

    override fun start() {
        currentState = AdItem.Task.AdItemKind.CLOSED
        listener?.onClose(this)
    }

    override fun fail(reason: String) {
        currentState = AdItem.Task.AdItemKind.FAILED
        listener?.onFail(this, reason)
    }

    override fun complete() {
        currentState = AdItem.Task.AdItemKind.OPENED
        listener?.onOpen(this)
    }

    override fun isTimedOut(): Boolean {
        val elapsedTime = SystemClock.elapsedRealtime() - createdAt
        val currentTimeout = timeout
        Log2.Logger2.logLegacyError(
            StringDecoder.decodeBytes(byteArrayOf(), 0),
            StringDecrypt.decrypt2(byteArrayOf(), 166) + currentTimeout
        )
        return elapsedTime > currentTimeout
    }


}
