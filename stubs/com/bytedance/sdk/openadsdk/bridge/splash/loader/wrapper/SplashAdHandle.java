/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.HashMap;
import java.util.Map;

/** A splash ad that lives in the plug-in, seen through its bridge; the stand-in's bridge holds no view. */
public class SplashAdHandle implements CSJSplashAd {
    private final Bridge bridge;

    public SplashAdHandle(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public View getSplashView() {
        return bridge == null ? null : bridge.call(110001, null, View.class);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winBidder) {
    }
}
