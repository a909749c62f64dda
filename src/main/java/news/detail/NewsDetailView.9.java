package news.detail;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdViewUtil;
import ad.cache.ReportEvent;
import app.draw.ui.DrawCommentFragment2;
import app.trace.dispatch.TraceDispatcher;
import sdk.dp.internal.core.base.fragment.DPPlayerDetailBaseFragment;
import app.sdk.init.LuckViewProvider;
import sdk.dp.internal.core.base.player.VideoAdController;
import app.cache.util.DebugLog;
import app.webview.client.WebViewHelper;
import app.text.decrypt.StringDecrypt;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailView extends DPPlayerDetailBaseFragment implements ListUpdater {
    // 外部传入参数聚合对象
    @NonNull
    public final NewsInfoBuilder params;

    public ReportEvent adSlot;
    public FrameLayout adContainer;

    public final void loadAd() {
        if (isCacheReady()) return;
        if (adShown) return;

        AdItem ad = this.adController;
        if (ad == null) {
            ad = AdCacheManager.getInstance().pollItem(adSlot);
            if (ad == null) {
                return;
            }
            this.adController = ad;
        }
        adShown = true;
        View adView = ad.getAdView();
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdViewUtil.centerChildLayout(adContainer);
        }
        ad.showAd(requireActivity(), new AdItem.AdItemActivityListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(int code, String message) {
                getAdContainer(NewsDetailView.this).setVisibility(View.GONE);
            }
        });
    }

    // 卡片在页面上停留的长度
    public long totalStayTime = 0;
    public long lastResumeTime = 0;
    // 记录是否已经销毁了
    public boolean destroyed = false;
    public boolean exitReported = false;

    public TaskReporter detailLoader;
    public long maxPositionMs = 0;
    @Override
    public void onLeave() {
        super.onLeave();
        if (lastResumeTime > 0) {
            totalStayTime += (System.currentTimeMillis() - lastResumeTime);
            lastResumeTime = 0;
        }
        // 统计进度
        reportProgress(true);
        // 详情停留时长统计
        TaskReporter record = this.detailLoader;
        if (record != null) {
            if (record.reportFinish(totalStayTime)) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecrypt.decrypt2(new byte[]{}, 64), this.params.info.getItemId());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 152), this.params.newsId);
                params.put(StringDecoder.decodeBytes(new byte[]{}, 20), this.detailLoader.getStatusLabel());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 90), this.params.info.getTitle());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 233), this.params.info.getSource());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 189), this.params.info.getAuthor());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 96), this.params.info.getPublishTime());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 64), this.params.info.getCoverUrl());
                if (this.params.info.getVideoInfo() != null) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 200), this.params.info.getVideoInfo().getDuration());
                }
                params.put(StringDecoder.decodeBytes(new byte[]{}, 104), this.params.info.getLanguage());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 99), this.params.info.getRegion());
                if (this.params != null && this.params.newsParams != null) {
                    IDPNewsListener listener = this.params.newsParams.mListener;
                    if (listener != null) {
                        listener.onDPNewsDetailExit(params);
                    }
                }
                IDPLuckListener luckListener = LuckViewProvider.clickListener;
                if (luckListener != null) {
                    luckListener.onDPNewsDetailExit(params);
                }
            }
        }
        if (playerView != null) {
            playerView.Il11ll1Ii1();
        }
        if (!exitReported) {
            if (this.params != null && this.params.newsParams != null && this.params.newsParams.mListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decodeBytes(new byte[]{}, 32), this.params.info.getItemId());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 126), this.params.newsId);
                params.put(StringDecoder.decodeBytes(new byte[]{}, 81), this.detailLoader.getStatusLabel());
                this.params.newsParams.mListener.onDPNewsDetailExitOnce(params);
            }
        }
        TraceDispatcher.getInstance().unregister(syncOffset);
        if (videoAdController != null) {
            videoAdController.destroy();
        }
        WebViewHelper.clearActivityView(this.getContext(), this.webView);
        WebViewHelper.releaseWebView(this.webView);
        webView = null;
        bannerAdController = null;
        if (adController != null) {
            adController.release();
            adController = null;
        }
        contentLoader = null;
    }

    public final void reportProgress(boolean needListener) {
        if (maxPositionMs < playerView.getCurrentPosition() && maxPositionMs != Integer.MAX_VALUE) {
            maxPositionMs = playerView.getCurrentPosition();
        }
        long duration = (playerView != null ? playerView.getDuration() : 0);
        long durationW = (playerView != null ? playerView.getWatchedDuration() : 0);
        long watchedMs = 0;
        if (duration != 0) {
            watchedMs = durationW;
        }
        float progress = (duration == 0) ? 0F : ((float) maxPositionMs) / duration;
        int videoProgress = Math.min(Float.valueOf(progress * 100).intValue(), 100);
        if (needListener) {
            if (this.params != null && this.params.newsParams != null && this.params.newsParams.mListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecrypt.decrypt2(new byte[]{}, 86), this.params.info.getItemId());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 203), videoProgress);
                params.put(StringDecoder.decodeBytes(new byte[]{}, 213), this.params.newsId);
                params.put(StringDecrypt.decrypt2(new byte[]{}, 193), this.detailLoader.getStatusLabel());
                this.params.newsParams.mListener.onDPNewsOtherB(params);
            }
        }
        // 视频进度统计
        if (this.detailLoader != null && this.detailLoader.reportProgress(duration, durationW, maxPositionMs)) {
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecrypt.decrypt2(new byte[]{}, 220), this.params.info.getItemId());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 180), this.params.newsId);
            params.put(StringDecoder.decodeBytes(new byte[]{}, 121), this.detailLoader.getStatusLabel());

            params.put(StringDecoder.decodeBytes(new byte[]{}, 164), videoProgress);
            params.put(StringDecrypt.decrypt2(new byte[]{}, 39), watchedMs);
            params.put(StringDecrypt.decrypt2(new byte[]{}, 179), this.params.info.getTitle());
            params.put(StringDecoder.decodeBytes(new byte[]{}, 52), this.params.info.getSource());
            params.put(StringDecoder.decodeBytes(new byte[]{}, 16), this.params.info.getAuthor());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 234), this.params.info.getPublishTime());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 92), this.params.info.getCoverUrl());
            if (this.params.info.getVideoInfo() != null) {
                params.put(StringDecoder.decodeBytes(new byte[]{}, 146), this.params.info.getVideoInfo().getDuration());
            }
            params.put(StringDecrypt.decrypt2(new byte[]{}, 233), this.params.info.getLanguage());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 209), this.params.info.getRegion());
            if (this.params != null && this.params.newsParams != null) {
                IDPNewsListener listener = this.params.newsParams.mListener;
                if (listener != null) {
                    listener.onDPVideoOver(params);
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 180), StringDecoder.decodeBytes(new byte[]{}, 134) + params.toString());
                }
            }
            IDPLuckListener luckListener = LuckViewProvider.clickListener;
            if (luckListener != null) {
                luckListener.onDPVideoOver(params);
            }
        }
    }

    @Override
    public void updateList(List list) {}

    public DrawCommentFragment2 contentLoader;

    public boolean adShown = false;
    public DPWebView webView;
    public AdItem bannerAdController;
    public AdItem adController;
    public DPPlayerView playerView;
    public JsBridge interactiveAd;
    public DPDetailVideoLayout videoLayout;
    public VideoAdController videoAdController;
    public DPScrollerLayout scrollerLayout;
    public DPNewsStatusView statusView;

}
