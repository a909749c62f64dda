/*
 * Gson-mapped ad request body: one ad space and ad type, its rid unit list, and an AdUnit request
 * setting.
 */
package ad.request.model

import com.google.gson.annotations.SerializedName

data class AdRequest(
    @SerializedName("space_id")
    val spaceId: String,         // 广告位ID
    @SerializedName("ad_type")
    val adType: String,         // 广告形式
    @SerializedName("rid")
    val rids: List<RidItem>,           // 广告单元列表
    @SerializedName("ad_request_setting")
    val adRequestSetting: AdUnit   // 请求配置
)
