package com.kwad.sdk.commercial.location;

import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's commercial-log event (outside code): the ad's ids and kinds, and an error. */
public class CommercialEvent extends com.kwad.sdk.core.response.a.a {
    public int adOperationType;
    public int campaignType;
    public long creativeId;
    public int errorCode;
    public String errorMsg;
    public int industryFirstLevelId;
    public long llsid;
    public int ocpcActionType;
    public long posId;
    public String templateId;
    public String templateVersion;
    public int tkPublishType;
    public int webUriSourceType;

    /** Takes the ad's ids and kinds from its template. */
    public void setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return;
        }
        llsid = adTemplate.llsid;
        posId = adTemplate.posId;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        ocpcActionType = adInfo.ocpcActionType;
        if (adInfo.adBaseInfo != null) {
            creativeId = adInfo.adBaseInfo.creativeId;
            campaignType = adInfo.adBaseInfo.campaignType;
            industryFirstLevelId = adInfo.adBaseInfo.industryFirstLevelId;
            adOperationType = adInfo.adBaseInfo.adOperationType;
        }
        if (adInfo.adConversionInfo != null) {
            webUriSourceType = adInfo.adConversionInfo.webUriSourceType;
        }
    }
}
