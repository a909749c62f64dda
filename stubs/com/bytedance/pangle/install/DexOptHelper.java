/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.install;

import android.app.Application;

public final class DexOptHelper {
    private DexOptHelper() {
    }

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }
}
