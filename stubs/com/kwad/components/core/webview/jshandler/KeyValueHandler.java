package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's KeyValueHandler (outside code): a plain data holder with the fields that the app's files use. */
public class KeyValueHandler {

    public static class KeyValuePair extends com.kwad.sdk.core.response.a.a {
        public String key;
        public String value;
    }
}
