/*
 * Holds ad code ids and an SDK app id mapped by Gson; each field starts empty, so a key absent
 * from the JSON leaves it empty.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class AdConfig2 {
    @SerializedName("interstitialCodeId")
    var interstitialAdCodeId: String = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
    var bannerAdCodeId: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    var sdkAppId: String = ""
}
