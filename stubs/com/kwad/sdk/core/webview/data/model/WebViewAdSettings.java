package com.kwad.sdk.core.webview.data.model;

/** Stand-in for the ad SDK's WebViewAdSettings (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewAdSettings extends com.kwad.sdk.core.response.a.a {
    public String pageUrl;
    public int version;
    public com.kwad.sdk.core.webview.jsbridge.model.ViewRect viewRect;
}
