package com.kwad.sdk.core.webview.data.model;

/** Stand-in for the ad SDK's web-card click info (outside code): a plain data holder. */
public class WebViewAdInfo extends com.kwad.sdk.core.response.a.a {
    public int actionType;
    public String extraData;
}
