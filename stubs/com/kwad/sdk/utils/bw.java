package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

/** Stand-in for the ad SDK's view-visibility helper (outside code). */
public final class bw {
    private bw() {
    }

    /** Whether at least the given percent of the view's area is visible on screen. */
    public static boolean o(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long visible = (long) rect.width() * rect.height();
        long total = (long) view.getWidth() * view.getHeight();
        return visible * 100 >= total * percent;
    }
}
