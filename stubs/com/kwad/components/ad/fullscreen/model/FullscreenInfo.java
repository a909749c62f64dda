package com.kwad.components.ad.fullscreen.model;

/** Stand-in for the ad SDK's FullscreenInfo (outside code): a plain data holder with the fields that the app's files use. */
public class FullscreenInfo extends com.kwad.sdk.core.response.a.a {
    public long duration;
    public int position;
}
