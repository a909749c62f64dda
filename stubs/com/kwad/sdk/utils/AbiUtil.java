package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

/** Stand-in for the ad SDK's ABI helper (outside code). */
public final class AbiUtil {
    private AbiUtil() {
    }

    /** Whether the device's preferred ABI is 64-bit ARM. */
    public static boolean isArm64(Context context) {
        return Build.SUPPORTED_ABIS.length > 0 && Build.SUPPORTED_ABIS[0].startsWith("arm64");
    }
}
