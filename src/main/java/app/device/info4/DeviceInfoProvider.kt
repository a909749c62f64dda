/*
 * Implements DeviceInfoApi mostly by forwarding each query to a shared source: AppSdk fields, its
 * configHolder, RomNameReader, FeatureCheck, PackageUtils2 or Defaults. Only getCachedDeviceId
 * keeps state. It reads a string held in a TimedCache and refills it through resolveCache, whose
 * decoder is picked by ServiceFacade.isLegacyOs().
 */
package app.device.info4

import app.android.util.PackageUtils2
import app.android.util.TimedCache
import app.base.AppHolder
import app.config.strings2.Defaults
import app.download.model.DeviceInfoApi
import app.reflect.FeatureCheck
import app.telvezo.AppSdk
import app.device.rom.RomNameReader
import app.prefs.loader.ServiceFacade
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder

class DeviceInfoProvider : DeviceInfoApi {

    /**
     * Built with a 30000L lifetime argument. Only resolveCache reads or writes it.
     */
    private val cache = TimedCache<String>(30000L)

    // Returns the cached value, decoding it again once the cache is empty
    private fun resolveCache(): String {
        val cached = cache.get()
        // Null and empty are treated alike. An empty decoded result is still stored, but every
        // later call decodes again.
        if (cached.isNullOrEmpty()) {
            // The decoder is chosen anew on each refill, and either branch's result goes into the
            // same cache.
            val value = if (ServiceFacade.isLegacyOs()) {
                StringDecrypt.decrypt2(byteArrayOf(), 80)
            } else {
                StringDecoder.decodeBytes(byteArrayOf(), 97)
            }
            cache.put(value)
            return value
        }
        return cached
    }

    override fun getDeviceId(): String = AppSdk.deviceId

    override fun getOaid(): String = AppSdk.oaid

    override fun getUserAgent(): String = RomNameReader().getRomName()

    override fun getAppChannel(): String = AppSdk.channel

    override fun getPackageName(): String = AppSdk.configHolder.getSignature()

    override fun getAppVersion(): String {
        return AppSdk.configHolder.getAppVersion()
    }

    override fun getVersion(): String {
        // The running application's version code, turned into text by the string template.
        return "${PackageUtils2.getSelfVersionCode(AppHolder.getApplication())}"
    }

    override fun getAppKey(): String = AppSdk.appKey

    override fun getBuildId(): String = FeatureCheck.getInstance().getBuildId()

    override fun getAppName(): String = AppSdk.appName

    override fun getCachedDeviceId(): String {
        return resolveCache()
    }

    override fun getAppSecret(): String = AppSdk.configHolder.getDeviceToken()

    /**
     * A fixed constant; no live network state is read here.
     */
    override fun getNetworkType(): String = Defaults.NETWORK_TYPE

    override fun getBrand(): String = AppSdk.configHolder.getServerHost()

    override fun getManufacturer(): String = AppSdk.configHolder.getUserTag()

    override fun getDeviceModel(): String = AppSdk.productName

    override fun getOsVersion(): String = AppSdk.configHolder.getBrand()
}
