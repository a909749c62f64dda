package com.kwad.sdk.core.imageloader;

/** Stand-in for the ad SDK's ImageLoaderInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ImageLoaderInfo extends com.kwad.sdk.core.response.a.a {
    public double duration;
    public int failedCount;
    public int successCount;
    public int totalCount;
}
