/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.ad.PlaceholderAd;

/** A splash placeholder: shown in the given container, clicked on a tap, dismissed after 3 s. */
public class SplashAd extends PlaceholderBaiduAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    private final SplashInteractionListener listener;
    private boolean dismissed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(() -> {
            if (!canServe()) {
                listener.onAdFailed("sdk not initialized (" + NOT_INITIALIZED + ")");
                return;
            }
            loaded = true;
            listener.onADLoaded();
        });
    }

    public void show(ViewGroup container) {
        if (container == null || !loaded) return;
        loaded = false;
        View view = PlaceholderAd.view(container.getContext(), listener::onAdClick);
        PlaceholderAd.onFirstAttach(view, () -> {
            listener.onAdPresent();
            listener.onAdExposed();
            PlaceholderAd.postDelayed(() -> {
                if (dismissed) return;
                dismissed = true;
                listener.onAdDismissed();
            }, COUNTDOWN_MILLIS);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        dismissed = true;
    }
}
