/*
 * Turns Bridge calls into CSJSplashAd.SplashAdListener callbacks. Codes 111101, 111102 and 111103
 * wrap the first ValueSet object in a SplashAdHandle and report show, click or close. Close also
 * passes along an int close type. Every call that gets past the null-listener check then goes to
 * dispatchExtra, and call always returns null. values() returns the shared default set assigned in
 * the constructor.
 */
package com.bytedance.sdk.openadsdk.bridge.splash.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper.SplashAdHandle;

import protect.bridge.values.builder.core.impl.AdTemplateView;

public class SplashAdBridge implements Bridge {

    private ValueSet valueSet;
    private final CSJSplashAd.SplashAdListener splashListener;

    public SplashAdBridge(CSJSplashAd.SplashAdListener splashListener) {
        this.splashListener = splashListener;
        this.valueSet = AdTemplateView.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (splashListener == null) {
            return null;
        }

        switch (method) {
            case 111101:
                SplashAdHandle adHandle111101 = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
                splashListener.onSplashAdShow(adHandle111101);
                break;

            case 111102:
                SplashAdHandle adHandle111102 = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
                splashListener.onSplashAdClick(adHandle111102);
                break;

            case 111103:
                SplashAdHandle adHandle111103 = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
                // Index 1 holds the close type, which is forwarded unchanged.
                int closeType = valueSet.intValue(1);
                splashListener.onSplashAdClose(adHandle111103, closeType);
                break;
        }
        // This runs after the listener callback, and also for codes the switch does not recognize.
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
