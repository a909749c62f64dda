/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle;

/** The suffixes of the framework's directory names. */
public final class DirSuffixes {
    public static final String internal = "";
    public static final String download = "";
    public static final String base = "";

    private DirSuffixes() {
    }
}
