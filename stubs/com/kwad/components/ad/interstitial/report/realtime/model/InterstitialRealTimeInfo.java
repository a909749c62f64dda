package com.kwad.components.ad.interstitial.report.realtime.model;

/** Stand-in for the ad SDK's InterstitialRealTimeInfo (outside code): a plain data holder with the fields that the app's files use. */
public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.a.a {
    public String materialUrl;
    public long monitorIndex;
    public long renderType;
}
