/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.standin.PlaceholderBid;

import standin.ad.PlaceholderAd;

/** A splash placeholder: shown in the given container, clicked on a tap, dismissed after its countdown (3 s). */
public class SplashAD extends PlaceholderBid {
    public static final long COUNTDOWN_MILLIS = 3000;
    private final Context context;
    private final SplashADListener listener;
    private boolean dismissed;

    /**
     * posId and fetchDelay are ignored in this stub.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        final AdError error = loadError();
        PlaceholderAd.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showFullScreenAd(ViewGroup container) {
        if (container == null || !isValid()) return;
        View view = PlaceholderAd.view(container.getContext(), listener::onADClicked);
        PlaceholderAd.onFirstAttach(view, () -> {
            listener.onADPresent();
            listener.onADExposure();
            // Ticks only once in this stub, where the real SDK ticks as the countdown runs.
            listener.onADTick(COUNTDOWN_MILLIS);
            PlaceholderAd.postDelayed(() -> {
                if (dismissed) return;
                dismissed = true;
                listener.onADDismissed();
            }, COUNTDOWN_MILLIS);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
