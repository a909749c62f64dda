/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJAdError;

/** A splash load error that lives in the plug-in: its code and message are the bridge's values 0 and 1. */
public class SplashLoadError extends CSJAdError {
    public SplashLoadError(Bridge bridge) {
        super(bridge == null ? 0 : bridge.values().intValue(0), bridge == null ? null : bridge.values().stringValue(1));
    }
}
