/*
 * Checks how SplashLoadBridge turns numbered calls into CSJSplashAdListener calls: 114102 to a
 * load success, 114104 to a render success, 114103 to a load failure and 114105 to a render
 * failure. Each call's argument set holds one or more Bridge objects, and their own values carry
 * the ad's or the error's fields. The listener writes one label per callback into calls and keeps
 * the last error. The tests can therefore check both the order of the callbacks and the error's
 * code and message.
 */
package com.bytedance.sdk.openadsdk.bridge.splash.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import protect.bridge.values.builder.core.impl.AdTemplateView;

/** The SDK piece that turns the plug-in's numbered splash calls into the app's splash listener calls. */
@RunWith(RobolectricTestRunner.class)
public class SplashLoadBridgeTest {
    private final List<String> calls = new ArrayList<>();
    private CSJAdError error;

    private final TTAdNative.CSJSplashAdListener listener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd ad) {
            calls.add("loaded");
        }

        @Override
        public void onSplashLoadFail(CSJAdError e) {
            calls.add("failed");
            error = e;
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            calls.add("rendered");
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError e) {
            calls.add("render failed");
            error = e;
        }
    };

    /**
     * Returns a Bridge whose values() give the set passed in and whose call always returns null,
     * so only these values matter to the tests.
     */
    private static Bridge bridgeWith(ValueSet values) {
        return new Bridge() {
            @Override
            public <T> T call(int id, ValueSet v, Class<T> type) {
                return null;
            }

            @Override
            public ValueSet values() {
                return values;
            }
        };
    }

    /**
     * Puts each argument at its own position, starting at 0; for example, args(0, 5700) gives 0 at
     * index 0 and 5700 at index 1.
     */
    private static ValueSet args(Object... values) {
        AdTemplateView builder = AdTemplateView.create(values.length);
        for (int i = 0; i < values.length; i++) builder.put(i, values[i]);
        return builder.build();
    }

    @Test
    public void loadAndRenderOfACurrentAdReachTheListener() {
        SplashLoadBridge bridge = new SplashLoadBridge(listener);
        Bridge ad = bridgeWith(args(0, 5700));

        assertNull(bridge.call(114102, args(ad), Void.class));
        bridge.call(114104, args(ad), Void.class);

        assertEquals(List.of("loaded", "rendered"), calls);
    }

    @Test
    public void anOldAdIsNotReportedLoaded() {
        // This is the same load call as the first test, but with 5600 instead of 5700 in the ad's
        // values, and it must not reach onSplashLoadSuccess.
        new SplashLoadBridge(listener).call(114102, args(bridgeWith(args(0, 5600))), Void.class);

        assertEquals(List.of(), calls);
    }

    @Test
    public void failuresCarryTheirCodeAndMessage() {
        SplashLoadBridge bridge = new SplashLoadBridge(listener);
        bridge.call(114103, args(bridgeWith(args(40020, "no fill"))), Void.class);

        assertEquals(List.of("failed"), calls);
        assertNotNull(error);
        assertEquals(40020, error.getCode());
        assertEquals("no fill", error.getMsg());

        // A render failure takes two bridges, the ad and then the error. The error's code 5
        // replaces the earlier 40020 in the error field.
        bridge.call(114105, args(bridgeWith(args(0, 5700)), bridgeWith(args(5, "render"))), Void.class);
        assertEquals(List.of("failed", "render failed"), calls);
        assertEquals(5, error.getCode());
    }
}
