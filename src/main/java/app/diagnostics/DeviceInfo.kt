package app.diagnostics

import app.telvezo.AppSdk

/**
 * The app and device facts that tracked events carry; with [withIds] also the device identifiers.
 */
class DeviceInfo private constructor() {

    fun collectInfo(withIds: Boolean): Map<String, Any?> {
        val sdk = AppSdk.instance
        val info = LinkedHashMap<String, Any?>()
        info["app_id"] = sdk.getAppId()
        info["app_version"] = sdk.getVersion()
        info["channel"] = sdk.getChannel()
        info["os_version"] = sdk.getOsVersion()
        info["model"] = sdk.getModel()
        if (withIds) {
            info["device_id"] = sdk.getDeviceId()
            info["oaid"] = sdk.getOaid()
        }
        return info
    }

    companion object {
        @JvmField
        val shared = DeviceInfo()
    }
}
