/*
 * Starts the GDT ad SDK when a start message arrives, then acts as a factory that turns event
 * names into ad adapter objects. onMessage returns at once unless AdInitSingletonB's config is
 * enabled. Otherwise it opens an EventTimer entry under getTag(), initializes the SDK with the
 * message key and calls start. The start listener records readiness on AdInitSingletonB and closes
 * the same timer entry with the outcome. create does not depend on that state: it logs the
 * requested event name and picks an adapter by exact match.
 */
package ad.gdt.interstitial

import ads.banner.presenter.BaseListener
import app.ads.sdk.core.config.listener.AdController
import app.device.info2.SharedValue
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.process.util.AppUtils
import app.ads.sdk.core.timer.EventTimer
import ads.stats.report.logValue
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import com.qq.e.comm.managers.GDTAdSdk

/**
 * 优量汇启动任务监听器
 *
 * 负责监听 SDK 启动请求，初始化 GDT 广告 SDK，并创建各类广告适配器实例。
 *
 * 功能职责：
 * 1. 启动优量汇 SDK
 * 2. 记录 SDK 初始化结果
 * 3. 创建广告适配器实例
 *
 * @property tag 监听器标识
 */
class GdtStartTask : BaseListener() {

    /**
     * Used as the EventTimer key for both markStart and markFinish, so the start and finish
     * entries pair up through this one value.
     */
    override fun getTag(): String = StringDecrypt.decrypt(byteArrayOf(), 96)

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 107)
    }
    /**
     * 消息处理方法，启动 SDK 初始化流程
     * @param message 启动事件参数
     */
    override fun onMessage(message: LookupKey) {
        // 检查配置是否启用
        if (!AdInitSingletonB.getConfig().isEnabled()) return

        // 记录启动消息
        SharedValue.logValue(StringDecrypt.decrypt(byteArrayOf(), 47), StringDecrypt.decrypt(byteArrayOf(), 39))

        // 标记启动开始
        EventTimer.getInstance().markStart(getTag())

        // 初始化 SDK（不启动）
        GDTAdSdk.initWithoutStart(AppUtils.getContext(), message.key)

        // 启动 SDK 并监听初始化结果
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            // On failure, AdInitSingletonB is marked not ready and the timer entry is closed with
            // false.
            override fun onStartFailed(e: Exception) {
                // SDK 初始化失败
                AdInitSingletonB.setReady(false)
                EventTimer.getInstance().markFinish(getTag(), false)
                SharedValue.logValue(StringDecrypt.decrypt(byteArrayOf(), 199), StringDecoder.decode(byteArrayOf(), 127))
            }

            override fun onStartSuccess() {
                // SDK 初始化成功
                AdInitSingletonB.setReady(true)
                EventTimer.getInstance().markFinish(getTag(), true)
                SharedValue.logValue(StringDecrypt.decrypt(byteArrayOf(), 135), StringDecrypt.decrypt(byteArrayOf(), 250))
            }
        })

        // Logged right after start is called, without waiting for either listener callback.
        SharedValue.logValue(StringDecrypt.decrypt(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 28))
    }

    /**
     * 工厂方法，根据事件名称创建对应的广告适配器
     * @param lookupKey 启动事件参数
     * @return 广告适配器实例
     * @throws CodedException 如果事件名称不支持
     */
    override fun create(lookupKey: EventParams): AdController {
        SharedValue.logValue(
            StringDecoder.decode(byteArrayOf(), 197),
            StringDecoder.decode(byteArrayOf(), 110) + lookupKey.eventName
        )

        // Branches are checked from top to bottom and the first equal name wins; any other name
        // throws CodedException with code -1.
        return when (lookupKey.eventName) {
            StringDecoder.decode(byteArrayOf(), 194) -> SplashAdapter(lookupKey)
            StringDecrypt.decrypt(byteArrayOf(), 248) -> NativeExpressAdAdapter(lookupKey)
            StringDecoder.decode(byteArrayOf(), 88) -> ad.mediation.sdk.gdt.AdListenerHolder(lookupKey)
            StringDecrypt.decrypt(byteArrayOf(), 209) -> RewardVideoAdapter(lookupKey)
            StringDecoder.decode(byteArrayOf(), 112) -> GdtInterstitialAdapter(lookupKey)
            StringDecoder.decode(byteArrayOf(), 100) -> GdtInterstitialAd(lookupKey)
            else -> throw CodedException(-1, StringDecrypt.decrypt(byteArrayOf(), 31))
        }
    }
}
