package com.kwad.components.ad.feed.monitor;

/** Stand-in for the ad SDK's FeedErrorInfo (outside code): a plain data holder with the fields that the app's files use. */
public class FeedErrorInfo extends com.kwad.sdk.core.response.a.a {
    public long errorType;
    public long feedType;
    public long materialType;
    public long width;
}
