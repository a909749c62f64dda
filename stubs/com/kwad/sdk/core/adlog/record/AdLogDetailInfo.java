package com.kwad.sdk.core.adlog.record;

/** Stand-in for the ad SDK's AdLogDetailInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdLogDetailInfo extends com.kwad.sdk.core.response.a.a {
    public int code;
    public String detail;
    public int limit;
    public int retryCount;
    public int status;
}
