/* Part of the stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: its placeholder ad. */
package standin.kwad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.List;

import standin.ad.CurrentActivity;
import standin.ad.PlaceholderAd;

/**
 * One placeholder serves every format: a splash view closed after its countdown (3 s), full-screen video and
 * interstitial ads shown over the activity and closed with their Close button (a reward video earns its reward
 * then), and a self-rendered ad (name Ad, one image, no URL).
 */
public class PlaceholderKsAd implements KsSplashScreenAd, KsRewardVideoAd, KsFullScreenVideoAd, KsInterstitialAd,
        KsNativeAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    public Integer bidEcpm;
    public AdExposureFailedReason exposureFailedReason;
    private KsRewardVideoAd.RewardAdInteractionListener rewardListener;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;
    private KsInterstitialAd.AdInteractionListener interstitialListener;

    @SuppressWarnings("unchecked")
    public static <T> List<T> fill(KsScene scene) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < (scene == null ? 1 : scene.getAdNum()); i++) ads.add((T) new PlaceholderKsAd());
        return ads;
    }

    @Override
    public int getECPM() {
        // A fixed -1 in this stub, unlike the SDK, which reports the ad's own price here.
        return -1;
    }

    @Override
    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    @Override
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        // The reason is only stored in this stub and sent nowhere, unlike the SDK, which reports
        // the failed exposure.
        exposureFailedReason = reason;
    }

    @Override
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = PlaceholderAd.view(context, listener::onAdClicked);
        final boolean[] ended = {false};
        PlaceholderAd.onFirstAttach(view, () -> {
            listener.onAdShowStart();
            PlaceholderAd.postDelayed(() -> {
                if (ended[0]) return;
                ended[0] = true;
                listener.onAdShowEnd();
            }, COUNTDOWN_MILLIS);
        });
        return view;
    }

    @Override
    public void setRewardAdInteractionListener(KsRewardVideoAd.RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final KsRewardVideoAd.RewardAdInteractionListener l = rewardListener;
        boolean shown = PlaceholderAd.showFullScreen(orCurrent(activity),
                () -> {
                    if (l != null) l.onVideoPlayStart();
                },
                () -> {
                    if (l != null) l.onAdClicked();
                },
                () -> {
                    if (l == null) return;
                    l.onVideoPlayEnd();
                    l.onRewardVerify();
                    l.onPageDismiss();
                });
        if (!shown && l != null) PlaceholderAd.post(() -> l.onVideoPlayError(-1, 0));
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        final FullScreenVideoAdInteractionListener l = fullScreenListener;
        boolean shown = PlaceholderAd.showFullScreen(orCurrent(activity),
                () -> {
                    if (l != null) l.onVideoPlayStart();
                },
                () -> {
                    if (l != null) l.onAdClicked();
                },
                () -> {
                    if (l == null) return;
                    l.onVideoPlayEnd();
                    l.onPageDismiss();
                });
        if (!shown && l != null) PlaceholderAd.post(() -> l.onVideoPlayError(-1, 0));
    }

    @Override
    public void setAdInteractionListener(KsInterstitialAd.AdInteractionListener listener) {
        interstitialListener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final KsInterstitialAd.AdInteractionListener l = interstitialListener;
        boolean shown = PlaceholderAd.showFullScreen(orCurrent(activity),
                () -> {
                    if (l != null) l.onAdShow();
                },
                () -> {
                    if (l != null) l.onAdClicked();
                },
                () -> {
                    if (l == null) return;
                    l.onAdClosed();
                    l.onPageDismiss();
                });
        if (!shown && l != null) PlaceholderAd.post(() -> l.onVideoPlayError(-1, 0));
    }

    private static Activity orCurrent(Activity activity) {
        return activity != null ? activity : CurrentActivity.get();
    }

    @Override
    public String getProductName() {
        return "Ad";
    }

    @Override
    public String getAdDescription() {
        return "Ad";
    }

    @Override
    public String getAppIconUrl() {
        return "";
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public List<KsImage> getImageList() {
        // The single image here has an empty URL, zero width and height and isValid false, unlike
        // the SDK's ads, whose images carry the creative.
        List<KsImage> images = new ArrayList<>();
        images.add(new KsImage() {
            @Override
            public String getImageUrl() {
                return "";
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
        return images;
    }

    @Override
    public String getAdSourceLogoUrl(int style) {
        return "";
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           final KsNativeAd.AdInteractionListener listener) {
        if (container == null || listener == null) return;
        if (container.isAttachedToWindow()) PlaceholderAd.post(() -> listener.onAdShow(this));
        else PlaceholderAd.onFirstAttach(container, () -> listener.onAdShow(this));
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
    }

    /**
     * The listener is ignored in this stub, so no video playback callback ever arrives.
     */
    @Override
    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    @Override
    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return PlaceholderAd.view(context, null);
    }
}
