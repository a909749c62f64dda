/*
 * Generic Gson-mapped response envelope that holds an error code, a session id and a typed
 * payload. It is open so subclasses can fix the payload type, and it is Serializable.
 */
package app.cart.model

import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

import app.text.decrypt.StringDecrypt

import java.io.Serializable

open class ApiResponse2<T> : Serializable {

    @SerializedName("errno")
    var errorCode: Int = -1

    @SerializedName("sid")
    var sessionId: String = ""

    @SerializedName("data")
    var data: T? = null


    override fun toString(): String {
        // Builds a debug string by interleaving decoded label pieces with each field; a null
        // payload prints as null.
        return StringDecrypt.decrypt(
            byteArrayOf(),
            210
        ) + this.errorCode + StringDecrypt.decrypt(
            byteArrayOf(),
            156
        ) + this.sessionId + StringDecoder.decode(
            byteArrayOf(),
            111
        ) + this.data + ")"
    }
}
