package app.ads.config

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("app_id")
    private var appId: String? = null,

    @SerializedName("cha")
    private var channel: String? = null,

    @SerializedName("apk_version")
    private var apkVersion: String? = null,

    @SerializedName("d_model")
    private var deviceModel: String? = null,

    @SerializedName("d_time")
    private var deviceTime: String = StringDecoder.decodeBytes(byteArrayOf(), 0),

    @SerializedName("d_status")
    private var deviceStatus: String? = null,

    @SerializedName("modify_version")
    private var modifyVersion: Int = -1
) {
    fun setAppId(value: String?) { appId = value }

    fun setChannel(value: String?) { channel = value }

    fun setApkVersion(value: String?) { apkVersion = value }

    fun setDeviceModel(value: String?) { deviceModel = value }

    fun setDeviceTime(value: String) { deviceTime = value }

    fun setDeviceStatus(value: String?) { deviceStatus = value }

    fun setModifyVersion(value: Int) { modifyVersion = value }

    fun getDeviceModelValue(): String? = deviceModel

    fun getModifyVersionValue(): Int = modifyVersion

    fun isModelUnset(): Boolean =
        deviceModel == StringDecrypt.decrypt2(byteArrayOf(), 174)

    fun getDeviceTimeMillis(): Long = deviceTime.toLongOrNull() ?: 0L


    fun getModifyVersionField(): Int = modifyVersion

    fun getDeviceModel(): String? = deviceModel

    fun getDeviceTime(): String = deviceTime

    fun getDeviceStatus(): String? = deviceStatus

    fun getApkVersion(): String? = apkVersion

    fun getChannel(): String? = channel

    fun getAppId(): String? = appId

    fun getDeviceStatusRaw() = deviceStatus

    fun getApkVersionRaw() = apkVersion

    fun getDeviceTimeRaw() = deviceTime

    fun getChannelRaw() = channel

    fun getAppIdOrNull() = appId


    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is DeviceInfo) false
        else if (appId != other.appId) false
        else if (channel != other.channel) false
        else if (apkVersion != other.apkVersion) false
        else if (deviceModel != other.deviceModel) false
        else if (deviceTime != other.deviceTime) false
        else if (deviceStatus != other.deviceStatus) false
        else modifyVersion == other.modifyVersion
    }

    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (apkVersion?.hashCode() ?: 0)
        result = 31 * result + (deviceModel?.hashCode() ?: 0)
        result = 31 * result + deviceTime.hashCode()
        result = 31 * result + (deviceStatus?.hashCode() ?: 0)
        result = 31 * result + modifyVersion
        return result
    }

    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 196) +
                appId + StringDecoder.decodeBytes(byteArrayOf(), 169) +
                channel + StringDecoder.decodeBytes(byteArrayOf(), 209) +
                apkVersion + StringDecrypt.decrypt2(
            byteArrayOf(),
            254
        ) +
                deviceModel + StringDecrypt.decrypt2(
            byteArrayOf(),
            51
        ) +
                deviceTime + StringDecoder.decodeBytes(byteArrayOf(), 13) +
                deviceStatus + StringDecrypt.decrypt2(byteArrayOf(), 173) +
                modifyVersion + ")"
    }
}
