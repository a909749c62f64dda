package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's AdStatusInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdStatusInfo extends com.kwad.sdk.core.response.a.a {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadStatus;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
}
