/*
 * Gson-mapped rid unit holding id, type, cpm, render type and platform name, all as strings.
 */
package ad.request.model

import com.google.gson.annotations.SerializedName

/**
 * rank is declared in the body, so copy() always gives 0.
 */
data class RidItem(
    @SerializedName("rid_id")
    val ridId: String,           // Rid唯一标识
    @SerializedName("rid_type")
    val ridType: String,        // Rid类型
    @SerializedName("cpm")
    val cpm: String,
    @SerializedName("render_type")
    val renderType: String,         // 渲染方式
    @SerializedName("platform_name")
    val platformName: String     // 平台名称
)
{
    // 不参与序列化构造，也不参与 equals/hashCode
    var rank:Int=0
}
