package com.kwad.components.ad.reward.monitor;

/** Stand-in for the ad SDK's RewardWebViewInfo (outside code): a plain data holder with the fields that the app's files use. */
public class RewardWebViewInfo extends com.kwad.sdk.core.response.a.a {
    public long durationMs;
    public String event;
    public String pageType;
    public String sceneId;
    public String source;
    public int status;
    public int timeType;
    public String url;
}
