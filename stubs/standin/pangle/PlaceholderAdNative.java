/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/**
 * Fills each request with placeholder ads, on the main thread, once the SDK has started; before that the request
 * fails with code {@link #NOT_STARTED}, as the SDK's own does.
 */
public class PlaceholderAdNative implements TTAdNative {
    public static final int NOT_STARTED = 40000;
    private final Context context;

    public PlaceholderAdNative(Context context) {
        this.context = context;
    }

    private boolean fails(final ErrorSink sink) {
        if (TTAdSdk.isInitSuccess()) return false;
        PlaceholderAd.post(() -> sink.fail(NOT_STARTED, "sdk not started"));
        return true;
    }

    private interface ErrorSink {
        void fail(int code, String msg);
    }

    @Override
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeout) {
        // The slot and the timeout are ignored in this stub: once the SDK has started, the load
        // succeeds on the next main-thread turn.
        if (fails((c, m) -> listener.onSplashLoadFail(new CSJAdError(c, m)))) return;
        final PlaceholderSplashAd ad = new PlaceholderSplashAd(context);
        PlaceholderAd.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        if (fails(listener::onError)) return;
        final PlaceholderRewardAd ad = new PlaceholderRewardAd();
        PlaceholderAd.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (fails(listener::onError)) return;
        final PlaceholderFullScreenAd ad = new PlaceholderFullScreenAd();
        PlaceholderAd.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        if (fails(listener::onError)) return;
        final List<TTFeedAd> ads = new ArrayList<>();
        // This stub serves exactly getAdCount() ads, so a count of 0 gives an empty list, unlike
        // the SDK, which may return fewer ads than asked for.
        for (int i = 0; i < slot.getAdCount(); i++) ads.add(new PlaceholderFeedAd(context, slot));
        PlaceholderAd.post(() -> listener.onFeedAdLoad(ads));
    }

    @Override
    public void loadNativeAd(AdSlot slot, final NativeAdListener listener) {
        if (fails(listener::onError)) return;
        final List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) ads.add(new PlaceholderFeedAd(context, slot));
        PlaceholderAd.post(() -> listener.onNativeAdLoad(ads));
    }

    @Override
    public void loadDrawFeedAd(AdSlot slot, final DrawFeedAdListener listener) {
        if (fails(listener::onError)) return;
        final List<TTDrawFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) ads.add(new PlaceholderFeedAd(context, slot));
        PlaceholderAd.post(() -> listener.onDrawFeedAdLoad(ads));
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, final NativeExpressAdListener listener) {
        if (fails(listener::onError)) return;
        final List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) ads.add(new PlaceholderExpressAd(context));
        PlaceholderAd.post(() -> listener.onNativeExpressAdLoad(ads));
    }
}
