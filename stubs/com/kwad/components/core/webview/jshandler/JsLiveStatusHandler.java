package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsLiveStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsLiveStatusHandler {

    public static class JsLiveParams extends com.kwad.sdk.core.response.a.a {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
