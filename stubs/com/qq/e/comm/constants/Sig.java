/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.qq.e.comm.constants;

/** The signature of the plug-in shipped in the SDK's assets: the stand-in ships none. */
public final class Sig {
    public static final String ASSET_PLUGIN_SIG = "";

    private Sig() {
    }
}
