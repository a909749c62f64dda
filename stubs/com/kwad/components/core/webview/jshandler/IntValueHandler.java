package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's IntValueHandler (outside code): a plain data holder with the fields that the app's files use. */
public class IntValueHandler {

    public static class Params extends com.kwad.sdk.core.response.a.a {
        public int value;
    }
}
