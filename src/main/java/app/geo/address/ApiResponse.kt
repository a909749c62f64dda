/*
 * Generic Gson-mapped response wrapper holding a status code, an optional payload of type T, a
 * message and a timestamp. isSuccess is true only for code 200, and hasData only for a non-null
 * payload. Both are recomputed on every read.
 */
package app.geo.address

import app.text.decrypt.StringDecrypt
import com.google.gson.annotations.SerializedName

/**
 * API响应数据模型
 */
class ApiResponse<T> {

    /**
     * 响应状态码
     */
    @SerializedName("code")
    var code: Int = 0

    /**
     * 响应数据
     */
    @SerializedName("data")
    var data: T? = null

    /**
     * 响应消息
     */
    @SerializedName("message")
    var message: String = ""

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    var timestamp: String = ""

    /**
     * 是否请求成功
     */
    val isSuccess: Boolean
        get() = code == 200

    /**
     * 是否有数据
     */
    val hasData: Boolean
        get() = data != null

    /**
     * Joins three decrypted text pieces with code, message and data, then appends ")". The
     * timestamp is left out, and an absent payload prints as "null".
     */
    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 241) + code +
            StringDecrypt.decrypt(byteArrayOf(), 106) + message +
            StringDecrypt.decrypt(byteArrayOf(), 245) + data + ")"
    }
}
