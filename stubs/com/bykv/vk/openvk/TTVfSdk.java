/* Stand-in for the Pangle "Vf" (com.bykv) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.bykv.vk.openvk;

/** The SDK is not initialised by the app; its manager still serves placeholder ads (see TTVfNative). */
public final class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();
    private static volatile TTVfConfig config;

    private TTVfSdk() {
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTVfConfig vfConfig) {
        config = vfConfig;
    }

    public static boolean isInitSuccess() {
        return true;
    }
}
