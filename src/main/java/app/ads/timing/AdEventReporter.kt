package app.ads.timing

import app.ads.sdk.core.config.listener.AdListener
import app.device.info2.SharedValue
import app.device.params.AdEventType
import app.log.AdStatLogger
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
            AdStatLogger.TaggedLogManager.log(
                SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 98),
                StringDecrypt.decrypt2(byteArrayOf(), 180) + type + StringDecoder.decodeBytes(byteArrayOf(), 100) + current
            )
            if (current > 0 && countOnce) {
                return
            }
            reporter.report(type, code, msg)
            reporter.increment(type)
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

    override fun onAdShow2() = postEvent(AdEventType.SHOW, !enabled)

    override fun onAdLoaded2() = postEvent(AdEventType.LOADED)

    override fun onAdError(code: Int, msg: String) = postEvent(AdEventType.ERROR, true, code, msg)

    override fun onAdExpose() = postEvent(AdEventType.EXPOSE, !enabled)

    override fun onAdComplete() = postEvent(AdEventType.COMPLETE)

    override fun onAdClick() = postEvent(AdEventType.CLICK,false)

    override fun onAdClose() = postEvent(AdEventType.CLOSE)

    override fun onAdSkip() = postEvent(AdEventType.SKIP, !enabled)
}
