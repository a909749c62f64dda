/*
 * Immutable Gson-mapped record for one reverse-geocoding result. It holds an address component
 * object, a formatted address string and four nullable, loosely typed lists for AOIs, POIs, road
 * intersections and roads. Gson fills the fields reflectively, so the non-null declared types are
 * not checked while parsing.
 */
package app.geo.address

import app.text.decrypt.StringDecrypt
import com.google.gson.annotations.SerializedName

/**
 * 逆地理编码详情数据模型
 * 包含地址组件、格式化地址等信息
 */
data class Regeocode(
    /**
     * 地址组件详情
     */
    @SerializedName("addressComponent")
    val addressComponent: RegeocodeAddress,

    /**
     * AOI（Area of Interest）信息
     */
    @SerializedName("aois")
    val aois: List<Any?>?,

    /**
     * 格式化地址
     */
    @SerializedName("formatted_address")
    val formattedAddress: String,

    /**
     * POI（Point of Interest）信息
     */
    @SerializedName("pois")
    val pois: List<Any?>?,

    /**
     * 道路交叉口信息
     */
    @SerializedName("roadinters")
    val roadinters: List<Any?>?,

    /**
     * 道路信息
     */
    @SerializedName("roads")
    val roads: List<Any?>?
) {
    /**
     * Replaces the data-class default string with decrypted pieces joined to all six properties in
     * declaration order, closing with ")". The address component uses its own toString, and null
     * lists print as "null".
     */
    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 135) + addressComponent +
            StringDecrypt.decrypt(byteArrayOf(), 64) + aois +
            StringDecrypt.decrypt(byteArrayOf(), 16) + formattedAddress +
            StringDecrypt.decrypt(byteArrayOf(), 73) + pois +
            StringDecrypt.decrypt(byteArrayOf(), 227) + roadinters +
            StringDecrypt.decrypt(byteArrayOf(), 72) + roads + ")"
    }
}
