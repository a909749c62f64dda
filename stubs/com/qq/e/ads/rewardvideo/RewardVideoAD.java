/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.standin.PlaceholderBid;

import java.util.HashMap;

import standin.ad.PlaceholderAd;

/**
 * A reward video placeholder, shown over the context (when it is an activity, else the one given to showAD);
 * closing it completes the video, earns the reward and closes the ad.
 */
public class RewardVideoAD extends PlaceholderBid {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
        standin.ad.CurrentActivity.track(context);
    }

    public void loadAD() {
        final AdError error = loadError();
        PlaceholderAd.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        showAD(context instanceof Activity ? (Activity) context : standin.ad.CurrentActivity.get());
    }

    public void showAD(Activity activity) {
        loaded = false;
        boolean shown = PlaceholderAd.showFullScreen(activity,
                () -> {
                    listener.onADShow();
                    listener.onADExpose();
                },
                listener::onADClick,
                () -> {
                    listener.onVideoComplete();
                    listener.onReward(new HashMap<>());
                    listener.onADClose();
                });
        if (!shown) PlaceholderAd.post(() -> listener.onError(new AdError(4014, "no activity to show the ad in")));
    }
}
