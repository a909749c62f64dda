/*
 * Sets up the Pangle SDK when a lookup message arrives, and builds ad controllers by event name.
 * onMessage runs only when the singleton's config is enabled: it starts a timer under getTag(),
 * then calls PangleSdkHelper.init. Through the callback it stores the outcome on
 * PangleInitSingleton and closes the timer with that result. create picks one of five adapter
 * classes from the event name.
 */
package app.ads.init.first

import app.ads.sdk.core.config.listener.AdController
import app.session.Logger2
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.ads.sdk.core.timer.EventTimer
import ad.feed.nativead.CsjSplashAdapter
import ad.feed.nativead.FullScreenVideoAdapter
import ad.feed.nativead.NativeFeedAdAdapter
import ad.feed.nativead.PangleNativeExpressAdapter
import ad.feed.nativead.RewardVideoAdapter
import ad.feed.render.PangleInitSingleton
import ad.feed.render.PangleSdkHelper
import ads.banner.presenter.BaseListener
import app.process.util.AppUtils
import app.common.log.info
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class RouterInitTask : BaseListener() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 139)
    }

    /**
     * markStart and markFinish both key on this value, so a start pairs with its finish only while
     * this returns the same string on each call.
     */
    override fun getTag(): String {
        return StringDecrypt.decrypt2(byteArrayOf(), 76)
    }

    override fun onMessage(event: LookupKey) {
        // Returns before any timing or init when disabled, which leaves the ready flag as it was.
        if (!PangleInitSingleton.getConfig().isEnabled()) {
            return
        }
        Logger2.info(StringDecoder.decodeBytes(byteArrayOf(), 37), StringDecrypt.decrypt2(byteArrayOf(), 117))
        // 说明：标记开始时间
        EventTimer.getInstance().markStart(getTag())
        Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 235), StringDecrypt.decrypt2(byteArrayOf(), 53))
        // 说明：初始化
        PangleSdkHelper.init(AppUtils.getContext(), event.key, object : PangleSdkHelper.InitCallback {
            override fun onFail(code: Int, msg: String?) {
                // The ready flag is set before the timer is closed, in both this branch and
                // onSuccess, so the flag already reflects the outcome when the finish is recorded.
                PangleInitSingleton.setReady(false)
                // 说明：标记结束时间
                EventTimer.getInstance().markFinish(getTag(), false)
                // msg is nullable, and Kotlin string concatenation renders a null msg as the text
                // "null".
                Logger2.info(StringDecoder.decodeBytes(byteArrayOf(), 158), StringDecoder.decodeBytes(byteArrayOf(), 212) + code + StringDecrypt.decrypt2(byteArrayOf(), 196) + msg)
            }

            override fun onSuccess() {
                PangleInitSingleton.setReady(true)
                // 说明：标记结束时间
                EventTimer.getInstance().markFinish(getTag(), true)
                Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 176), StringDecoder.decodeBytes(byteArrayOf(), 200))
            }
        })
        Logger2.info(StringDecoder.decodeBytes(byteArrayOf(), 30), StringDecoder.decodeBytes(byteArrayOf(), 246))
    }

    override fun create(event: EventParams): AdController {
        Logger2.info(StringDecoder.decodeBytes(byteArrayOf(), 41), StringDecoder.decodeBytes(byteArrayOf(), 188) + event.eventName)
        when (event.eventName) {
            // Two names lead to NativeFeedAdAdapter. Branches are compared by equality from top to
            // bottom, and the first match wins.
            StringDecrypt.decrypt2(byteArrayOf(), 224), StringDecoder.decodeBytes(byteArrayOf(), 175) -> {
                return NativeFeedAdAdapter(event)
            }
            StringDecrypt.decrypt2(byteArrayOf(), 161) -> {
                return CsjSplashAdapter(event)
            }
            StringDecrypt.decrypt2(byteArrayOf(), 151) -> {
                return PangleNativeExpressAdapter(event)
            }
            StringDecoder.decodeBytes(byteArrayOf(), 18) -> {
                return FullScreenVideoAdapter(event)
            }

            StringDecoder.decodeBytes(byteArrayOf(), 204) -> {
                return RewardVideoAdapter(event)
            }

            else -> {
                // Any other name throws CodedException with code -1 rather than returning a
                // fallback controller.
                throw CodedException(-1, StringDecoder.decodeBytes(byteArrayOf(), 229))
            }
        }
    }

}
