/*
 * Acts as the listener held by HandleRegistry. create turns an event name into one of five ad
 * controller types. onMessage configures and starts the Baidu ad SDK, using the key carried by the
 * lookup key as the app id. That SDK start is timed through EventTimer under this listener's tag.
 * The init callbacks then write the outcome to ProviderInstance's ready flag and close the timing.
 */
package app.ads.init

import com.strings.decoder.StringDecoder
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import app.ads.sdk.adapter.interstitial.BaseFragment
import ad.mediation.sdk.platform.baidu.ItemAdapter
import app.ads.sdk.adapter.baidu.AdSdkHelper
import ad.splash.adapter.RewardAdAdapter
import ad.splash.adapter.SplashAdAdapter
import ads.banner.presenter.BaseListener
import app.ads.nativeview.ProviderInstance
import app.ads.sdk.core.config.listener.AdController
import app.session.Logger2
import app.device.params.CodedException
import app.device.params.EventParams
import app.device.params.LookupKey
import app.process.util.AppUtils
import app.session.SessionState
import app.text.decrypt.StringDecrypt
import app.common.log.info
import app.ads.sdk.core.timer.EventTimer

class AdSdkInitializer : BaseListener() {

    companion object {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 41)
    }

    override fun getTag(): String = StringDecoder.decodeBytes(byteArrayOf(), 106)

    override fun create(eventParams: EventParams): AdController {
        Logger2.info(StringDecoder.decodeBytes(byteArrayOf(), 149),
            StringDecrypt.decrypt2(byteArrayOf(), 106) + eventParams.eventName
        )

        // Compares eventName with five decoded names in order, and the first equal one picks the
        // controller. Any other name, including an empty one, throws CodedException with code -1,
        // so callers may pass only supported events.
        return when (eventParams.eventName) {
            StringDecoder.decodeBytes(byteArrayOf(), 178) -> BaseFragment(eventParams)
            StringDecrypt.decrypt2(byteArrayOf(), 15) -> SplashAdAdapter(eventParams)
            StringDecoder.decodeBytes(byteArrayOf(), 130) -> AdSdkHelper(eventParams)
            StringDecoder.decodeBytes(byteArrayOf(), 54) -> RewardAdAdapter(eventParams)
            StringDecoder.decodeBytes(byteArrayOf(), 10) -> ItemAdapter(eventParams)
            else -> throw CodedException(-1, StringDecoder.decodeBytes(byteArrayOf(), 174))
        }
    }

    override fun onMessage(lookupKey: LookupKey) {
        // Returns before logging or markStart when the provider is disabled, so no start mark is
        // left without a matching finish.
        if (!ProviderInstance.instance.isEnabled()) return

        Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 130),
            StringDecoder.decodeBytes(byteArrayOf(), 126)
        )

        // 记录百度广告SDK初始化开始
        EventTimer.getInstance().markStart(tag)

        // 获取应用名称
        val context = AppUtils.getContext()
        // If the package manager, the package info or its applicationInfo is null, or any step
        // throws, the app name becomes empty and init goes on.
        val appName = runCatching {
            val packageManager = context.packageManager
            packageManager?.getPackageInfo(context.packageName, 0)
                ?.applicationInfo?.let { packageManager.getApplicationLabel(it).toString() } ?: ""
        }.getOrElse { "" }

        // Passed to setDebug below, so the SDK's debug mode follows the session setting.
        val isDebug = SessionState.getInstance().isDebug

        // 配置百度广告SDK
        val builder =
            BDAdConfig.Builder().setAppName(appName).setAppsid(lookupKey.key)
                .setDialogParams(
                    BDDialogParams.Builder().setDlDialogType(0)
                        .setDlDialogAnimStyle(0).build()
                )
                .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                    // Marks the provider not ready and finishes the timer as failed, closing the
                    // markStart above.
                    override fun fail() {
                        Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 111),
                            StringDecoder.decodeBytes(byteArrayOf(), 146)
                        )
                        ProviderInstance.instance.setReady(false)
                        EventTimer.getInstance().markFinish(tag, false)
                    }

                    // Marks the provider ready and finishes the timer as successful.
                    override fun success() {
                        Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 211),
                            StringDecrypt.decrypt2(byteArrayOf(), 215)
                        )
                        ProviderInstance.instance.setReady(true)
                        EventTimer.getInstance().markFinish(tag, true)
                    }
                }).setDebug(isDebug).setHttps(true)

        val config = builder.build(context)
        // Runs preInit and then init on the same built config; the result arrives only through the
        // listener set above.
        config.preInit()
        config.init()

        // 设置权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionLocation(true)
        MobadsPermissionSettings.setPermissionStorage(true)
        MobadsPermissionSettings.setPermissionAppList(true)
        Logger2.info(StringDecrypt.decrypt2(byteArrayOf(), 118),
            StringDecoder.decodeBytes(byteArrayOf(), 249)
        )
    }
}
