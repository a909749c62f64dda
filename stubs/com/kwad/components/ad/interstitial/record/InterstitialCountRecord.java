package com.kwad.components.ad.interstitial.record;

/** Stand-in for the ad SDK's InterstitialCountRecord (outside code): a plain data holder with the fields that the app's files use. */
public class InterstitialCountRecord extends com.kwad.sdk.core.response.a.a {
    public int count;
    public int secondaryCount;
    public long timestamp;
}
