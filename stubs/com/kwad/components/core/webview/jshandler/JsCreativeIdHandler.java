package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsCreativeIdHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsCreativeIdHandler {

    public static class JsCreativeParams extends com.kwad.sdk.core.response.a.a {
        public long creativeId;
    }
}
