/*
 * Turns full-screen video ad events, delivered as Bridge calls, into FullScreenVideoAdListener
 * calls. Code 132101 reports an error from slots 0 and 1. Codes 132102 and 132103 wrap the Bridge
 * in slot 0 as an l and report it as loaded or cached. Code 132104 reports caching with no ad.
 * call always returns null, and values() always reports the shared empty value set.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.c.a.a.l;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class c implements Bridge {
    private final TTAdNative.FullScreenVideoAdListener b;
    private ValueSet a;

    public c(TTAdNative.FullScreenVideoAdListener listener) {
        this.b = listener;
        this.a = AdTemplateView.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, call returns before the switch and the hook.
        if (b == null) {
            return null;
        }

        switch (i) {
            case 132101:
                int intValue = valueSet.intValue(0);
                String str = valueSet.objectValue(1, String.class);
                b.onError(intValue, str);
                break;
            case 132102:
                l fullScreenVideoAd = new l(valueSet.objectValue(0, Bridge.class));
                b.onFullScreenVideoAdLoad(fullScreenVideoAd);
                break;
            case 132103:
                // A new l is built here, separate from the one passed to onFullScreenVideoAdLoad.
                l cachedFullScreenVideoAd = new l(valueSet.objectValue(0, Bridge.class));
                b.onFullScreenVideoCached(cachedFullScreenVideoAd);
                break;
            case 132104:
                // Unlike 132103, this code calls the no-argument cached callback.
                b.onFullScreenVideoCached();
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
