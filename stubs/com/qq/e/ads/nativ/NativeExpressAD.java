/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.standin.PlaceholderBid;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/** Loads template ads: each request is filled with the asked count of placeholder views. */
public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    /**
     * Size and position id are ignored here, unlike the GDT SDK, which requests ads by them.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    NativeExpressADListener listener() {
        return listener;
    }

    /**
     * Ignored here; the GDT SDK applies it to loaded videos.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        final AdError error = PlaceholderBid.loadError();
        final List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) views.add(new NativeExpressADView(context, this));
        PlaceholderAd.post(() -> {
            if (error != null) listener.onNoAD(error);
            else listener.onADLoaded(views);
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
