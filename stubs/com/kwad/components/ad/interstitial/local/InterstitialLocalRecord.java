package com.kwad.components.ad.interstitial.local;

/** Stand-in for the ad SDK's InterstitialLocalRecord (outside code): a plain data holder with the fields that the app's files use. */
public class InterstitialLocalRecord extends com.kwad.sdk.core.response.a.a {
    public int count;
    public long timestamp;
}
