package ads.banner.presenter

import androidx.collection.ArrayMap
import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdListener
import app.ads.sdk.core.config.listener.AdShowable
import app.ads.sdk.core.logging.LogModule
import app.session.ScopeProvider
import app.bundle.store.Bundle2
import app.device.params.AdEventType
import app.device.params.EventParams
import app.device.params.RequestBuilder
import app.log.core.AdStatLogger
import app.session.SessionState
import app.state.view.ViewHost
import app.text.codec.bytes.core.ByteStringCodec
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AdHost constructor(
    open val eventParams: EventParams
) : AdController, AdShowable, AdListener {

    private var showable: AdShowable? = null
    private var listener: AdListener? = null

    private var preloadEnabled = false
    private var retryBackoff: Long = 0

    private var aidValue: String = ""
    var clickCount: Int = 0

    private val allowRetry: Boolean = true

    override val tasskey: String
        get() = StringDecoder.decode(byteArrayOf(), 53)

    override val priceRange: Pair<String, String>
        get() = eventParams.responseOrRaw() to eventParams.subActionOrRaw()

    override val maxLoadCount: Int
        get() = eventParams.priority

    open fun isRetryable(): Boolean = allowRetry

    private var currentState: AdEventType = AdEventType.IDLE

    val stateSnapshot: AdEventType
        get() = currentState

    val timingStats = TimingStats()

    private val readyFlag = AtomicBoolean(false)
    private val released = AtomicBoolean(false)

    open fun onStateChanged(state: AdEventType) {}

    fun updateState(state: AdEventType) {
        currentState = state
        onStateChanged(state)
    }

    fun isPrepared(): Boolean = readyFlag.get()

    fun isReleased(): Boolean = released.get()

    open fun setPreloadEnabled(enabled: Boolean) {
        preloadEnabled = enabled
    }

    val retryBackoffMillis: Long
        get() = retryBackoff

    open fun isPreloadEnabled(): Boolean = preloadEnabled

    private val lockedParams = ArrayMap<String, Any>()

    override val extras: MutableMap<String, Any> = ArrayMap()

    fun putExtra(key: String, value: Any) {
        extras[key] = value
    }

    abstract override fun isReady(): Boolean

    open fun onReleased() {}

    override fun onAdClose() {
        updateState(AdEventType.CLOSED)
        timingStats.closedAt = timingStats.currentTime()
        listener?.onAdClose()
    }

    override fun onAdSkip() {
        updateState(AdEventType.SKIPPED)
        listener?.onAdSkip()
    }

    override fun onAdShow2() {
        updateState(AdEventType.SHOWING)
        listener?.onAdShow2()
    }

    override fun onAdError(code: Int, message: String) {
        updateState(AdEventType.ERROR)
        timingStats.errorCode = code
        timingStats.errorMessage = message
        listener?.onAdError(code, message)
    }

    override fun onAdLoaded2() {
        updateState(AdEventType.LOADED)
        timingStats.loadedAt = timingStats.currentTime()
        listener?.onAdLoaded2()
    }

    override fun onAdClick() {
        updateState(AdEventType.CLICKED)
        timingStats.clickedAt = timingStats.currentTime()
        listener?.onAdClick()
    }

    override fun onAdExpose() {
        AdStatLogger.verbose(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 33), ByteStringCodec.decode(byteArrayOf(), 89))
        updateState(AdEventType.EXPOSED)
        timingStats.exposedAt = timingStats.currentTime()
        listener?.onAdExpose()
        AdStatLogger.verbose(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 104), ByteStringCodec.decode(byteArrayOf(), 238) + isRetryable())
        if (isRetryable()) {
            // Completes on its own shortly after exposure
            ScopeProvider.scope().launch {
                delay(300L)
                onAdComplete()
            }
        }
    }

    override fun onAdComplete() {
        AdStatLogger.verbose(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 160))
        updateState(AdEventType.COMPLETED)
        listener?.onAdComplete()
    }

    fun failWith(message: String) {
        onLoadFailed(-1, message)
    }

    override fun destroy() {
        if (SessionState.get().isLogEnabled()) {
            AdStatLogger.debug(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 246), ByteStringCodec.decode(byteArrayOf(), 120) + this + "]")
        }
        onReleased()
        showable = null
        listener = null
    }

    override val state: AdEventType
        get() = currentState

    override fun retryCount(): Int {
        val priorityValue = getPriority().takeIf { it > 0 } ?: loadTimeout
        // maxLoadCount scales the count as a percentage
        val priceMax = maxLoadCount
        if (priorityValue <= 0 || priceMax == 100) return priorityValue
        return priorityValue * priceMax / 100
    }

    override fun release() {
        timingStats.releasedAt = timingStats.currentTime()
    }

    override fun onAdStart() {
        timingStats.createdAt = System.currentTimeMillis()
        updateState(AdEventType.STARTED)
        showable?.onAdStart()
    }

    override fun onReady(controller: AdController) {
        timingStats.deadline = timingStats.currentTime()
        updateState(AdEventType.READY)
        readyFlag.set(true)
        showable?.onReady(controller)
    }

    fun markResumed(timestamp: Long) {
        timingStats.resumedAt = timestamp
    }

    override fun attachCallback(bundle: Bundle2?, showable: AdShowable): Boolean {
        this.showable = showable
        onAdStart()
        val adCode = code
        if (adCode.isEmpty()) {
            onLoadFailed(-1, StringDecoder.decode(byteArrayOf(), 164) + adCode + StringDecoder.decode(byteArrayOf(), 119))
            return false
        }
        return startWithCode(adCode, bundle)
    }

    fun notifyReady() {
        onReady(this)
    }

    fun setRetryBackoff(millis: Long) {
        retryBackoff = millis
    }

    open fun setAid(value: String) {
        aidValue = value
    }

    override fun startLoad(
        builder: RequestBuilder,
        bundle: Bundle2?,
        view: ViewHost,
        listener: AdListener
    ): Boolean {
        this.listener = listener
        if (!isPreloadEnabled()) {
            onAdLoaded2()
        } else {
            AdStatLogger.debug(LogModule.ADS, StringDecoder.decode(byteArrayOf(), 30), ByteStringCodec.decode(byteArrayOf(), 52))
        }
        if (!isReady()) {
            onAdError(-1, StringDecoder.decode(byteArrayOf(), 122))
            return false
        }
        return sendRequest(builder, bundle, view)
    }

    abstract fun sendRequest(req: RequestBuilder, bundle: Bundle2?, view: ViewHost): Boolean

    abstract fun startWithCode(code: String, bundle: Bundle2?): Boolean

    abstract override fun handleCode(code: Int): Boolean

    abstract override fun handleResult(code: Int, extra: Int, message: String): Boolean

    override fun onLoadFailed(loadCode: Int, msg: String) {
        timingStats.deadline = timingStats.currentTime()
        timingStats.loadErrorCode = loadCode
        timingStats.loadErrorMessage = msg
        updateState(AdEventType.FAILED)
        showable?.onLoadFailed(loadCode, msg)
    }

    override fun preload() {
        timingStats.preloadedAt = timingStats.currentTime()
        AdStatLogger.debug(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 208) + this + "]")
    }

    override val aid: String
        get() = aidValue

    override fun isEnabled(): Boolean = eventParams.isFlagged()

    override val task: String
        get() = eventParams.action

    override val code: String
        get() = eventParams.code

    override val rawType: String
        get() = eventParams.eventName

    override fun putParam(key: String, value: Any) {
        synchronized(lockedParams) {
            lockedParams[key] = value
        }
    }

    override val loadTimeout: Int
        get() = eventParams.timeout.toInt()

    abstract override fun getPriority(): Int

    override fun applyParams(params: MutableMap<String, Any?>): Boolean {
        val timeDiff = timingStats.getTimeDiff()
        if (timeDiff > 0L) {
            params[ByteStringCodec.decode(byteArrayOf(), 237)] = timeDiff.toString()
        }
        val onceUsed = timingStats.getOnceUsed()
        if (onceUsed > 0L) {
            params[ByteStringCodec.decode(byteArrayOf(), 98)] = onceUsed.toString()
        }
        params[ByteStringCodec.decode(byteArrayOf(), 63)] = eventParams.eventName
        params[StringDecoder.decode(byteArrayOf(), 74)] = retryCount().toString()
        params[ByteStringCodec.decode(byteArrayOf(), 89)] = eventParams.subActionOrRaw()
        params[StringDecoder.decode(byteArrayOf(), 65)] = eventParams.eventName
        params[StringDecoder.decode(byteArrayOf(), 88)] = eventParams.referrer
        params[ByteStringCodec.decode(byteArrayOf(), 213)] = eventParams.appId
        params[StringDecoder.decode(byteArrayOf(), 189)] = if (clickCount == 0) currentState.numericCode().toString() else clickCount.toString()
        params[ByteStringCodec.decode(byteArrayOf(), 150)] = eventParams.channel
        params[StringDecoder.decode(byteArrayOf(), 26)] = aid
        val paramObj = eventParams.paramSet
        if (paramObj != null) {
            params[StringDecoder.decode(byteArrayOf(), 97)] = paramObj.title
            params[StringDecoder.decode(byteArrayOf(), 30)] = paramObj.category
            params[ByteStringCodec.decode(byteArrayOf(), 2)] = paramObj.formattedAmount
            params[StringDecoder.decode(byteArrayOf(), 46)] = paramObj.code
            params[ByteStringCodec.decode(byteArrayOf(), 213)] = paramObj.unit
            params[StringDecoder.decode(byteArrayOf(), 104)] = aid
            params[ByteStringCodec.decode(byteArrayOf(), 198)] = paramObj.extra
            params[StringDecoder.decode(byteArrayOf(), 238)] = eventParams.appId
            params[ByteStringCodec.decode(byteArrayOf(), 72)] = eventParams.action
            params[ByteStringCodec.decode(byteArrayOf(), 73)] = retryCount()
            params[StringDecoder.decode(byteArrayOf(), 216)] = paramObj.pool
            params[StringDecoder.decode(byteArrayOf(), 135)] = eventParams.parent?.biddingType ?: ByteStringCodec.decode(byteArrayOf(), 27)
            params[ByteStringCodec.decode(byteArrayOf(), 166)] = eventParams.parent?.priority ?: -1
        }
        if (timingStats.lastSeenAt > 0L) {
            params[StringDecoder.decode(byteArrayOf(), 216)] = timingStats.getAge()
        } else {
            params[StringDecoder.decode(byteArrayOf(), 43)] = 0
        }
        if (extras.isNotEmpty()) {
            val extra = extras
            val extraValue = extra[StringDecoder.decode(byteArrayOf(), 38)]
            if (extraValue != null) {
                params[StringDecoder.decode(byteArrayOf(), 217)] = extraValue.toString()
            }
        }
        if (lockedParams.isNotEmpty()) {
            synchronized(lockedParams) {
                params.putAll(lockedParams)
                copyIfPresent(params, lockedParams, ByteStringCodec.decode(byteArrayOf(), 38), StringDecoder.decode(byteArrayOf(), 189))
                copyIfPresent(params, lockedParams, ByteStringCodec.decode(byteArrayOf(), 3), ByteStringCodec.decode(byteArrayOf(), 110))
                copyIfPresent(params, lockedParams, StringDecoder.decode(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 68))
                copyIfPresent(params, lockedParams, StringDecoder.decode(byteArrayOf(), 216), ByteStringCodec.decode(byteArrayOf(), 89))
                copyIfPresent(params, lockedParams, StringDecoder.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 103))
            }
        }
        return true
    }

    private fun copyIfPresent(params: MutableMap<String, Any?>, source: Map<String, *>, key: String, outKey: String) {
        val value = source[key]
        if (value != null) {
            params[outKey] = value
        }
    }

    override fun toString(): String {
        val aidText: CharSequence? = aid
        if (!aidText.isNullOrEmpty()) {
            if (maxLoadCount != 100) {
                return StringDecoder.decode(byteArrayOf(), 65) + aid +
                    ByteStringCodec.decode(byteArrayOf(), 3) + eventParams.responseOrRaw() +
                    ByteStringCodec.decode(byteArrayOf(), 237) + eventParams.eventName +
                    ByteStringCodec.decode(byteArrayOf(), 91) + task +
                    ByteStringCodec.decode(byteArrayOf(), 239) + eventParams.code +
                    StringDecoder.decode(byteArrayOf(), 239) + isEnabled() +
                    ByteStringCodec.decode(byteArrayOf(), 155) + getPriority() +
                    StringDecoder.decode(byteArrayOf(), 0) + loadTimeout +
                    StringDecoder.decode(byteArrayOf(), 189) +
                    maxLoadCount + ":" + retryCount() +
                    ByteStringCodec.decode(byteArrayOf(), 58)
            }
            return StringDecoder.decode(byteArrayOf(), 135) + aid +
                StringDecoder.decode(byteArrayOf(), 59) + eventParams.responseOrRaw() +
                StringDecoder.decode(byteArrayOf(), 161) + eventParams.eventName +
                StringDecoder.decode(byteArrayOf(), 83) + task +
                StringDecoder.decode(byteArrayOf(), 164) + eventParams.code +
                StringDecoder.decode(byteArrayOf(), 86) + isEnabled() +
                StringDecoder.decode(byteArrayOf(), 220) + getPriority() +
                ByteStringCodec.decode(byteArrayOf(), 211) + loadTimeout + "]"
        }
        return "[" + task + StringDecoder.decode(byteArrayOf(), 216) + eventParams.code +
            ByteStringCodec.decode(byteArrayOf(), 4) + isEnabled() +
            StringDecoder.decode(byteArrayOf(), 5) + getPriority() +
            StringDecoder.decode(byteArrayOf(), 239) + loadTimeout + "]"
    }

    companion object {
        @JvmField
        val TASK_KEY: String = StringDecoder.decode(byteArrayOf(), 53)
    }

}
