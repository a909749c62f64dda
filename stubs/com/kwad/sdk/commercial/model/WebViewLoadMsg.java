package com.kwad.sdk.commercial.model;

/** Stand-in for the ad SDK's WebViewLoadMsg (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewLoadMsg extends com.kwad.sdk.core.response.a.a {
    public String costTime;
    public String failReason;
    public String interval;
    public int state;
    public String url;
}
