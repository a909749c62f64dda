/*
 * Translates Bridge calls into TTAdNative.CSJSplashAdListener load and render callbacks: 114102
 * load success, 114103 load failure, 114104 render success and 114105 render failure. Ad objects
 * are wrapped in SplashAdHandle and error objects in SplashLoadError. On load success, an int read
 * from the ad bridge's own values decides the path: below 5700, a no-argument method found by
 * reflection on the listener's class is called instead of onSplashLoadSuccess. Every call then
 * goes to dispatchExtra and returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.splash.loader;

import com.b.x.StringDecoder;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper.SplashAdHandle;
import com.bytedance.sdk.openadsdk.bridge.splash.loader.wrapper.SplashLoadError;

import protect.bridge.values.builder.core.impl.AdTemplateView;

import java.lang.reflect.Method;

public class SplashLoadBridge implements Bridge {

    private ValueSet valueSet;
    private final TTAdNative.CSJSplashAdListener csjListener;

    public SplashLoadBridge(TTAdNative.CSJSplashAdListener csjListener) {
        this.csjListener = csjListener;
        this.valueSet = AdTemplateView.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> cls) {
        if (csjListener == null) {
            return null;
        }
        switch (method) {
            case 114102:
                Bridge arg0 = valueSet.objectValue(0, Bridge.class);
                // The handle is built before the null check, but a null ad object produces no load
                // callback at all.
                SplashAdHandle adHandle = new SplashAdHandle(arg0);
                if (arg0 != null) {
                    try {
                        // For example, a value of 5800 takes onSplashLoadSuccess, while 5699 takes
                        // the reflective branch.
                        if (arg0.values().intValue(1) >= 5700) {
                            csjListener.onSplashLoadSuccess(adHandle);
                            break;
                        } else {
                            // Older ad versions: call a no-argument callback declared on the listener's own class.
                            Method method2 = csjListener.getClass().getDeclaredMethod(StringDecoder.decodeBytes(new byte[]{}, 128), new Class[0]);
                            // If the listener's concrete class does not itself declare the method,
                            // getDeclaredMethod throws NoSuchMethodException, and the catch below
                            // handles it.
                            if (method2 != null) {
                                method2.invoke(csjListener, new Object[0]);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Reflection failures, and exceptions from the listener callback, are
                        // printed and swallowed, so the listener gets no load callback.
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 114103:
                SplashLoadError splashLoadError = new SplashLoadError(valueSet.objectValue(0, Bridge.class));
                csjListener.onSplashLoadFail(splashLoadError);
                break;
            case 114104:
                SplashAdHandle splashAdHandle = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
                csjListener.onSplashRenderSuccess(splashAdHandle);
                break;
            case 114105:
                SplashAdHandle splashAdHandle2 = new SplashAdHandle(valueSet.objectValue(0, Bridge.class));
                // Render failure carries the ad at index 0 and the error at index 1.
                SplashLoadError loadError2 = new SplashLoadError(valueSet.objectValue(1, Bridge.class));
                csjListener.onSplashRenderFail(splashAdHandle2, loadError2);
                break;
        }
        // This runs after every handled code and after unknown codes alike.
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
