package com.kwad.sdk.core.adlog.record;

/** Stand-in for the ad SDK's AdLogResultInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdLogResultInfo extends com.kwad.sdk.core.response.a.a {
    public int code;
    public int count;
    public String message;
    public int retryCount;
    public int status;
    public int subCode;
    public long timestamp;
    public int type;
}
