package com.kwad.components.core.webview.model;

/** Stand-in for the ad SDK's WebViewInfo (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewInfo extends com.kwad.sdk.core.response.a.a {
    public String extra;
    public String primaryText;
    public String secondaryText;
    public int type;
}
