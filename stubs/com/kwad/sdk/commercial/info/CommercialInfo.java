package com.kwad.sdk.commercial.info;

/** Stand-in for the ad SDK's CommercialInfo (outside code): a plain data holder with the fields that the app's files use. */
public class CommercialInfo extends com.kwad.sdk.core.response.a.a {
    public String adType;
    public String extra;
    public String pageId;
    public String sessionId;
}
