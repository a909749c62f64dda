package com.kwad.sdk.utils;

import android.os.Build;

/** Stand-in for the ad SDK's device helper (outside code). */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** The SDK's device id, made by its start-up, which is not rebuilt: none. */
    public static String getDeviceId() {
        return null;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
