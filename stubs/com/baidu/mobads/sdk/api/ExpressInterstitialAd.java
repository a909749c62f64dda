/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.ad.CurrentActivity;
import standin.ad.PlaceholderAd;

/** An interstitial shown over the activity in front and closed with its Close button. */
public class ExpressInterstitialAd extends PlaceholderBaiduAd {
    private final Context context;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        CurrentActivity.track(context);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ExpressInterstitialListener l = listener;
        PlaceholderAd.post(() -> {
            if (l == null) return;
            if (!canServe()) {
                l.onNoAd(NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            loaded = true;
            l.onADLoaded();
            l.onAdCacheSuccess();
        });
    }

    public void show() {
        final ExpressInterstitialListener l = listener;
        if (l == null) return;
        loaded = false;
        android.app.Activity activity = context instanceof android.app.Activity ? (android.app.Activity) context
                : CurrentActivity.get();
        boolean shown = PlaceholderAd.showFullScreen(activity, l::onADExposed, l::onAdClick, l::onAdClose);
        if (!shown) PlaceholderAd.post(l::onADExposureFailed);
    }
}
