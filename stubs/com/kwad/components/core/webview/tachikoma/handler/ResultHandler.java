package com.kwad.components.core.webview.tachikoma.handler;

/** Stand-in for the ad SDK's ResultHandler (outside code): a plain data holder with the fields that the app's files use. */
public class ResultHandler {

    public static class Result extends com.kwad.sdk.core.response.a.a {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}
