package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's WebViewJsHandler (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewJsHandler {

    public static class WebViewJsParams extends com.kwad.sdk.core.response.a.a {
        public int code;
        public boolean flag;
        public com.kwad.sdk.core.webview.data.model.WebViewAdSettings settings;
        public String text;
    }
}
