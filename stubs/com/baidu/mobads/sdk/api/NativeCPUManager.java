/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.ad.PlaceholderAd;

/**
 * Loads a page of a content feed (news and videos of a channel, with ads among them). The stand-in has no content
 * server: a page holds one placeholder ad item (type ad, title Ad, no images), and a request without an app id
 * (appsid) fails.
 */
public class NativeCPUManager {
    public static final int NO_APP_ID = 1001;
    private final String appsid;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    /**
     * The request is stored, but no load here reads its settings.
     */
    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    /**
     * The timeout is kept but never applied; a load here cannot time out, unlike the SDK's
     * requests.
     */
    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    /**
     * The page and channel id are ignored, unlike the SDK, which loads that page of that channel;
     * with showAd false the list here is empty, where the SDK would still return content items.
     */
    public void loadAd(int page, int channelId, boolean showAd) {
        PlaceholderAd.post(() -> {
            if (listener == null) return;
            if (appsid == null || appsid.isEmpty()) {
                listener.onAdError("no app id", NO_APP_ID);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            if (showAd) items.add(new AdItem());
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String msg, int errorCode);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener listener);

        void onExitLp();
    }

    public interface DataPostBackListener {
        void postback(org.json.JSONObject data);
    }

    static final class AdItem implements IBasicCPUData {
        @Override
        public String getType() {
            return "ad";
        }

        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getDesc() {
            return "Ad";
        }

        @Override
        public String getAuthor() {
            return "";
        }

        @Override
        public String getUpdateTime() {
            return "";
        }

        @Override
        public String getContentClickUrl() {
            return "";
        }

        @Override
        public boolean isNeedDownloadApp() {
            return false;
        }

        @Override
        public String getBaiduLogoUrl() {
            return "";
        }

        @Override
        public String getBrandName() {
            return "Ad";
        }

        @Override
        public long getHotId() {
            return -1;
        }

        @Override
        public String getHotWord() {
            return "";
        }

        @Override
        public String getImage() {
            return null;
        }

        @Override
        public double getScore() {
            return 0;
        }

        @Override
        public List<String> getImageUrls() {
            return new ArrayList<>();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return new ArrayList<>();
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        /**
         * The body is empty here, so no click or exposure is tracked and the callback is never
         * called; the SDK tracks both for the registered views.
         */
        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                               CpuNativeStatusCB callback) {
        }
    }
}
