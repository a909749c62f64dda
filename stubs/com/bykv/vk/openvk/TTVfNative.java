/* Stand-in for the Pangle "Vf" (com.bykv) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.bykv.vk.openvk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/** Loads ads for a slot: each request is filled with the slot's count of placeholder ads, on the main thread. */
public class TTVfNative {
    private final Context context;

    public TTVfNative(Context context) {
        this.context = context;
    }

    private static <T> List<T> fill(VfSlot slot, java.util.function.Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < (slot == null ? 1 : slot.getAdCount()); i++) ads.add(ad.get());
        return ads;
    }

    /**
     * Every load here succeeds and onError is never called; the SDK requests ads for the slot's
     * code id and can fail or find no ad.
     */
    public void loadVfList(VfSlot slot, final VfListListener listener) {
        final List<TTVf> ads = fill(slot, TTVf::new);
        PlaceholderAd.post(() -> listener.onVfLoad(ads));
    }

    public void loadDrawVfList(VfSlot slot, final DrawVfListListener listener) {
        final List<TTDrawVf> ads = fill(slot, TTDrawVf::new);
        PlaceholderAd.post(() -> listener.onDrawVfLoad(ads));
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(VfSlot slot, final NtExpressVfListener listener) {
        final List<TTNtExpressObject> ads = fill(slot, TTNtExpressObject::new);
        PlaceholderAd.post(() -> {
            listener.onNtExpressVfLoad(ads);
            listener.onNtExpressVfAdLoad(ads);
        });
    }

    public void loadRdVideoVr(VfSlot slot, final RdVideoVfListener listener) {
        final TTRdVideoObject ad = new TTRdVideoObject();
        PlaceholderAd.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    public interface VfListListener {
        void onError(int code, String message);

        void onVfLoad(List<TTVf> ads);
    }

    public interface DrawVfListListener {
        void onError(int code, String message);

        void onDrawVfLoad(List<TTDrawVf> ads);
    }

    /** Its callers listen to some of these only. */
    public interface NtExpressVfListener {
        default void onError(int code, String message) {
        }

        default void onNoAd(int code, String message) {
        }

        default void onNtExpressVfLoad(List<TTNtExpressObject> ads) {
        }

        default void onNtExpressVfAdLoad(List<TTNtExpressObject> ads) {
        }
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        default void onRewardVideoAdLoad(TTRdVideoObject ad) {
        }

        void onRewardVideoCached();
    }
}
