package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsDataHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsDataHandler {

    public static class JsDataParams extends com.kwad.sdk.core.response.a.a {
        public String data;
    }
}
