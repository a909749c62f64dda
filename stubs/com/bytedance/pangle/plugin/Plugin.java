/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.plugin;

import java.util.ArrayList;
import java.util.List;

/** A plug-in's record: its package, its class loader (the host's) and the host's native libraries it shares. */
public final class Plugin {
    public final String mPkgName;
    public final ClassLoader mClassLoader = Plugin.class.getClassLoader();
    public final List<String> mSharedHostSos = new ArrayList<>();

    public Plugin(String packageName) {
        mPkgName = packageName;
    }

    /** Not installed: no version. */
    public int getVersion() {
        return 0;
    }

    public int getApiVersionCode() {
        return 0;
    }

    public int getInternalVersionCode() {
        return 0;
    }
}
