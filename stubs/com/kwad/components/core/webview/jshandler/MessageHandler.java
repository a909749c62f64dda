package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's MessageHandler (outside code): a plain data holder with the fields that the app's files use. */
public class MessageHandler {

    public static class JsMessageInfo extends com.kwad.sdk.core.response.a.a {
        public String message;
    }
}
