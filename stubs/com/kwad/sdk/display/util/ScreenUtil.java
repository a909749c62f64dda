package com.kwad.sdk.display.util;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for the ad SDK's screen helper (outside code). */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The system's status bar height in pixels, or 0. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
