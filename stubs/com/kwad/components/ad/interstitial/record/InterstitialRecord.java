package com.kwad.components.ad.interstitial.record;

/** Stand-in for the ad SDK's InterstitialRecord (outside code): a plain data holder with the fields that the app's files use. */
public class InterstitialRecord extends com.kwad.sdk.core.response.a.a {
    public int count;
    public long timestamp;
}
