package com.kwad.components.ad.splashscreen.local;

/** Stand-in for the ad SDK's SplashLocalInfo (outside code): a plain data holder with the fields that the app's files use. */
public class SplashLocalInfo extends com.kwad.sdk.core.response.a.a {
    public long duration;
    public int showCount;
}
