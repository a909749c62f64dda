package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

/** Stand-in for the ad SDK's connection setup (outside code): every connection carries the system's user agent. */
public final class ConnectionConfigurator {
    private ConnectionConfigurator() {
    }

    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    public static String getUserAgent() {
        return getDefaultUserAgent();
    }

    public static void configure(HttpURLConnection connection) {
        connection.setRequestProperty("User-Agent", getUserAgent());
    }
}
