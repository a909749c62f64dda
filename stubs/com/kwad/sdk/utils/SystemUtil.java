package com.kwad.sdk.utils;

import android.app.Application;
import android.content.Context;

/** Stand-in for the ad SDK's process helper (outside code). */
public final class SystemUtil {
    private SystemUtil() {
    }

    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }

    public static boolean isInMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }
}
