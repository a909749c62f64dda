/* Stand-in for the Pangle "Ob" (com.ttshell) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.ttshell.sdk.api;

import android.content.Context;

import com.ttshell.sdk.api.model.TTObSlot;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/** Loads ads for a slot: each load is filled with the slot's count of placeholder ads, on the main thread. */
public class TTObNative {
    private final Context context;

    public TTObNative(Context context) {
        this.context = context;
    }

    private static <T> List<T> fill(TTObSlot slot, java.util.function.Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < slot.getObCount(); i++) ads.add(ad.get());
        return ads;
    }

    /**
     * Makes no request and never calls onError, unlike the SDK, which loads from its server. The
     * code id and context are ignored, and the listener gets getObCount empty ads.
     */
    public void loadFeedOb(TTObSlot slot, final FeedObListener listener) {
        final List<TTFeedOb> ads = fill(slot, TTFeedOb::new);
        PlaceholderAd.post(() -> listener.onFeedObLoad(ads));
    }

    public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(TTObSlot slot, final NativeExpressObListener listener) {
        final List<TTNativeExpressOb> ads = fill(slot, TTNativeExpressOb::new);
        PlaceholderAd.post(() -> listener.onNativeExpressObLoad(ads));
    }

    public void loadRewardVideoOb(TTObSlot slot, final RewardVideoObListener listener) {
        final TTRewardVideoOb ad = new TTRewardVideoOb();
        PlaceholderAd.post(() -> {
            listener.onRewardVideoObLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    public interface FeedObListener {
        void onError(int code, String message);

        void onFeedObLoad(List<TTFeedOb> ads);
    }

    public interface NativeExpressObListener {
        void onError(int code, String message);

        void onNativeExpressObLoad(List<TTNativeExpressOb> ads);
    }

    public interface RewardVideoObListener {
        void onError(int code, String message);

        void onRewardVideoObLoad(TTRewardVideoOb ad);

        void onRewardVideoCached();
    }
}
