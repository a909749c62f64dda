package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's ExtraInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ExtraInfo extends com.kwad.sdk.core.response.a.a {
    public int count;
    public boolean enabled;
    public int level;
    public int mode;
    public long posId;
    public long threshold;
}
