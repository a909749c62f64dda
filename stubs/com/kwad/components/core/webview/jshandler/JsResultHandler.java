package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsResultHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsResultHandler {

    public static class JsHandlerInfo extends com.kwad.sdk.core.response.a.a {
        public int errorCode;
        public String errorMsg;
        public int resultCode;
    }

    public static class JsResultInfo extends com.kwad.sdk.core.response.a.a {
        public String errorMsg;
        public int status;
    }
}
