/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import standin.ad.PlaceholderAd;

/** A reward video: shown full screen; closing it completes the video, earns the reward and closes the ad. */
public class PlaceholderRewardAd extends PlaceholderBid implements TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        boolean shown = PlaceholderAd.showFullScreen(activity,
                () -> {
                    if (l != null) l.onAdShow();
                },
                () -> {
                    if (l != null) l.onAdVideoBarClick();
                },
                () -> {
                    if (l == null) return;
                    l.onVideoComplete();
                    l.onRewardVerify(true, 1, "", 0, "");
                    l.onRewardArrived(true, 0, new Bundle());
                    l.onAdClose();
                });
        if (!shown && l != null) PlaceholderAd.post(l::onVideoError);
    }
}
