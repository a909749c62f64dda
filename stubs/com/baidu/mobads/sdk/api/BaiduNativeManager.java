/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/** Loads self-rendered feed ads: each request is filled with one placeholder ad (title Ad, no images). */
public class BaiduNativeManager {
    public BaiduNativeManager(android.content.Context context, String adPlaceId) {
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        // The request parameters and the ad place id are not read here, and the listener only ever
        // gets onNativeFail or onNativeLoad, never onNoAd; the SDK requests ads for its place id
        // over the network.
        PlaceholderAd.post(() -> {
            if (!PlaceholderBaiduAd.canServe()) {
                listener.onNativeFail(PlaceholderBaiduAd.NOT_INITIALIZED, "sdk not initialized", null);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new Response());
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNoAd(int code, String msg, NativeResponse response);

        void onNativeFail(int code, String msg, NativeResponse response);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    static final class Response extends PlaceholderBaiduAd implements NativeResponse {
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
        public String getImageUrl() {
            return "";
        }

        @Override
        public List<String> getMultiPicUrls() {
            return new ArrayList<>();
        }

        @Override
        public MaterialType getMaterialType() {
            return MaterialType.NORMAL;
        }

        @Override
        public String getBaiduLogoUrl() {
            return "";
        }

        @Override
        public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                               final AdInteractionListener listener) {
            if (container == null || listener == null) return;
            if (container.isAttachedToWindow()) PlaceholderAd.post(listener::onADExposed);
            else PlaceholderAd.onFirstAttach(container, listener::onADExposed);
            if (clickViews != null) {
                for (View v : clickViews) {
                    if (v != null) v.setOnClickListener(view -> listener.onAdClick());
                }
            }
        }
    }
}
