/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd extends KsBiddingAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
