package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's AdVideoPreCacheConfig (outside code): a plain data holder with the fields that the app's files use. */
public class AdVideoPreCacheConfig extends com.kwad.sdk.core.response.a.a {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
