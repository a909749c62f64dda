package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsStatusHandler {

    public static class JsStatusInfo extends com.kwad.sdk.core.response.a.a {
        public int id;
        public int status;
    }
}
