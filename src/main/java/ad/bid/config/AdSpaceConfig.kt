/*
 * Holds one ad space as read by Gson: its ID, name, type, module name, request ID and rid groups.
 * idList is kept out of Gson and is written by toJson as a plain JSON string array.
 */
package ad.bid.config

import com.google.gson.annotations.SerializedName
import org.json.JSONArray

class AdSpaceConfig {

    // 广告位ID
    @SerializedName("space_id")
    var spaceId: String = ""

    // 广告位名称
    @SerializedName("space_name")
    var spaceName: String = ""

    // 广告类型
    @SerializedName("ad_type")
    var adType: String = ""

    // moduleName
    @SerializedName("ad_module_name")
    var adModuleName: String = ""

    // RequestId
    @SerializedName("space_request_id")
    var spaceRequestId: String = ""

    // 组列表
    @SerializedName("rid_group")
    var ridGroups: List<RidGroup>? = null

    // 不参与序列化，由 toJson() 输出为 JSON 数组
    @Transient
    var idList: List<String> = emptyList()

    /**
     * Keeps the order of idList; an empty list yields "[]".
     */
    fun toJson() : String {
        val jsArray = JSONArray().apply {
            for (id in idList) {
                put(id)
            }
        }
        return jsArray.toString()
    }


    fun isSkipped(): Boolean = false

    companion object
}
