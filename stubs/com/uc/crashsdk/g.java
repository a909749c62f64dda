/* Stand-in for the UC crash SDK (com.uc.crashsdk), which is not rebuilt: its settings. */
package com.uc.crashsdk;

public final class g {
    private static volatile boolean debugLog;

    private g() {
    }

    /** Whether the SDK writes its own log lines. */
    public static boolean O() {
        return debugLog;
    }
}
