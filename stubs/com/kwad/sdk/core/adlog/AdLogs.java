package com.kwad.sdk.core.adlog;

/** Stand-in for the ad SDK's AdLogs (outside code): a plain data holder with the fields that the app's files use. */
public class AdLogs {

    public static class AdLogResult extends com.kwad.sdk.core.response.a.a {
        public int code;
        public String msg;
    }
}
