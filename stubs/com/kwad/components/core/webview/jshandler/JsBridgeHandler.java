package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsBridgeHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsBridgeHandler {

    public static class CallResult extends com.kwad.sdk.core.response.a.a {
        public int errorCode;
        public int extraCode;
        public boolean extraFlag;
        public long extraValue;
    }

    public static class Params extends com.kwad.sdk.core.response.a.a {
        public String action;
        public String extraValue;
        public String primaryValue;
        public String secondaryValue;
    }
}
