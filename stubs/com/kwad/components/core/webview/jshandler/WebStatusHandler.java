package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's WebStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class WebStatusHandler {

    public static class Status extends com.kwad.sdk.core.response.a.a {
        public int status;
    }
}
