/*
 * Turns native express ad load results, delivered as Bridge calls, into NativeExpressAdListener
 * calls. Code 153101 passes the error code and message from slots 0 and 1 to onError. Code 153102
 * wraps each Bridge in the list at slot 0 as an o and delivers the new list to
 * onNativeExpressAdLoad. call always returns null, and values() always reports the shared empty
 * value set.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.c.a.a.o;

import protect.bridge.values.builder.core.impl.AdTemplateView;

import java.util.ArrayList;
import java.util.List;

public class e implements Bridge {
    private final TTAdNative.NativeExpressAdListener b;
    private ValueSet a;

    public e(TTAdNative.NativeExpressAdListener nativeExpressAdListener) {
        this.b = nativeExpressAdListener;
        this.a = AdTemplateView.EMPTY_VALUES;
    }

    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        List list;

        // With no listener, call returns before the switch and the hook.
        if (this.b == null) {
            return null;
        }

        switch (i) {
            case 153101:
                int code = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.b.onError(code, message);
                break;
            case 153102:
                List objectValue = valueSet.objectValue(0, List.class);
                // A null list is treated as empty, so onNativeExpressAdLoad receives a list of
                // size 0 rather than null.
                if (objectValue != null) {
                    list = objectValue;
                } else {
                    list = new ArrayList(0);
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Each element is cast to Bridge; any other element type throws ClassCastException
                // before the listener is reached.
                for (Bridge bridge : (List<Bridge>) list) {
                    ads.add(new o(bridge));
                }
                this.b.onNativeExpressAdLoad(ads);
                break;
        }

        // Runs after the listener for every code, including unhandled ones.
        a(i, valueSet, cls);
        return null;
    }

    public ValueSet values() {
        return this.a;
    }

    // Hook run after every call; empty by default.
    public void a(int i, ValueSet valueSet, Class cls) {
    }
}
