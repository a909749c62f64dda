package com.kwad.sdk.ad.data.model;

/** Stand-in for the ad SDK's AdInfoData (outside code): a plain data holder with the fields that the app's files use. */
public class AdInfoData extends com.kwad.sdk.core.response.a.a {
    public int count;
    public long timestamp;
}
