package app.ads.timing

import app.ads.sdk.core.config.listener.AdListener
import app.device.info2.SharedValue
import app.device.params.AdEventType
import androidx.lifecycle.LifecycleOwner
import app.ads.log.AppManager
import app.ads.sdk.core.config.listener.AdController
import app.core.bootstrap.TaggedLogManager
import app.device.params.ParamSink
import app.device.params.RequestBuilder
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * 广告事件上报抽象层
 *
 * 提供统一的广告事件计数与上报能力：
 * 1. 通过 [dispatch] 方法实现 count-once 策略，默认每种事件只上报并计数一次
 * 2. [countOf] 可查询各事件的计数
 * 3. 子类必须实现 [report] 以对接实际的上报设施
 *
 */
abstract class AdEventReporter : AdListener {

    var enabled = true
    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 54)


        /**
         * 统一的事件派发入口
         *
         * 行为参考：
         * 1. 默认仅对首次调用执行上报，后续调用会被吞掉
         * 2. 调用方可显式传入 countOnce = false 来放宽计数限制
         *
         * @param type 事件类型
         * @param code 错误码 (在实现需要的地方使用)
         * @param msg 错误信息 (在实现需要的地方使用)
         * @param countOnce 是否仅计数一次，默认为 true
         */
        private fun dispatch(reporter: AdEventReporter,type: AdEventType, countOnce: Boolean = true, code: Int = 0, msg: String = "") {
            val current = reporter.countOf(type)
            TaggedLogManager.log(
                SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 98),
                StringDecrypt.decrypt2(byteArrayOf(), 180) + type + StringDecoder.decodeBytes(byteArrayOf(), 100) + current
            )
            if (current > 0 && countOnce) {
                return
            }
            reporter.report(type, code, msg)
            reporter.increment(type)
        }

        /** Reports [name] for an ad request into the analytics pipeline, with the request's parameters and [latencyExt]. */
        @JvmStatic
        fun sendEvent(request: RequestBuilder, name: String, latencyExt: MutableMap<String, Any>) {
            report(request, name, request.url, latencyExt)
        }

        /** Reports [name] for an ad (or a session without one) of [placement], with its parameters and [ext]. */
        @JvmStatic
        fun reportAdEvent(source: ParamSink, name: String, placement: String, ext: MutableMap<String, Any>) {
            report(source, name, placement, ext)
        }

        /** Reports how an ad's load ended, as the name of its last event. */
        @JvmStatic
        fun reportResult(ad: AdController, type: AdEventType, request: RequestBuilder, ext: MutableMap<String, Any>) {
            request.applyParams(ext)
            report(ad, type.name, request.url, ext)
        }

        @JvmStatic
        fun addError(code: Int, message: String, ext: MutableMap<String, Any>) {
            ext["code"] = code
            ext["message"] = message
        }

        /** The kind of screen that an ad is shown for, as reported with its show. */
        @JvmStatic
        fun describeOwner(owner: LifecycleOwner?): String = owner?.javaClass?.simpleName ?: ""

        private fun report(source: ParamSink, name: String, placement: String, ext: MutableMap<String, Any>) {
            val params = HashMap<String, Any>()
            source.applyParams(params)
            params.putAll(ext)
            AppManager.getInstance().logEvent(name, placement, params)
        }

    }

    /**
     * 抽象上报方法，子类需要实现来处理实际的数据对接
     */
    abstract fun report(type: AdEventType, code: Int, msg: String)

    private val counts = IntArray(AdEventType.values().size)
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())


    private fun increment(type: AdEventType) {
        synchronized(counts) { counts[type.ordinal]++ }
    }

    /**
     * 查询指定事件类型已上报的次数
     */
    private fun countOf(type: AdEventType): Int {
        return counts[type.ordinal]
    }

    /**
     * 在主线程上派发事件，不在主线程时投递到主线程执行
     */
    private fun postEvent(type: AdEventType, countOnce: Boolean = true, code: Int = 0, msg: String = "") {
        val postTask = Runnable { dispatch(this, type, countOnce, code, msg) }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            postTask.run()
        } else {
            handler.post(postTask)
        }
    }

    override fun onAdShow2() = postEvent(AdEventType.SHOWING, !enabled)

    override fun onAdLoaded2() = postEvent(AdEventType.LOADED)

    override fun onAdError(code: Int, msg: String) = postEvent(AdEventType.LOAD_ERROR, true, code, msg)

    override fun onAdExpose() = postEvent(AdEventType.SHOWN, !enabled)

    override fun onAdComplete() = postEvent(AdEventType.COMPLETED)

    override fun onAdClick() = postEvent(AdEventType.CLICKED,false)

    override fun onAdClose() = postEvent(AdEventType.CLOSED)

    override fun onAdSkip() = postEvent(AdEventType.SKIPPED, !enabled)
}
