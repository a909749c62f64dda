package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

/** Stand-in for the ad SDK's ad helper (outside code): reads an ad's texts, material and switches. */
public final class AdInfoHelper {
    private AdInfoHelper() {
    }

    public static String getActionBarButtonWord(AdInfo adInfo) {
        return adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.adActionDescription;
    }

    public static String getActionBarInstallWord(AdInfo adInfo) {
        return adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.installAppLabel;
    }

    /** The ad's first material, or an empty one. */
    public static AdInfo.AdMaterialInfo.MaterialFeature getMaterialFeature(AdInfo adInfo) {
        AdInfo.AdMaterialInfo material = adInfo.adMaterialInfo;
        if (material == null || material.materialFeatureList == null || material.materialFeatureList.isEmpty()) {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return material.materialFeatureList.get(0);
    }

    public static String getMaterialUrl(AdInfo adInfo) {
        return getMaterialFeature(adInfo).materialUrl;
    }

    /** The picture of the ad's card: its first material's cover. */
    public static String getCardPicUrl(AdInfo adInfo) {
        return getMaterialFeature(adInfo).coverUrl;
    }

    /** When the ad's card counts as shown: its action bar's card show time. */
    public static long getCardImpressionReportTime(AdInfo adInfo) {
        if (adInfo.adStyleInfo == null || adInfo.adStyleInfo.playDetailInfo == null
                || adInfo.adStyleInfo.playDetailInfo.actionBarInfo == null) {
            return 0;
        }
        return adInfo.adStyleInfo.playDetailInfo.actionBarInfo.cardShowTime;
    }

    public static boolean isPushAdEnabled(AdInfo adInfo) {
        return adInfo.adStyleConfInfo != null && adInfo.adStyleConfInfo.adPushSwitch;
    }
}
