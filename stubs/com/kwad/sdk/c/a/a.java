package com.kwad.sdk.c.a;

import android.content.Context;

/** Stand-in for the ad SDK's screen helper (outside code). */
public final class a {
    private a() {
    }

    /** The screen height in pixels. */
    public static int aZ(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
