package com.kwad.sdk.internal.api;

/** Stand-in for the ad SDK's SplashExtraDataImpl (outside code): a plain data holder with the fields that the app's files use. */
public class SplashExtraDataImpl extends com.kwad.sdk.core.response.a.a {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
}
