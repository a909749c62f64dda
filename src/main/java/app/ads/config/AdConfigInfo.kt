package app.ads.config

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class AdConfigInfo(val info: AdConfig) {
    fun getDeviceStatus() = info.code ?: ""

    fun getTimeText() = info.videoBase ?: ""
    fun getDeviceTime() = info.videoBack ?: ""

    fun getDeviceModel() = info.relatedMsg ?: ""

    fun getChannel() = info.listMsg ?: ""

    fun getAppIdOrEmpty() = info.appId ?: ""

    fun getApkVersion() = info.slotTwo ?: ""

    fun getModifyVersion() = info.appKey ?: ""

    fun getAppId() = info.slotOne ?: ""
    override fun toString(): String {
        return StringDecoder.decodeBytes(byteArrayOf(), 184) + getAppIdOrEmpty() +
                StringDecoder.decodeBytes(byteArrayOf(), 43) + getDeviceStatus() +
                StringDecoder.decodeBytes(byteArrayOf(), 137) + getModifyVersion() +
                StringDecrypt.decrypt2(byteArrayOf(), 28) + getChannel() +
                StringDecrypt.decrypt2(byteArrayOf(), 254) + getAppId() +
                StringDecrypt.decrypt2(byteArrayOf(), 54) + getApkVersion() +
                StringDecoder.decodeBytes(byteArrayOf(), 159) + getDeviceTime() +
                StringDecrypt.decrypt2(byteArrayOf(), 122) + getTimeText() +
                StringDecrypt.decrypt2(byteArrayOf(), 191) + getDeviceModel() + ")"
    }


}
