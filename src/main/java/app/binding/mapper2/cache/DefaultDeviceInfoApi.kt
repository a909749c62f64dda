/*
 * Fills every one of the 17 DeviceInfoApi getters with a fixed empty string. None of them read
 * device or app state, so results never change between calls and no call can fail.
 */
package app.binding.mapper2.cache

import app.download.model.DeviceInfoApi

/** The session's device information before a source is handed in (`SessionManager.updateUserInfo`): all empty. */
class DefaultDeviceInfoApi : DeviceInfoApi {
    override fun getDeviceId(): String = ""
    override fun getOaid(): String = ""
    override fun getUserAgent(): String = ""
    override fun getAppChannel(): String = ""
    override fun getPackageName(): String = ""
    override fun getAppVersion(): String = ""
    override fun getVersion(): String = ""
    override fun getAppKey(): String = ""
    override fun getBuildId(): String = ""
    override fun getAppName(): String = ""
    override fun getCachedDeviceId(): String = ""
    override fun getAppSecret(): String = ""
    override fun getNetworkType(): String = ""
    override fun getBrand(): String = ""
    override fun getManufacturer(): String = ""
    override fun getDeviceModel(): String = ""
    override fun getOsVersion(): String = ""
}
