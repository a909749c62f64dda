package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/** Stand-in for the ad SDK's connection monitor (outside code): the SDK's network monitoring is not rebuilt. */
public final class HttpConnectionWrapper {
    private HttpConnectionWrapper() {
    }

    public static void wrapHttpURLConnection(HttpURLConnection connection) {
    }
}
