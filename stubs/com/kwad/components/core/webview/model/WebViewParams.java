package com.kwad.components.core.webview.model;

/** Stand-in for the ad SDK's WebViewParams (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewParams extends com.kwad.sdk.core.response.a.a {
    public String params;
    public String title;
    public String url;
}
