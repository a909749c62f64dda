package app.cart.model

import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiResponse<T> : Serializable {
    @SerializedName("res")
    var data: T? = null

    @SerializedName("version")
    var version: String = ""

    override fun toString(): String {
        return StringDecrypt.decrypt2(byteArrayOf(),0xaf) + version + StringDecoder.decodeBytes(byteArrayOf(),3) + data + ")"
    }
}
