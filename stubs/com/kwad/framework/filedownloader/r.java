package com.kwad.framework.filedownloader;

import android.content.Context;

/** Stand-in for the ad SDK's downloader (outside code): makes download tasks. */
public final class r {
    private r() {
    }

    /** Sets the downloader up with the app's context; the stand-in needs none. */
    public static void aA(Context context) {
    }

    /** Readies the download service; the stand-in needs none. */
    public static void wc() {
    }

    public static a_2 bg(String url) {
        return new a_2(url);
    }
}
