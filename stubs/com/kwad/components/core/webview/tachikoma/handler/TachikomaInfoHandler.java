package com.kwad.components.core.webview.tachikoma.handler;

/** Stand-in for the ad SDK's TachikomaInfoHandler (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaInfoHandler {

    public static class TachikomaInfo extends com.kwad.sdk.core.response.a.a {
        public int value;
    }
}
