package app.ads.config

import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class AdConfigInfo(val info: AdConfig) {
    fun getDeviceStatus() = info.getCode() ?: ""

    fun getTimeText() = info.getVideoBase() ?: ""
    fun getDeviceTime() = info.getExtraInfo() ?: ""

    fun getDeviceModel() = info.getRelatedMsg() ?: ""

    fun getChannel() = info.getListMsg() ?: ""

    fun getAppIdOrEmpty() = info.getAppId() ?: ""

    fun getApkVersion() = info.getSlotTwo() ?: ""

    fun getModifyVersion() = info.getAppKey() ?: ""

    fun getAppId() = info.getSlotOne() ?: ""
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
