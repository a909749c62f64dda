/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.qq.e.standin.PlaceholderBid;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/** Loads self-rendered ads: each request is filled with the asked count of placeholder ads (title Ad, no images). */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    /**
     * The context and posId are ignored in this stub, unlike the real SDK, which loads ads for
     * that placement id.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        final AdError error = PlaceholderBid.loadError();
        final List<NativeUnifiedADData> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) ads.add(new Data());
        PlaceholderAd.post(() -> {
            if (error != null) listener.onNoAD(error);
            else listener.onADLoaded(ads);
        });
    }

    static final class Data extends PlaceholderBid implements NativeUnifiedADData {
        private NativeADEventListener eventListener;

        Data() {
            loaded = true;
        }

        /**
         * Title, description, button text, icon URL and pattern type are fixed in this stub, where
         * the real SDK returns the loaded ad's content.
         */
        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getDesc() {
            return "Ad";
        }

        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "Ad";
        }

        @Override
        public int getAdPatternType() {
            return 4;
        }

        @Override
        public List<String> getImgList() {
            return new ArrayList<>();
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                                 List<View> clickViews) {
            if (container == null) return;
            Runnable expose = () -> {
                if (eventListener != null) eventListener.onADExposed();
            };
            if (container.isAttachedToWindow()) PlaceholderAd.post(expose);
            else PlaceholderAd.onFirstAttach(container, expose);
            if (clickViews != null) {
                for (View v : clickViews) {
                    if (v != null) v.setOnClickListener(view -> {
                        if (eventListener != null) eventListener.onADClicked();
                    });
                }
            }
        }

        @Override
        public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
            if (view == null) return;
            view.removeAllViews();
            view.addView(PlaceholderAd.view(view.getContext(), null));
            if (listener != null) PlaceholderAd.post(() -> {
                listener.onVideoInit();
                listener.onVideoReady();
            });
        }

        @Override
        public void bindImageViews(List<ImageView> views, int defaultImageRes) {
            if (views == null) return;
            for (ImageView v : views) {
                if (v != null) v.setBackgroundColor(PlaceholderAd.AD_COLOR);
            }
        }
    }
}
