/*
 * Logging helpers that choose a sink by flag: some write through Logger2 only when g.O() is true
 * and otherwise drop the message, others send to JNIBridge.nativeLog when b.d_3 is set and to
 * Logger2 when it is not.
 */
package com.uc.crashsdk.a;

import com.uc.crashsdk.JNIBridge;

import app.logging.core.base.util.log.Logger2;

public final class a {
    public static void a(String str) {
        if (com.uc.crashsdk.g.O()) {
            Logger2.logLegacyWarn("crashsdk", str);
        }
    }

    public static void b(String str) {
        if (com.uc.crashsdk.g.O()) {
            Logger2.logLegacyInfo("crashsdk", str);
        }
    }

    public static void c(String str, String str2) {
        // Native level 5 here pairs with Logger2 info, as 6 pairs with debug info and 4 with error
        // in the sibling methods.
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(5, str, str2);
        } else {
            Logger2.logLegacyInfo(str, str2);
        }
    }

    public static void d(String str, String str2) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(6, str, str2);
        } else {
            Logger2.logLegacyDebugInfo(str, str2);
        }
    }

    public static void a(String str, String str2) {
        if (com.uc.crashsdk.g.O()) {
            Logger2.logLegacyError(str, str2);
        }
    }

    public static void b(String str, String str2) {
        if (com.uc.crashsdk.b.d_3) {
            JNIBridge.nativeLog(4, str, str2);
        } else {
            Logger2.logLegacyError(str, str2);
        }
    }

    public static void a(String str, String str2, Throwable th) {
        if (com.uc.crashsdk.g.O()) {
            // A null throwable falls back to a plain debug-info entry with no cause.
            if (th == null) {
                Logger2.logLegacyDebugInfo(str, str2);
            } else {
                Logger2.logErrorWithCause(str, str2, th);
            }
        }
    }
}
