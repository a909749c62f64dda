package com.kwad.sdk.internal.api;

/** Stand-in for the ad SDK's NativeAdExtraDataImpl (outside code): a plain data holder with the fields that the app's files use. */
public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.a.a {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
