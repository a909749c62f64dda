package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's WebStringFieldHandler (outside code): a plain data holder with the fields that the app's files use. */
public class WebStringFieldHandler {

    public static class Data extends com.kwad.sdk.core.response.a.a {
        public String value;
    }
}
