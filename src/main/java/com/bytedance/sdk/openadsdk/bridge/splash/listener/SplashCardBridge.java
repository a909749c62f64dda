/*
 * Routes Bridge calls to a CSJSplashAd.SplashCardListener. Code 121201 wraps the first ValueSet
 * object as a SplashAdHandle for ready-to-show, while 112102 and 112103 report a click and a close
 * with no arguments. Any other code reaches only dispatchExtra, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.splash.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper.SplashAdHandle;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class SplashCardBridge implements Bridge {

    private ValueSet valueSet;
    private final CSJSplashAd.SplashCardListener splashCardListener;

    public SplashCardBridge(CSJSplashAd.SplashCardListener splashCardListener) {
        this.splashCardListener = splashCardListener;
        // Every instance starts with the shared default ValueSet that values() returns.
        this.valueSet = AdTemplateView.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (splashCardListener == null) {
            return null;
        }

        // The nested inequality checks act as a switch. Ready-to-show uses 121201, not the 1121xx
        // series of the other two codes.
        if (method != 112102) {
            if (method != 112103) {
                if (method == 121201) {
                    SplashAdHandle adHandle = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
                    splashCardListener.onSplashCardReadyToShow(adHandle);
                }
            } else {
                splashCardListener.onSplashCardClose();
            }
        } else {
            splashCardListener.onSplashCardClick();
        }
        // This is reached after any callback and for unmatched codes, but not when the listener is
        // null.
        dispatchExtra(method, valueSet, cls);
        return null;
    }

    public void dispatchExtra(int method, ValueSet valueSet, Class cls) {
        // Extension point for subclasses; does nothing by default.
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
