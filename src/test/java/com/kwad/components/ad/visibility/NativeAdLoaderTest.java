/*
 * Checks both loadNativeAd entry points, one taking a KsScene and one taking a response text. A
 * listener keeps the loaded ads and records each error as code and message. Each test idles the
 * main looper before reading the two lists.
 */
package com.kwad.components.ad.visibility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.network.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The native-ad loader asks the ad service for a scene's ads, or reads them from a response, and hands them on. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    private final List<KsNativeAd> loaded = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final KsLoadManager.NativeAdListener listener = new KsLoadManager.NativeAdListener() {
        @Override
        public void onError(int code, String msg) {
            errors.add(code + " " + msg);
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> ads) {
            loaded.addAll(ads);
        }
    };

    @Test
    public void sceneIsLoadedAsNativeAdsOfItsPosition() {
        // A scene for position 7001 that asks for 2 ads must yield 2 NativeAdImpl items whose
        // template carries posId 7001, adStyle 10000 and that scene.
        KsScene scene = new KsScene.Builder(7001L).adNum(2).build();
        NativeAdLoader.loadNativeAd(scene, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded.size());
        NativeAdImpl ad = (NativeAdImpl) loaded.get(0);
        assertEquals(7001L, ad.adTemplate.posId);
        assertEquals(10000, ad.adTemplate.adStyle);
        assertEquals(7001L, ad.adTemplate.mAdScene.posId);
    }

    @Test
    public void responseErrorsReachTheListener() {
        NativeAdLoader.loadNativeAd("", listener);
        // Four bad responses go in this order: empty text, result 40001 with its message, result 1
        // with no ads, and text that is not JSON. errors keeps that order, and the empty and
        // result-1 cases give the same error.
        NativeAdLoader.loadNativeAd("{\"result\":40001,\"errorMsg\":\"no fill\"}", listener);
        NativeAdLoader.loadNativeAd("{\"result\":1}", listener);
        NativeAdLoader.loadNativeAd("not json", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(e.azA.errorCode + " " + e.azA.msg, errors.get(0));
        assertEquals("40001 no fill", errors.get(1));
        assertEquals(e.azA.errorCode + " " + e.azA.msg, errors.get(2));
        assertEquals(e.azz.errorCode + " " + e.azz.msg, errors.get(3));
        assertEquals(0, loaded.size());
    }
}
