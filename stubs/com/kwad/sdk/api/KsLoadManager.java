/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api;

import java.util.List;

import standin.ad.PlaceholderAd;

/**
 * Loads ads for a scene: each request is filled with the scene's count of placeholder ads, on the main thread, once
 * the SDK has started; before that the request fails with code {@link #NOT_STARTED}.
 */
public class KsLoadManager {
    public static final int NOT_STARTED = 40003;

    private static boolean fails(Failure failure) {
        if (KsAdSDK.isStarted()) return false;
        PlaceholderAd.post(() -> failure.onError(NOT_STARTED, "sdk not started"));
        return true;
    }

    private interface Failure {
        void onError(int code, String msg);
    }

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        if (fails(listener::onError)) return;
        PlaceholderAd.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new standin.kwad.PlaceholderKsAd());
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        if (fails(listener::onError)) return;
        // The scene's position id plays no part here: the ads are placeholders built from the
        // scene alone, where the real SDK asks its ad server for ads of that position.
        final List<KsRewardVideoAd> ads = standin.kwad.PlaceholderKsAd.fill(scene);
        PlaceholderAd.post(() -> {
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        if (fails(listener::onError)) return;
        final List<KsFullScreenVideoAd> ads = standin.kwad.PlaceholderKsAd.fill(scene);
        PlaceholderAd.post(() -> {
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        if (fails(listener::onError)) return;
        final List<KsInterstitialAd> ads = standin.kwad.PlaceholderKsAd.fill(scene);
        PlaceholderAd.post(() -> {
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, final NativeAdListener listener) {
        if (fails(listener::onError)) return;
        final List<KsNativeAd> ads = standin.kwad.PlaceholderKsAd.fill(scene);
        PlaceholderAd.post(() -> listener.onNativeAdLoad(ads));
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }
}
