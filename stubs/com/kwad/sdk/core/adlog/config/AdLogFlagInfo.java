package com.kwad.sdk.core.adlog.config;

/** Stand-in for the ad SDK's AdLogFlagInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdLogFlagInfo extends com.kwad.sdk.core.response.a.a {
    public int count;
    public boolean enabled;
    public long interval;
    public int limit;
}
