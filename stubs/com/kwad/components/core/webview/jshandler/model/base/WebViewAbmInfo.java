package com.kwad.components.core.webview.jshandler.model.base;

/** Stand-in for the ad SDK's WebViewAbmInfo (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewAbmInfo extends com.kwad.sdk.core.response.a.a {
    public String value;
}
