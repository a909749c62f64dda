/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;
import com.qq.e.standin.PlaceholderBid;

import standin.ad.PlaceholderAd;

/** An interstitial placeholder, shown over the activity and closed with its Close button. */
public class UnifiedInterstitialAD extends PlaceholderBid {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        final AdError error = loadError();
        PlaceholderAd.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        if (!isValid()) {
            PlaceholderAd.post(() -> listener.onNoAD(new AdError(4014, "no ad to show")));
            return;
        }
        loaded = false;
        PlaceholderAd.showFullScreen(activity,
                () -> {
                    listener.onADOpened();
                    listener.onADExposure();
                },
                listener::onADClicked,
                listener::onADClosed);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }
}
