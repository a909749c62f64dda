/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util;

import android.os.Build;

public final class i {
    private i() {
    }

    /** Whether the system lists its supported ABIs (API 21 and up). */
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
