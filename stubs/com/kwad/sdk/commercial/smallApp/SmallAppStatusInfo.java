package com.kwad.sdk.commercial.smallApp;

/** Stand-in for the ad SDK's SmallAppStatusInfo (outside code): a plain data holder with the fields that the app's files use. */
public class SmallAppStatusInfo extends com.kwad.sdk.core.response.a.a {
    public String appId;
    public String appPath;
    public String errorCode;
    public String errorMsg;
    public String extraData;
    public int status;
    public String url;
}
