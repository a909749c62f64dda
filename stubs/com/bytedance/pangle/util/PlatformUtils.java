/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util;

/** Device checks of the plug-in framework: a plain device, no vendor quirks, one set of directories for all processes. */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static boolean isDeviceSupported() {
        return true;
    }

    public static boolean isSpecialPlatform() {
        return false;
    }

    public static boolean useProcessDirs() {
        return false;
    }
}
