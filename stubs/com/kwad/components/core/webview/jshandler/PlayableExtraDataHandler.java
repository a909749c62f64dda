package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's PlayableExtraDataHandler (outside code): a plain data holder with the fields that the app's files use. */
public class PlayableExtraDataHandler {

    public static class PlayableExtraData extends com.kwad.sdk.core.response.a.a {
        public String playableExtraData;
    }
}
