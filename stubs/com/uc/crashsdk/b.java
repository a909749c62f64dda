/* Stand-in for the UC crash SDK (com.uc.crashsdk), which is not rebuilt: its state. */
package com.uc.crashsdk;

public final class b {
    /** Whether the SDK's native library is loaded: never on the JVM. */
    public static volatile boolean d_3;

    private b() {
    }
}
