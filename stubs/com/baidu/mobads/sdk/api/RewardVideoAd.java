/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.ad.CurrentActivity;
import standin.ad.PlaceholderAd;

/** A reward video shown over the activity in front; closing it completes the video and earns the reward. */
public class RewardVideoAd extends PlaceholderBaiduAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
        CurrentActivity.track(context);
    }

    public void load() {
        PlaceholderAd.post(() -> {
            if (!canServe()) {
                listener.onAdFailed("sdk not initialized (" + NOT_INITIALIZED + ")");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        loaded = false;
        boolean shown = PlaceholderAd.showFullScreen(CurrentActivity.get(), listener::onAdShow, listener::onAdClick,
                () -> {
                    listener.playCompletion();
                    listener.onRewardVerify(true);
                    listener.onAdClose(1f);
                });
        if (!shown) PlaceholderAd.post(() -> listener.onAdFailed("no activity to show the ad in"));
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }
}
