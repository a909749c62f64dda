package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's JsLoadTypeHandler (outside code): a plain data holder with the fields that the app's files use. */
public class JsLoadTypeHandler {

    public static class JsLoadParams extends com.kwad.sdk.core.response.a.a {
        public int loadType;
    }
}
