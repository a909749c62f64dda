package com.kwad.sdk.core.webview.request;

/** Stand-in for the ad SDK's WebRequestHandler (outside code): a plain data holder with the fields that the app's files use. */
public class WebRequestHandler {

    public static class WebRequestInfo extends com.kwad.sdk.core.response.a.a {
        public String method;
        public String params;
        public String url;
    }
}
