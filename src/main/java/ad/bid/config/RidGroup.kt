/*
 * Gson-mapped group inside an ad space, pairing its ID and ad type with bid price groups and load
 * settings.
 */
package ad.bid.config

import com.google.gson.annotations.SerializedName

class RidGroup {

    // 组 ID
    @SerializedName("group_id")
    var groupId: String = ""

    @Transient
    var displayName: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("rid")
    var rid: BidPriceGroups? = null

    @SerializedName("ad_request_setting")
    var adRequestSetting: AdLoadConfig? = null


    /**
     * Returns an empty list when rid is null.
     */
    fun getRidItems(): List<BidInfo> = rid?.getAllItems() ?: emptyList()
}
