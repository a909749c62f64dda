/*
 * Gson-mapped street number record whose five fields are all typed Any?, so any JSON value shape,
 * or none, is kept as parsed.
 */
package app.geo.address

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 门牌号数据模型
 * 包含街道门牌信息
 */
data class StreetNumber(
    /**
     * 方向
     */
    @SerializedName("direction")
    val direction: Any?,

    /**
     * 距离
     */
    @SerializedName("distance")
    val distance: Any?,

    /**
     * 位置坐标
     */
    @SerializedName("location")
    val location: Any?,

    /**
     * 门牌号码
     */
    @SerializedName("number")
    val number: Any?,

    /**
     * 街道名称
     */
    @SerializedName("street")
    val street: Any?
) {
    /**
     * Alternates pieces from StringDecrypt.decrypt and StringDecoder.decode, each called with an
     * empty array and an integer. These pieces are joined to the five fields in declaration order,
     * ending with ")".
     */
    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 223) + direction +
            StringDecoder.decode(byteArrayOf(), 27) + distance +
            StringDecrypt.decrypt(byteArrayOf(), 83) + location +
            StringDecoder.decode(byteArrayOf(), 176) + number +
            StringDecoder.decode(byteArrayOf(), 169) + street + ")"
    }
}
