package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's template helper (outside code): a template's first ad and its id. */
public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    /** The template's first ad, or an empty one. */
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate == null || adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()) {
            return new AdInfo();
        }
        return adTemplate.adInfoList.get(0);
    }

    /** The creative id of the template's first ad, or 0. */
    public static long getAdId(AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.creativeId;
    }
}
