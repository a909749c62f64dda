package app.cart.model

import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ServerStatus : Serializable {
    @SerializedName("name")
    val name: String = ""

    @SerializedName("c")
    val code: String = ""

    @SerializedName("status")
    val status: String = ""

    val isSuccess: Boolean
        get() = status == StringDecrypt.decrypt2(byteArrayOf(),0xbf)

    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(),0x14) + name + StringDecoder.decodeBytes(byteArrayOf(),0xc5) + code + StringDecoder.decodeBytes(byteArrayOf(),0xf0) + status + StringDecoder.decodeBytes(byteArrayOf(),0x92)
    }
}
