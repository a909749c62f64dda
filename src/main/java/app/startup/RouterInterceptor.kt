/*
 * Provides a listener that handles lookup-key messages and acts as a factory from event names to
 * ad adapter controllers. When a message arrives and ad state is enabled, it marks a start time
 * under its tag and then resolves an ad path for the key. The create method is a separate entry
 * point, and apart from logging it only picks and builds an adapter.
 */
package app.startup

import ads.banner.presenter.BaseListener
import app.ads.sdk.core.config.listener.AdController
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.device.info2.SharedValue
import app.ads.sdk.core.timer.EventTimer
import ads.interstitial.impl.FullScreenVideoAdapter
import ads.interstitial.impl.KsInterstitialAdapter
import ads.interstitial.impl.KsSplashAdAdapter
import ads.interstitial.impl.NativeAdAdapter
import ads.interstitial.impl.RewardVideoAdapter
import app.ads.sdk.startup.state.AdPathResolver
import app.ads.sdk.startup.state.AdStateHolder
import app.process.util.AppUtils
import app.common.log.debug
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class RouterInterceptor : BaseListener() {

    override val tag: String
        get() = StringDecrypt.decrypt(byteArrayOf(), 73)


    companion object {
        @JvmField
        val TAG = StringDecoder.decodeBytes(byteArrayOf(), 13)
    }

    override fun onMessage(lookupKey: LookupKey) {
        // When the shared state holder reports ads as disabled, this returns before any logging,
        // timer mark or path resolution.
        if (!AdStateHolder.instance.isEnabled)
            return

        SharedValue.debug(StringDecoder.decodeBytes(byteArrayOf(), 214), StringDecrypt.decrypt(byteArrayOf(), 171))

        // The timer mark is keyed by the tag property and is taken before path resolution starts.
        EventTimer.getInstance().markStart(tag)
        AdPathResolver.resolve(AppUtils.getContext(), lookupKey.getKey())

        SharedValue.debug(StringDecoder.decodeBytes(byteArrayOf(), 156), StringDecrypt.decrypt(byteArrayOf(), 187))
    }

    // 按事件名创建对应的广告控制器,未知事件名抛出异常
    override fun create(controllerParams: EventParams): AdController {
        SharedValue.debug(StringDecrypt.decrypt(byteArrayOf(), 155), StringDecrypt.decrypt(byteArrayOf(), 71) + controllerParams.eventName)
        // The event name is checked against each constant in order, and the first match picks the
        // adapter. An unmatched name throws a CodedException with code -1 instead of falling back
        // to a default.
        return when (controllerParams.eventName) {
            StringDecrypt.decrypt(byteArrayOf(), 42) -> KsInterstitialAdapter(controllerParams)
            StringDecrypt.decrypt(byteArrayOf(), 0) -> KsSplashAdAdapter(controllerParams)
            StringDecrypt.decrypt(byteArrayOf(), 165) -> NativeAdAdapter(controllerParams)
            StringDecrypt.decrypt(byteArrayOf(), 158) -> RewardVideoAdapter(controllerParams)
            StringDecoder.decodeBytes(byteArrayOf(), 195) -> FullScreenVideoAdapter(controllerParams)
            else -> throw CodedException(-1, StringDecoder.decodeBytes(byteArrayOf(), 178))
        }

    }

}
