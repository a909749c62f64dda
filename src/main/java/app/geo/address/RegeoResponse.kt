package app.geo.address

import com.google.gson.annotations.SerializedName

/**
 * 逆地理编码响应数据模型
 * 用于解析逆地理编码API的响应
 */
class RegeoResponse<T> {

    /**
     * 逆地理编码数据
     */
    @SerializedName("regeocode")
    var regeocode: T? = null

    /**
     * 返回状态码
     */
    @SerializedName("status")
    var status: Int = 0

    /**
     * 返回信息描述
     */
    @SerializedName("info")
    var info: String = ""

    /**
     * 状态码信息
     */
    @SerializedName("infocode")
    var infocode: String = ""
}
