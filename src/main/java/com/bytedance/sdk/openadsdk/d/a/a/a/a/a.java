/*
 * Adapts the play-again controller callback to a Bridge: each condition result is packed as a
 * one-slot value set and forwarded through the wrapped bridge under call code 123101.
 */
package com.bytedance.sdk.openadsdk.d.a.a.a.a;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class a implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Bridge a;

    public a(Bridge bridge) {
        // A null bridge is replaced by the shared empty bridge, so onConditionReturn can call it
        // without a null check.
        if (bridge == null) {
            bridge = AdTemplateView.EMPTY_BRIDGE;
        }
        this.a = bridge;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        AdTemplateView builder = AdTemplateView.create(1);
        builder.put(0, bundle);
        this.a.call(123101, builder.build(), Void.class);
    }
}
