package com.kwad.sdk.core.webview.bridge.model;

/** Stand-in for the ad SDK's JsWebViewParams (outside code): a plain data holder with the fields that the app's files use. */
public class JsWebViewParams extends com.kwad.sdk.core.response.a.a {
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public String data;
    public String extra;
}
