/* Stand-in for the UC crash SDK (com.uc.crashsdk), which is not rebuilt: its native log, which can't load on the JVM. */
package com.uc.crashsdk;

import android.util.Log;

public final class JNIBridge {
    private JNIBridge() {
    }

    /** Writes to the crash log; the stand-in writes to the system log (priority as android.util.Log's). */
    public static void nativeLog(int priority, String tag, String msg) {
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
    }
}
