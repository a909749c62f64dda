/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import standin.ad.PlaceholderAd;

/** A splash placeholder: shown once on the screen, clicked on a tap, closed after its countdown (3 s). */
public class PlaceholderSplashAd extends PlaceholderBid implements CSJSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    private final Context context;
    private View view;
    private SplashAdListener listener;
    private boolean closed;

    public PlaceholderSplashAd(Context context) {
        this.context = context;
    }

    @Override
    public View getSplashView() {
        if (view == null && context != null) {
            view = PlaceholderAd.view(context, () -> {
                if (listener != null) listener.onSplashAdClick(this);
            });
            PlaceholderAd.onFirstAttach(view, () -> {
                if (listener != null) listener.onSplashAdShow(this);
                PlaceholderAd.postDelayed(this::close, COUNTDOWN_MILLIS);
            });
        }
        return view;
    }

    private void close() {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, 1);
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
