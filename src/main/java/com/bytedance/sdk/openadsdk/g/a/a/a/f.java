/*
 * Turns rewarded video ad events, delivered as Bridge calls, into RewardVideoAdListener calls.
 * Code 124101 reports an error from slots 0 and 1. Codes 124102 and 124103 wrap the Bridge in slot
 * 0 as a p and report it as loaded or cached. Code 124104 reports caching with no ad. call always
 * returns null, and values() always reports the shared empty value set.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.a.a.p;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class f implements Bridge {
    private final TTAdNative.RewardVideoAdListener b;
    private ValueSet a;

    public f(TTAdNative.RewardVideoAdListener rewardVideoAdListener) {
        this.b = rewardVideoAdListener;
        this.a = AdTemplateView.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, call returns before the switch and the hook.
        if (b == null) {
            return null;
        }

        switch (i) {
            case 124101:
                int intValue = valueSet.intValue(0);
                String str = valueSet.objectValue(1, String.class);
                b.onError(intValue, str);
                break;
            case 124102:
                p rewardVideoAd = new p(valueSet.objectValue(0, Bridge.class));
                b.onRewardVideoAdLoad(rewardVideoAd);
                break;
            case 124103:
                // A new p is built here, separate from the one passed to onRewardVideoAdLoad.
                p cachedRewardVideoAd = new p(valueSet.objectValue(0, Bridge.class));
                b.onRewardVideoCached(cachedRewardVideoAd);
                break;
            case 124104:
                // Unlike 124103, this code calls the no-argument cached callback.
                b.onRewardVideoCached();
                break;
        }

        // Runs after the listener for every code, including unhandled ones.
        a(i, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return a;
    }

    // Hook run after every call; empty by default.
    public void a(int i, ValueSet valueSet, Class cls) {
    }
}
