package com.kwad.components.core.webview.jshandler.bridge.model;

/** Stand-in for the ad SDK's JsCallParams (outside code): a plain data holder with the fields that the app's files use. */
public class JsCallParams extends com.kwad.sdk.core.response.a.a {
    public String params;
}
