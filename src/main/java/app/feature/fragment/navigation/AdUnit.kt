package app.feature.fragment.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.config.AdConfig
import app.ads.config.DeviceInfo
import app.ads.config.TabConfig
import app.base.AppHolder
import app.telvezo.TelveZo
import app.telvezo.SdkConfig2
import app.config2.AppConfigHolder
import app.core.ui.host.FragmentHost
import app.core.ui.host.FragmentHostProvider
import app.di.databinding.listed.CipherKeys
import app.di.databinding.listed.Log2
import app.router.Router2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.core.Observable

class AdUnit(
    private val tab: TabConfig.Tab?,
    val owner: LifecycleOwner,
    val preload: Boolean,
    val useFirstSlot: Boolean,
    val cacheFirst: Boolean = false,
    val skipCheck: Boolean = false,
) : AdLoader {

    override fun observeFragments(): Observable<Fragment> {
        if ((tab != null && tab.tag.isNullOrEmpty()) && !isDefaultTab()) {
            Log2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 174) + tab?.tag + "]")
            return Observable.error(IllegalStateException(CipherKeys.errorMessage))
        }
        // Each blocking state records code 13, logs its hint and fails with the shared message.
        if (SdkConfig2.isNetworkAvailable(AppHolder.getApplication())) {
            SdkConfig2.setMaxRetries(13)
            Log2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 147) + CipherKeys.tokenHint)
            return Observable.error(IllegalStateException(CipherKeys.errorMessage))
        }
        if (SdkConfig2.isEnabled()) {
            SdkConfig2.setBatchSize(13)
            Log2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 234) + CipherKeys.secretHint)
            return Observable.error(IllegalStateException(CipherKeys.errorMessage))
        }
        if (SdkConfig2.isDebug()) {
            SdkConfig2.setTimeout(13)
            Log2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 202) + CipherKeys.fallbackKey)
            return Observable.error(IllegalStateException(CipherKeys.errorMessage))
        }
        val config: AdConfig? = currentConfig()
        if (config != null && !config.sdkType.isNullOrEmpty()) {
            return when {
                config.isSdkTypeOne() -> OwnedLoader(owner, DeviceInfo(config), preload).observeFragments()
                config.isSdkTypeThree() -> buildFragment(config, preload)
                else -> buildFragment(config, preload)
            }
        }

        if ((tab != null && !tab?.label.isNullOrEmpty()) || isSoraTab()) {
            Log2.logAssert(StringDecoder.decodeBytes(byteArrayOf(), 1))
            return buildFragment(AdConfig().apply { sdkType = StringDecrypt.decrypt2(byteArrayOf(), 195) }, preload)
        }
        return Observable.error(IllegalStateException(StringDecrypt.decrypt2(byteArrayOf(), 240) + config?.sdkType + "]"))
    }

    fun currentConfig(): AdConfig? {
        val baseConfig = AppConfigHolder.remoteConfig
        return baseConfig?.adConfig
    }

    private fun buildFragment(config: AdConfig, allowPreload: Boolean): Observable<Fragment> {
        val fragment = try {
            FragmentRegistry.factory?.apply(
                if (useFirstSlot) 0 else 1,
                FragmentRegistry.Spec(config, allowPreload, cacheFirst).apply {
                    attached = skipCheck
                }
            )
        } catch (e: Exception) {
            null
        }
        return fragment?.let { Observable.just(it) }
            ?: Observable.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 9) + useFirstSlot))
    }

    class OwnedLoader(
        val owner: LifecycleOwner,
        private val deviceInfo: DeviceInfo,
        private val preload: Boolean,
    ) : AdLoader {

        override fun observeFragments(): Observable<Fragment> {
            Log2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 203)).warn(StringDecoder.decodeBytes(byteArrayOf(), 212) + deviceInfo)
            val provider = Router2.getRouter()
                .build(StringDecrypt.decrypt2(byteArrayOf(), 143))
                .navigation() as? FragmentHostProvider
                ?: return Observable.error(IllegalStateException(StringDecoder.decodeBytes(byteArrayOf(), 121)))

            provider.configure(
                app = AppHolder.getApplication(),
                deviceStatus = deviceInfo.deviceStatus,
                modifyVersion = deviceInfo.modifyVersion,
                appId = deviceInfo.appIdOrEmpty,
                cacheAvailable = TelveZo.isCacheAvailable()
            )
            val fragmentHost: FragmentHost = provider.createHost(
                channel = deviceInfo.channel,
                appId = deviceInfo.appId,
                apkVersion = deviceInfo.apkVersion,
                deviceTime = deviceInfo.deviceTime,
                timeText = deviceInfo.timeText,
                deviceModel = deviceInfo.deviceModel
            )
            fragmentHost.attach(owner)
            val observable: Observable<Fragment> = fragmentHost.observe()
            return if (preload) {
                observable.map { provider.wrapFragment(it) }
            } else {
                observable
            }
        }
    }

    private fun isDefaultTab(): Boolean {
        return tab?.tag == StringDecoder.decodeBytes(byteArrayOf(), 53)
    }

    private fun isSoraTab(): Boolean {
        return tab?.tag == StringDecoder.decodeBytes(byteArrayOf(), 177)
    }
}
