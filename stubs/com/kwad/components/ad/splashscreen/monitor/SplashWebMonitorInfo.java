package com.kwad.components.ad.splashscreen.monitor;

/** Stand-in for the ad SDK's SplashWebMonitorInfo (outside code): a plain data holder with the fields that the app's files use. */
public class SplashWebMonitorInfo extends com.kwad.sdk.core.response.a.a {
    public long durationMs;
    public String event;
    public String sceneId;
    public int status;
    public int timeType;
    public String url;
}
