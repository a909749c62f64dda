/*
 * Receives dislike events as Bridge calls and turns them into DislikeInteractionCallback calls.
 * Code 244101 maps to onShow, 244102 maps to onSelected with the int, String and boolean read from
 * slots 0 to 2, and 244103 maps to onCancel. call always returns null, and values() always reports
 * the shared empty value set.
 */
package com.bytedance.sdk.openadsdk.f.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdDislike;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class a implements Bridge {
    private final TTAdDislike.DislikeInteractionCallback b;
    private ValueSet a;

    public a(TTAdDislike.DislikeInteractionCallback callback) {
        this.b = callback;
        this.a = AdTemplateView.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no callback, call returns before the switch, so the hook is skipped as well.
        if (b == null) {
            return null;
        }

        switch (i) {
            case 244101:
                b.onShow();
                break;
            case 244102:
                int reason = valueSet.intValue(0);
                String option = valueSet.objectValue(1, String.class);
                boolean enforce = valueSet.booleanValue(2);
                b.onSelected(reason, option, enforce);
                break;
            case 244103:
                b.onCancel();
                break;
        }

        // Runs after the callback for every code, including codes the switch does not handle.
        a(i, valueSet, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return this.a;
    }

    // Hook run after every call; empty by default.
    public void a(int i, ValueSet valueSet, Class cls) {
    }
}
