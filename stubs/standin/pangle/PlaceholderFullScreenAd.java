/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import standin.ad.PlaceholderAd;

/** A full-screen video: shown full screen; closing it completes the video and closes the ad. */
public class PlaceholderFullScreenAd extends PlaceholderBid implements TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        PlaceholderAd.showFullScreen(activity,
                () -> {
                    if (l != null) l.onAdShow();
                },
                () -> {
                    if (l != null) l.onAdVideoBarClick();
                },
                () -> {
                    if (l == null) return;
                    l.onVideoComplete();
                    l.onAdClose();
                });
    }
}
