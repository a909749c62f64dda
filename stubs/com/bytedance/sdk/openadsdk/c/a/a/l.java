/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;

/** A {@link com.bytedance.sdk.openadsdk.TTFullScreenVideoAd} that lives in the plug-in, seen through its bridge: a placeholder ad. */
public class l extends standin.pangle.PlaceholderFullScreenAd {
    public final Bridge bridge;

    public l(Bridge bridge) {
        super();
        this.bridge = bridge;
    }
}
