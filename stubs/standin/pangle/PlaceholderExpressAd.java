/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import standin.ad.PlaceholderAd;

/**
 * A template (express) ad: render() makes its placeholder view and reports it rendered; it is shown once on the screen
 * and clicked on a tap. As an interstitial it shows full screen and is dismissed with its Close button.
 */
public class PlaceholderExpressAd extends PlaceholderBid implements TTNativeExpressAd {
    private final Context context;
    private View view;
    private ExpressAdInteractionListener listener;

    public PlaceholderExpressAd(Context context) {
        this.context = context;
    }

    @Override
    public void render() {
        final View v = getExpressAdView();
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onRenderSuccess(v, v.getWidth(), v.getHeight());
        });
    }

    @Override
    public View getExpressAdView() {
        if (view == null) {
            view = PlaceholderAd.view(context, () -> {
                if (listener != null) listener.onAdClicked(view, 2);
            });
            PlaceholderAd.onFirstAttach(view, () -> {
                if (listener != null) listener.onAdShow(view, 2);
            });
        }
        return view;
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        PlaceholderAd.showFullScreen(activity,
                () -> {
                    if (listener != null) listener.onAdShow(null, 3);
                },
                () -> {
                    if (listener != null) listener.onAdClicked(null, 3);
                },
                () -> {
                    if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
                });
    }
}
