package news.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringguard.runtime.StringDecoder;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;

import app.web.bridge.JsBridge;
import app.cache.util.DebugLog;
import solvevik.core.internal.module.base.luck.LuckManager;
import app.profile.model.FeedItem;
import app.profile.model.LazyJsonItem;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;
import app.net.response.DataResponse;
import solvevik.core.internal.module.base.settings.SettingsStore;
import solvevik.core.internal.module.base.trace.TraceManager;
import app.webview.listener.WebChromeClientBridge;
import app.webview.listener.WebViewClientBridge;
import app.webview.client.WebSettingsConfigurator;
import solvevik.guard.text.codec.impl.TextDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情
 */
public class NewsDetailView extends BaseDetailFragment implements AdListener {
    
    @NonNull
    public final AdUnit params;
    
    public JsBridge interactiveAd;
    public AdContext detailLoader;
    public DetailController detailController;
    public TextView titleView;
    public TextView sourceView;
    public TextView infoView;
    public String contentUrl;
    public DPWebView webView;
    public DPScrollerLayout scrollerLayout;
    public DPPlayerView playerView;
    public int webViewHeight;
    public int titleOffset;
    public int screenHeight;
    
    public boolean isLoading = false;
    public boolean backPressed = false;
    public boolean deviceId;
    public boolean hasAd;
    public boolean hasComment;
    public int loadAttempts = 0;
    public boolean isDestroyed = false;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        loadAttempts = 0;
        backPressed = false;
        try {
            detailLoader = new AdContext(params.position, params.adContext, params.placement, params.codeId, params.getSourceType(), params.getPosition(), getPlaybackPosition(), params.getCallbackRef());
        } catch (Throwable e) {
            DebugLog.d(TextDecoder.decode(new byte[]{}, 190), TextDecoder.decode(new byte[]{}, 226));
        }
        if (detailLoader != null && detailLoader.isValid()) {
            Map<String, Object> value = new HashMap<>();
            value.put(StringDecoder.decodeBytes(new byte[]{}, 252), params.adContext.getAdId());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 94), params.position);
            value.put(StringDecoder.decodeBytes(new byte[]{}, 144), detailLoader.getRequestId());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 121), params.adContext.getStartTime());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 85), params.adContext.getEndTime());
            value.put(TextDecoder.decode(new byte[]{}, 116), params.adContext.getRequestId());
            value.put(TextDecoder.decode(new byte[]{}, 72), params.adContext.getSlotType());
            value.put(TextDecoder.decode(new byte[]{}, 250), params.adContext.getTitle());
            value.put(TextDecoder.decode(new byte[]{}, 47), params.adContext.getSource());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 162), params.adContext.getAuthor());
            if (params.adContext.getVideoInfo() != null) {
                value.put(TextDecoder.decode(new byte[]{}, 177), params.adContext.getVideoInfo().getDuration());
            }
            value.put(TextDecoder.decode(new byte[]{}, 35), params.adContext.getStartTime());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 106), params.adContext.getCategory());
            if (params != null && params.newsParams != null && params.newsParams.mListener != null) {
                params.newsParams.mListener.onDPNewsDetailEnter(value);
            }
            if (LuckManager.clickListener != null) {
                LuckManager.clickListener.onDPNewsDetailEnter(value);
            }
        }
        TraceManager.getInstance().register(syncOffset);
        initHandlers();
        hasAd = SettingsStore.getInstance().isDeviceIdEnabled();
        deviceId = SettingsStore.getInstance().isAdVisible();
        hasComment = SettingsStore.getInstance().isCommentEnabled();
    }

    @Override
    public FeedVideoHost getItemInfo() {
        return getDetailItem();
    }

    public final void initWebView() {
        WebSettingsConfigurator webSettingsCompat = WebSettingsConfigurator.create(getActivity());
        webSettingsCompat.setHardwareLayer(false);
        webSettingsCompat.setSupportZoom(false);
        webSettingsCompat.apply(webView);
        webView.setWebViewClient(new WebViewClientBridge(deviceIdProvider));
        webView.setWebChromeClient(new WebChromeClientBridge(deviceIdProvider));
        JsBridge jsBridge = JsBridge.create(webView);
        jsBridge.setCallback(activityBinding);
        interactiveAd = jsBridge;
    }

    public final void reportVideoPlay() {
        if (detailLoader != null && detailLoader.isReady()) {
            Map<String, Object> map = new HashMap<>();
            map.put(TextDecoder.decode(new byte[]{}, 76), params.adContext.getAdId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 12), params.position);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 124), detailLoader.getRequestId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 40), params.adContext.getRequestId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 59), params.adContext.getSlotType());
            map.put(TextDecoder.decode(new byte[]{}, 144), params.adContext.getTitle());
            map.put(TextDecoder.decode(new byte[]{}, 115), params.adContext.getSource());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 82), params.adContext.getAuthor());
            if (params.adContext.getVideoInfo() != null) {
                map.put(TextDecoder.decode(new byte[]{}, 76), params.adContext.getVideoInfo().getDuration());
            }
            map.put(TextDecoder.decode(new byte[]{}, 191), params.adContext.getStartTime());
            map.put(TextDecoder.decode(new byte[]{}, 14), params.adContext.getCategory());
            if (params != null && params.newsParams != null && params.newsParams.mListener != null) {
                params.newsParams.mListener.onDPVideoPlay(map);
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 219) + map.toString());
            }
            if (LuckManager.clickListener != null) {
                LuckManager.clickListener.onDPVideoPlay(map);
            }
        }
    }

    public final void loadRelatedVideos() {
        if (params != null) {
            FeedItem feedItem = params.adContext;
            if (feedItem != null && feedItem.getAdInfo() != null) {
                AppServiceFacade.getInstance().requestData(null, params.adContext.getAdInfo(), new ResultCallback<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse item) {
                        // Ignore the result once the host activity is finishing
                        if (getActivity() == null || !getActivity().isFinishing()) {
                            setLoading(NewsDetailView.this, false);
                            try {
                                LazyJsonItem videoInfo = item.getRawAdInfo();
                                if (videoInfo != null && videoInfo.getText() != null && videoInfo.getUrl() != null && (getAdHolder(NewsDetailView.this).adContext.getTitleInfo() == null || TextUtils.isEmpty(getAdHolder(NewsDetailView.this).adContext.getTitleInfo().getText()) || videoInfo.getText().equals(getAdHolder(NewsDetailView.this).adContext.getTitleInfo().getText()))) {
                                    getAdHolder(NewsDetailView.this).adContext.setAdInfo(videoInfo);
                                    refreshViews(NewsDetailView.this);
                                }
                            } catch (Throwable e) {}
                        }
                    }

                    @Override
                    public void onError(int code, String message, DataResponse response) {
                        setLoading(NewsDetailView.this, true);
                        progressTracker(NewsDetailView.this).notifyError(code, message, null);
                        setRefreshing(NewsDetailView.this, false);
                    }
                });
            }
        }
    }
}
