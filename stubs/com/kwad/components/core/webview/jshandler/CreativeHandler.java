package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's CreativeHandler (outside code): a plain data holder with the fields that the app's files use. */
public class CreativeHandler {

    public static class CreativeData extends com.kwad.sdk.core.response.a.a {
        public int adStyle;
        public long creativeId;
    }
}
