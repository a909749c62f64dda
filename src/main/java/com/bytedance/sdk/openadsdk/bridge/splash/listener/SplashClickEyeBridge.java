/*
 * Forwards Bridge calls to a CSJSplashAd.SplashClickEyeListener. Code 113101 wraps the first
 * ValueSet object in a SplashAdHandle for ready-to-show, and 113102 and 113103 report a click and
 * a close with no arguments. Every call that passes the null-listener check then goes to
 * dispatchExtra, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.splash.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper.SplashAdHandle;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class SplashClickEyeBridge implements Bridge {

    private ValueSet valueSet;
    private final CSJSplashAd.SplashClickEyeListener splashClickEyeListener;

    public SplashClickEyeBridge(CSJSplashAd.SplashClickEyeListener splashClickEyeListener) {
        this.splashClickEyeListener = splashClickEyeListener;
        this.valueSet = AdTemplateView.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (splashClickEyeListener == null) {
            return null;
        }
        // The nested checks map 113101 to ready-to-show, 113102 to click and 113103 to close. Any
        // other code triggers no listener call.
        if (method != 113101) {
            if (method != 113102) {
                if (method == 113103) {
                    splashClickEyeListener.onSplashClickEyeClose();
                }
            } else {
                splashClickEyeListener.onSplashClickEyeClick();
            }
        } else {
            SplashAdHandle adHandle = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
            splashClickEyeListener.onSplashClickEyeReadyToShow(adHandle);
        }
        // This runs after the listener callback, and also for codes that trigger no callback.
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
