package app.draw.ui;

import android.widget.ProgressBar;
import androidx.annotation.Nullable;

import com.guard.text.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;

import ad.cache.AdCacheManager;
import ad.cache.ReportEvent;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.trace.dispatch.TraceDispatcher;
import app.sdk.content.core.module.events.LoadedEvent;
import app.sdk.init.AppContextHolder;
import app.profile.model.FeedItem;
import app.sdk.content.core.module.settings.DeviceIdProvider;
import app.cache.util.DebugLog;
import app.cache.util.FeatureGate;
import app.sdk.content.core.module.util.FeedLoader;
import app.sdk.content.core.module.util.ScreenUtils;
import app.cache.util.ToastHelper;
import app.text.decrypt.StringDecrypt;
import java.util.ArrayList;
import java.util.List;

public class DrawFragment extends BaseDetailFragment implements FeedLoader.Callback, DrawItemHost {

    public String mGroupId;
    public String mChannelId;
    public DrawHelper drawHelper;
    public ReportEvent mDrawRequest;
    public ReportEvent mHostRef;
    public ReportEvent mLoadHelper;
    public DPWidgetDrawParams drawParams;

    public DPRefreshLayout2 refreshLayout;
    public VerticalViewPager viewPager;
    public ProgressBar progressBar;
    public DPErrorView errorView;

    public int feedMode = 0;
    public int contentHeight;
    public int currentPosition;
    public boolean canLoadMore = true;
    public boolean firstLoadPending = false;
    public boolean isLoadingMore = false;
    public boolean hasError = false;

    public final List<FeedItem> drawItems = new ArrayList<>();
    public AdUnit adapter;
    @Nullable
    public BaseAdLoader feedParams;
    public Evaluator adInserter = new Evaluator();

    public final void setupAdRequests() {
        String adSlot = "";
        String nativeAdSlot = "";
        if (drawParams == null) {
            if (feedParams != null) {
                adSlot = feedParams.name;
            }
        } else {
            adSlot = drawParams.mAdCodeId;
        }
        if (drawParams == null) {
            if (feedParams != null) {
                nativeAdSlot = feedParams.action;
            }
        } else {
            nativeAdSlot = drawParams.mNativeAdCodeId;
        }

        // switch to the live ad code ids
        if (feedMode == 100 && drawParams != null) {
            adSlot = drawParams.mLiveAdCodeId;
            nativeAdSlot = drawParams.mLiveNativeAdCodeId;
        }
        if (drawParams != null && drawParams.mDrawContentType == 2) {
            adSlot = drawParams.mLiveAdCodeId;
            nativeAdSlot = drawParams.mLiveNativeAdCodeId;
        }

        int feedType = FeatureGate.isSameAdCode(adSlot, nativeAdSlot) ? 4 : 1;
        String activeSlot = feedType == 4 ? nativeAdSlot : adSlot;
        
        int count = 0;
        int level = 0;
        if (drawParams != null) {
            count = drawParams.mAdOffset;
            level = drawParams.hashCode();
        }

        ReportEvent feedEvent = ReportEvent.create(mChannelId);
        feedEvent.setLabel(activeSlot);
        feedEvent.setLevel(level);
        feedEvent.setMessage(mGroupId);
        feedEvent.setType(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())));
        feedEvent.setParams(feedParams != null ? feedParams.params : null);
        feedEvent.setCount(NumberUtils.toInt(count));
        mLoadHelper = feedEvent;

        AdCacheManager.getInstance().loadAd(feedType, mLoadHelper, drawParams == null ? null : drawParams.mAdListener);
        
        if (!FeatureGate.isLiveFeed(feedMode)) {
            AdCacheManager.getInstance().hasItemAt(mLoadHelper, 0);
        }
        AdCacheManager.getInstance().preload(feedType, mLoadHelper, drawParams == null ? null : drawParams.mAdListener);

        ReportEvent drawEvent = ReportEvent.create(mChannelId);
        drawEvent.setLabel(DeviceIdProvider.getInstance().getDeviceId());
        drawEvent.setParams(feedParams != null ? feedParams.params : null);
        drawEvent.setLevel(level);
        int drawWidth = (ScreenUtils.px2dp(ScreenUtils.getScreenWidth(getViewContext())) * 4) / 5;
        drawEvent.setType(drawWidth);
        drawEvent.setMessage(mGroupId);
        mDrawRequest = drawEvent;
        AdCacheManager.getInstance().preload(6, mDrawRequest, drawParams == null ? null : drawParams.mAdListener);

        ReportEvent headerEvent = ReportEvent.create(mChannelId);
        headerEvent.setLabel(DeviceIdProvider.getInstance().getAltDeviceId());
        headerEvent.setParams(feedParams != null ? feedParams.params : null);
        headerEvent.setLevel(level);
        int headerWidth = (ScreenUtils.px2dp(ScreenUtils.getScreenWidth(getViewContext())) * 2) / 3;
        headerEvent.setType(headerWidth);
        headerEvent.setMessage(mGroupId);
        mHostRef = headerEvent;
        AdCacheManager.getInstance().preload(2, mHostRef, drawParams == null ? null : drawParams.mAdListener);
    }

    @Override
    public void onDataLoaded(int errorCode, boolean refreshed, boolean hasMore, List data) {
        if ((errorCode == -4 || errorCode == -1) && !hasMore) {
            ToastHelper.showText(getHostContext(), getHostActivity().getString(R.string.ttdp_str_network_error_retry));
        }

        if (refreshed) {
            if (this.drawParams != null && this.drawParams.mListener != null) {
                try {
                    this.drawParams.mListener.onDPRefreshFinish();
                    DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 68), StringDecrypt.decrypt(new byte[]{}, 217));
                } catch (Throwable th) {
                    DebugLog.e(StringDecoder.decodeBytes(new byte[]{}, 65), StringDecoder.decodeBytes(new byte[]{}, 249), th);
                }
            }
        }
        refreshLayout.setRefreshing(false);

        if (firstLoadPending && data != null && !data.isEmpty() && !isLoadingMore) {
            isLoadingMore = true;
            int position = adapter.getPageIndex(currentPosition + 1);
            adInserter.onLoaded(((DrawPresenter) presenter).getItemId(), drawItems.size(), position);
        }

        if (refreshed) {
            canLoadMore = true;
            if (data != null && !data.isEmpty()) {
                boolean isInitialLoad = firstLoadPending && !isLoadingMore;
                Runnable onComplete = new Runnable() {
                    @Override
                    public void run() {
                        if (!isInitialLoad && adapter.getItems() != null) {
                            try {
                                for (Object item : adapter.getItems()) {
                                    if (item instanceof FeedItem) {
                                        FeedItem feedItem = (FeedItem) item;
                                        if (feedItem.getLiveView() != null || feedItem.getAdView() != null) {
                                            feedItem.releaseMedia();
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                // ignore
                            }
                        }
                        if (viewPager.getCurrentItem() != 0) {
                            viewPager.IiILLIIil(0, false);
                        }
                    }
                };

                if (isInitialLoad) {
                    onComplete.run();
                    adapter.appendItems(data);
                } else {
                    adapter.setItems(data, onComplete);
                }

                if (viewPager.getCurrentItem() == 0) {
                    onPageSelectedAt(viewPager.getCurrentItem());
                }
            }
        } else if (data != null && !data.isEmpty()) {
            adapter.appendItems(data);
        }

        if (adapter != null) {
            errorView.ILLlLIllLl1l(adapter.getCount() <= 0);
        }

        if (data != null && !data.isEmpty()) {
            firstLoadPending = false;
            hasError = false;
        }

        if (feedParams != null && !feedParams.hasItems() && adapter.getCount() != 0) {
            if (feedMode == 3 || 
                feedMode == 12 || 
                feedMode == 13 || 
                feedMode == 4 || 
                feedMode == 10) {
                
                FeedItem currentItem = null;
                for (Object item : adapter.getItems()) {
                    if (item instanceof FeedItem && ((FeedItem) item).isCurrent()) {
                        currentItem = (FeedItem) item;
                        break;
                    }
                }
                if (currentItem != null) {
                    TraceDispatcher.getInstance().post(new LoadedEvent(currentItem));
                }
            }
        }
        updateStatusText();
    }

    @Override
    public void setLoading(boolean loading) {
        if (refreshLayout != null) {
            refreshLayout.setLoading(loading);
        }
    }

}
