/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.qq.e.comm.constants;

/** Settings of a custom build of the SDK: none. */
public final class CustomPkgConstants {
    private CustomPkgConstants() {
    }

    public static String getAssetPluginXorKey() {
        return "";
    }
}
