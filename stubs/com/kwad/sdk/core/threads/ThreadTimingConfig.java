package com.kwad.sdk.core.threads;

/** Stand-in for the ad SDK's ThreadTimingConfig (outside code): a plain data holder with the fields that the app's files use. */
public class ThreadTimingConfig extends com.kwad.sdk.core.response.a.a {
    public long interval;
    public int maxCount;
    public int threshold;
}
