package com.kwad.components.core.config;

/** Stand-in for the ad SDK's KConfig (outside code): a plain data holder with the fields that the app's files use. */
public class KConfig extends com.kwad.sdk.core.response.a.a {
    public int count;
    public long timestamp;
}
