package com.kwad.sdk.crash.utils;

import java.io.Closeable;
import java.net.HttpURLConnection;

/** Stand-in for the ad SDK's I/O helper (outside code). */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
