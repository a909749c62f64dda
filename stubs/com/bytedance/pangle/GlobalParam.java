/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle;

import java.io.File;

/** The host's settings for the framework: none given, so the framework picks its own download directory. */
public final class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();

    public static GlobalParam getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return null;
    }
}
