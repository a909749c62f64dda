package com.kwad.sdk.commercial.location;

/** Stand-in for the ad SDK's CommercialEvent (outside code): a plain data holder with the fields that the app's files use. */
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
}
