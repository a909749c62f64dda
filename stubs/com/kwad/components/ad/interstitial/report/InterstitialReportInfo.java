package com.kwad.components.ad.interstitial.report;

/** Stand-in for the ad SDK's InterstitialReportInfo (outside code): a plain data holder with the fields that the app's files use. */
public class InterstitialReportInfo extends com.kwad.sdk.core.response.a.a {
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long creativeId;
    public long downloadDuration;
    public long downloadSize;
    public int downloadType;
    public int expectedRenderType;
    public long itemClickType;
    public long loadDataTime;
    public int materialType;
    public long playStartedDuration;
    public long renderDuration;
    public int renderType;
    public int status;
    public int type;
    public long videoDuration;
    public String videoUrl;
    public double visiblePercent;
}
