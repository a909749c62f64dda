package com.kwad.sdk.utils;

import android.text.TextUtils;
import android.util.Log;

/** Stand-in for the ad SDK's text and throwable helper (outside code). */
public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /** Whether a text is missing: null or empty. */
    public static boolean isInvalid(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String toStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
