package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's ViewStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class ViewStatusHandler {

    public static class ViewStatusModel extends com.kwad.sdk.core.response.a.a {
        public int status;
    }
}
