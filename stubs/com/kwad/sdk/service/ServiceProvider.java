package com.kwad.sdk.service;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's service registry (outside code): its services, context and app id are set by the SDK's
 * own start-up, which is not rebuilt, so none is there. Caught exceptions go to the Android log.
 */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static <T> T get(Class<T> type) {
        return null;
    }

    public static Context getContext() {
        return null;
    }

    public static String getAppId() {
        return null;
    }

    public static void reportSdkCaughtException(Throwable t) {
        Log.w("AdSDK", "caught", t);
    }
}
