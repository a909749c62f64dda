/*
 * Turns draw-feed load results, delivered as Bridge calls, into DrawFeedAdListener calls. Code
 * 172101 passes the error code and message from slots 0 and 1 to onError. Code 172102 wraps each
 * Bridge in the list at slot 0 as a j and delivers the new list to onDrawFeedAdLoad. call always
 * returns null, and values() always reports the shared empty value set.
 */
package com.bytedance.sdk.openadsdk.g.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.c.a.a.j;

import protect.bridge.values.builder.core.impl.AdTemplateView;

import java.util.ArrayList;
import java.util.List;

public class a implements Bridge {
    private final TTAdNative.DrawFeedAdListener b;
    private ValueSet a;

    public a(TTAdNative.DrawFeedAdListener drawFeedAdListener) {
        this.b = drawFeedAdListener;
        this.a = AdTemplateView.EMPTY_VALUES;
    }

    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        List list;
        // With no listener, call returns before the switch and the hook.
        if (this.b == null) {
            return null;
        }

        switch (i) {
            case 172101:
                int intValue = valueSet.intValue(0);
                String message = valueSet.objectValue(1, String.class);
                this.b.onError(intValue, message);
                break;
            case 172102:
                List objectValue = valueSet.objectValue(0, List.class);
                // A missing list is treated as empty, so the listener receives an empty list
                // rather than null.
                if (objectValue != null) {
                    list = objectValue;
                } else {
                    list = new ArrayList(0);
                }
                List<TTDrawFeedAd> newList = new ArrayList<>();
                // Each element is cast to Bridge; an element of any other type throws
                // ClassCastException here, before the listener is called.
                for (Bridge next : (List<Bridge>) list) {
                    newList.add(new j(next));
                }
                this.b.onDrawFeedAdLoad(newList);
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
