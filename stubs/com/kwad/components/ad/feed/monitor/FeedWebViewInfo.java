package com.kwad.components.ad.feed.monitor;

/** Stand-in for the ad SDK's FeedWebViewInfo (outside code): a plain data holder with the fields that the app's files use. */
public class FeedWebViewInfo extends com.kwad.sdk.core.response.a.a {
    public long durationMs;
    public String event;
    public String sceneId;
    public int timeType;
    public String url;
}
