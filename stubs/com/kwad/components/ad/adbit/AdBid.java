package com.kwad.components.ad.adbit;

/** Stand-in for the ad SDK's AdBid (outside code): a plain data holder with the fields that the app's files use. */
public class AdBid extends com.kwad.sdk.core.response.a.a {
    public int bidEcpm;
    public long creativeId;
    public long ecpm;
    public String materialId;
    public String winNoticeUrl;
}
