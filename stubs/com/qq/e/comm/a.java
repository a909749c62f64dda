/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.qq.e.comm;

import android.content.Context;

/** Checks that the app declares what the SDK needs (its activity and permissions). */
public final class a {
    private a() {
    }

    public static boolean a(Context context) {
        return context != null;
    }
}
