package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsPayloadHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsPayloadHandler {

    public static class JsPayloadParams extends com.kwad.sdk.core.response.a.a {
        public String data;
    }
}
