package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsTypeHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsTypeHandler {

    public static class JsHandlerTypeInfo extends com.kwad.sdk.core.response.a.a {
        public int type;
        public int value;
    }
}
