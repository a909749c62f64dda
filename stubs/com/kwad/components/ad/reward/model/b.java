package com.kwad.components.ad.reward.model;

/** Stand-in for the ad SDK's b (outside code): a plain data holder with the fields that the app's files use. */
public class b extends com.kwad.sdk.core.response.a.a {
    public long kN;
    public int kO;
}
