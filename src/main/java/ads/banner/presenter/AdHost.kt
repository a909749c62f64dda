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

    override fun getPlacementId(): String = StringDecoder.decode(byteArrayOf(), 53)

    override fun getPriceRange(): Pair<String, String> = eventParams.responseOrRaw() to eventParams.subActionOrRaw()

    override fun getMaxLoadCount(): Int = eventParams.priority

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

    private val extras: MutableMap<String, Any> = ArrayMap()

    override fun getExtras(): MutableMap<String, Any> = extras

    fun putExtra(key: String, value: Any) {
        extras[key] = value
    }

    abstract override fun isReady(): Boolean

    open fun onReleased() {}

    override fun onAdClose() {
        updateState(AdEventType.CLOSED)
        timingStats.setEndedAt(timingStats.getCurrentTime())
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
        timingStats.setStatusCode(code)
        timingStats.setMessage(message)
        listener?.onAdError(code, message)
    }

    override fun onAdLoaded2() {
        updateState(AdEventType.LOADED)
        timingStats.setReadyAt(timingStats.getCurrentTime())
        listener?.onAdLoaded2()
    }

    override fun onAdClick() {
        updateState(AdEventType.CLICKED)
        timingStats.setSentAt(timingStats.getCurrentTime())
        listener?.onAdClick()
    }

    override fun onAdExpose() {
        AdStatLogger.verbose(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 33), ByteStringCodec.decode(byteArrayOf(), 89))
        updateState(AdEventType.EXPOSED)
        timingStats.setWakeAt(timingStats.getCurrentTime())
        timingStats.setLastSeenAt(timingStats.getWakeAt())
        listener?.onAdExpose()
        AdStatLogger.verbose(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 104), ByteStringCodec.decode(byteArrayOf(), 238) + isRetryable())
        if (isRetryable()) {
            // Completes on its own shortly after exposure
            SessionState.get().getScope().launch {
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
        onError(-1, message)
    }

    override fun destroy() {
        if (SessionState.get().isLogEnabled()) {
            AdStatLogger.debug(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 246), ByteStringCodec.decode(byteArrayOf(), 120) + this + "]")
        }
        onReleased()
        showable = null
        listener = null
    }

    override fun getState(): AdEventType = currentState

    override fun getRetryCount(): Int {
        val priorityValue = getPriority().takeIf { it > 0 } ?: getLoadTimeout()
        // maxLoadCount scales the count as a percentage
        val priceMax = getMaxLoadCount()
        if (priorityValue <= 0 || priceMax == 100) return priorityValue
        return priorityValue * priceMax / 100
    }

    override fun release() {
        timingStats.setFinishedAt(timingStats.getCurrentTime())
    }

    override fun show() {
        timingStats.setCreatedAt(System.currentTimeMillis())
        updateState(AdEventType.STARTED)
        showable?.show()
    }

    override fun attach(controller: AdController) {
        timingStats.setDeadline(timingStats.getCurrentTime())
        updateState(AdEventType.READY)
        readyFlag.set(true)
        showable?.attach(controller)
    }

    fun markResumed(timestamp: Long) {
        timingStats.setResumedAt(timestamp)
    }

    override fun attachCallback(bundle: Bundle2?, showable: AdShowable): Boolean {
        this.showable = showable
        show()
        val adCode = getCode()
        if (adCode.isEmpty()) {
            onError(-1, StringDecoder.decode(byteArrayOf(), 164) + adCode + StringDecoder.decode(byteArrayOf(), 119))
            return false
        }
        return startWithCode(adCode, bundle)
    }

    fun notifyReady() {
        attach(this)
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

    abstract override fun isSlotValid(code: Int): Boolean

    abstract override fun checkRequest(code: Int, extra: Int, message: String): Boolean

    override fun onError(loadCode: Int, msg: String) {
        timingStats.setDeadline(timingStats.getCurrentTime())
        timingStats.setStatusCode(loadCode)
        timingStats.setMessage(msg)
        updateState(AdEventType.FAILED)
        showable?.onError(loadCode, msg)
    }

    override fun preload() {
        timingStats.setStartedAt(timingStats.getCurrentTime())
        AdStatLogger.debug(LogModule.ADS, ByteStringCodec.decode(byteArrayOf(), 44), StringDecoder.decode(byteArrayOf(), 208) + this + "]")
    }

    override fun getAid(): String = aidValue

    override fun isEnabled(): Boolean = eventParams.flagged

    open fun getContext(): EventParams = eventParams

    override fun getTask(): String = eventParams.action

    override fun getCode(): String = eventParams.code

    override fun getRawType(): String = eventParams.eventName

    override fun putParam(key: String, value: Any) {
        synchronized(lockedParams) {
            lockedParams[key] = value
        }
    }

    override fun getLoadTimeout(): Int = eventParams.timestamp.toInt()

    abstract override fun getPriority(): Int

    override fun applyParams(params: MutableMap<String, Any?>): Boolean {
        val timeDiff = timingStats.getSeenAge()
        if (timeDiff > 0L) {
            params[ByteStringCodec.decode(byteArrayOf(), 237)] = timeDiff.toString()
        }
        val onceUsed = timingStats.getFinishedDuration()
        if (onceUsed > 0L) {
            params[ByteStringCodec.decode(byteArrayOf(), 98)] = onceUsed.toString()
        }
        params[ByteStringCodec.decode(byteArrayOf(), 63)] = eventParams.eventName
        params[StringDecoder.decode(byteArrayOf(), 74)] = getRetryCount().toString()
        params[ByteStringCodec.decode(byteArrayOf(), 89)] = eventParams.subActionOrRaw()
        params[StringDecoder.decode(byteArrayOf(), 65)] = eventParams.eventName
        params[StringDecoder.decode(byteArrayOf(), 88)] = eventParams.referrer
        params[ByteStringCodec.decode(byteArrayOf(), 213)] = eventParams.appId
        params[StringDecoder.decode(byteArrayOf(), 189)] = if (clickCount == 0) currentState.numericCode().toString() else clickCount.toString()
        params[ByteStringCodec.decode(byteArrayOf(), 150)] = eventParams.channel
        params[StringDecoder.decode(byteArrayOf(), 26)] = getAid()
        val paramObj = eventParams.paramSet
        if (paramObj != null) {
            params[StringDecoder.decode(byteArrayOf(), 97)] = paramObj.getTitle()
            params[StringDecoder.decode(byteArrayOf(), 30)] = paramObj.getCategory()
            params[ByteStringCodec.decode(byteArrayOf(), 2)] = paramObj.getFormattedAmount()
            params[StringDecoder.decode(byteArrayOf(), 46)] = paramObj.getCode()
            params[ByteStringCodec.decode(byteArrayOf(), 213)] = paramObj.getUnit()
            params[StringDecoder.decode(byteArrayOf(), 104)] = getAid()
            params[ByteStringCodec.decode(byteArrayOf(), 198)] = paramObj.getExtra()
            params[StringDecoder.decode(byteArrayOf(), 238)] = eventParams.appId
            params[ByteStringCodec.decode(byteArrayOf(), 72)] = eventParams.action
            params[ByteStringCodec.decode(byteArrayOf(), 73)] = getRetryCount()
            params[StringDecoder.decode(byteArrayOf(), 216)] = paramObj.getPool()
            params[StringDecoder.decode(byteArrayOf(), 135)] = eventParams.parent?.biddingType ?: ByteStringCodec.decode(byteArrayOf(), 27)
            params[ByteStringCodec.decode(byteArrayOf(), 166)] = eventParams.parent?.priority ?: -1
        }
        if (timingStats.getLastSeenAt() > 0L) {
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
        val aidText: CharSequence? = getAid()
        if (!aidText.isNullOrEmpty()) {
            if (getMaxLoadCount() != 100) {
                return StringDecoder.decode(byteArrayOf(), 65) + getAid() +
                    ByteStringCodec.decode(byteArrayOf(), 3) + eventParams.responseOrRaw() +
                    ByteStringCodec.decode(byteArrayOf(), 237) + eventParams.eventName +
                    ByteStringCodec.decode(byteArrayOf(), 91) + getTask() +
                    ByteStringCodec.decode(byteArrayOf(), 239) + eventParams.code +
                    StringDecoder.decode(byteArrayOf(), 239) + isEnabled() +
                    ByteStringCodec.decode(byteArrayOf(), 155) + getPriority() +
                    StringDecoder.decode(byteArrayOf(), 0) + getLoadTimeout() +
                    StringDecoder.decode(byteArrayOf(), 189) +
                    getMaxLoadCount() + ":" + getRetryCount() +
                    ByteStringCodec.decode(byteArrayOf(), 58)
            }
            return StringDecoder.decode(byteArrayOf(), 135) + getAid() +
                StringDecoder.decode(byteArrayOf(), 59) + eventParams.responseOrRaw() +
                StringDecoder.decode(byteArrayOf(), 161) + eventParams.eventName +
                StringDecoder.decode(byteArrayOf(), 83) + getTask() +
                StringDecoder.decode(byteArrayOf(), 164) + eventParams.code +
                StringDecoder.decode(byteArrayOf(), 86) + isEnabled() +
                StringDecoder.decode(byteArrayOf(), 220) + getPriority() +
                ByteStringCodec.decode(byteArrayOf(), 211) + getLoadTimeout() + "]"
        }
        return "[" + getTask() + StringDecoder.decode(byteArrayOf(), 216) + eventParams.code +
            ByteStringCodec.decode(byteArrayOf(), 4) + isEnabled() +
            StringDecoder.decode(byteArrayOf(), 5) + getPriority() +
            StringDecoder.decode(byteArrayOf(), 239) + getLoadTimeout() + "]"
    }

    companion object {
        @JvmField
        val TASK_KEY: String = StringDecoder.decode(byteArrayOf(), 53)
    }

}
