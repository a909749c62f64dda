/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.api;

import android.util.Log;

/** The SDK's log. */
public final class c {
    private c() {
    }

    public static void b(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void a(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
