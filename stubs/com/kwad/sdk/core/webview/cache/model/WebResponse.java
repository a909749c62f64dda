package com.kwad.sdk.core.webview.cache.model;

/** Stand-in for the ad SDK's WebResponse (outside code): a plain data holder with the fields that the app's files use. */
public class WebResponse extends com.kwad.sdk.core.response.a.a {
    public String contentEncoding;
    public String data;
    public WebResponseExtra extra;
    public String message;
    public int status;
}
