package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's FeedSlideConf (outside code): a plain data holder with the fields that the app's files use. */
public class FeedSlideConf extends com.kwad.sdk.core.response.a.a {
    public int maxRange;
    public int minRange;
}
