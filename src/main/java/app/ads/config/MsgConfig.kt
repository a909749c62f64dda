package app.ads.config

import com.text.codec.StringDecoder
import com.google.gson.annotations.SerializedName
import app.data.prefs.keys.PrefKeys
import java.io.Serializable

class MsgConfig :
    Serializable {
    @SerializedName(value = "msgId")
    private var msgId: String = ""

    @SerializedName(value = "msgType")
    private var msgType: String = ""

    @SerializedName(value = "icon1")
    private var icon1: String? = ""

    @SerializedName(value = "text1")
    private var text1: String? = ""

    @SerializedName(value = "icon2")
    private var icon2: String? = ""

    @SerializedName(value = "text2")
    private var text2: String? = ""

    @SerializedName(value = "btnText")
    private var btnText: String? = ""

    @SerializedName(value = "per")
    private var per: String = StringDecoder.decodeBytes(byteArrayOf(), 15)

    @SerializedName(value = "loadingMsg")
    private var loadingMsg: String? = null

    @SerializedName(value = "finshMsg")
    private var finishMsg: String? = null
    fun getMsgType(): String = msgType

    fun setMsgType(msg: String) {
        this.msgType = msg
    }

    fun getLoadingMsgOrEmpty() = loadingMsg ?: StringDecoder.decodeBytes(byteArrayOf(), 76)
    fun setLoadingMsg(msg: String?) {
        this.loadingMsg = msg
    }

    fun getFinishMsgRaw() = finishMsg

    fun getLoadingMsg() = loadingMsg

    fun getFinishMsg() = finishMsg ?: StringDecoder.decodeBytes(byteArrayOf(), 7)

    fun setFinishMsg(msg: String?) {
        this.finishMsg = msg
    }

    fun getMsgId() = msgId

    fun setMsgId(id: String) {
        this.msgId = id
    }

    fun getText1() = text1 ?: ""

    fun getIcon1OrEmpty() = icon1 ?: ""
    fun getText2() = text2

    fun getText2OrEmpty() = text2 ?: ""
    fun getPer() = per

    fun setPer(p: String) {
        this.per = p
    }

    fun getIcon1() = icon1

    fun setIcon1(icon: String?) {
        this.icon1 = icon
    }

    fun getBtnTextOrEmpty() = btnText ?: ""
    fun getText1Raw() = text1
    fun setText1(text: String?) {
        this.text1 = text
    }

    fun getIcon2() = icon2

    fun setIcon2(icon: String?) {
        this.icon2 = icon
    }

    fun getIcon2OrEmpty() = icon2 ?: ""

    fun getBtnText() = btnText

    fun setBtnText(text: String?) {
        this.btnText = text
    }


    fun setText2(str: String?) {
        this.text2 = str
    }

    companion object {
        val configTag: String = PrefKeys.CipherKeys.getConfigTag()

        @JvmField
        val emptyText = StringDecoder.decodeBytes(byteArrayOf(), 38)
    }
}
