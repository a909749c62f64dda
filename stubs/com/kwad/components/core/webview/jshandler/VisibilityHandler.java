package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's VisibilityHandler (outside code): a plain data holder with the fields that the app's files use. */
public class VisibilityHandler {

    public static class VisibilityInfo extends com.kwad.sdk.core.response.a.a {
        public int visibility;
    }
}
