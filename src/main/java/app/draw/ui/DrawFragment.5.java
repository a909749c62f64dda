package app.draw.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;

import ad.cache.ReportEvent;
import app.cache.util.ItemFinder;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;
import app.cache.util.WeakHandler;
import app.config.AppConfig;
import app.event.EventLogger;
import app.pager.adapter.DrawGuideView;
import app.preload.ItemPreloader;
import app.profile.model.FeedItem;
import app.report.ui.ReportFragment;
import app.sdk.init.SdkUtils;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import app.ui.base2.ConnectionReceiver;
import java.util.ArrayList;
import java.util.List;

// Fragment hosting the vertically paged draw video feed.
public class DrawFragment extends NewsBasePackage.BaseDetailFragment implements WeakHandler.Callback2,
        LiveVideoController {

    public String pendingText = StringDecrypt.decrypt2(new byte[]{}, 174);
    public final List<FeedItem> drawItems = new ArrayList<>();
    public ViewExposureChecker loadingView;
    public DrawGuideView guideView;
    public DrawPagerAdapter adapter;
    public ReportFragment reportFragment;
    public VerticalViewPager viewPager;
    public DPErrorView errorView;
    public DPRefreshLayout2 refreshLayout;
    public ProgressBar progressBar;
    public TextView mEmptyText;

    public int currentPosition;
    public boolean canLoadMore = true;
    public DrawTracker adInserter = new DrawTracker();
    public boolean firstLoadPending = false;
    public boolean resumed;

    public DPWidgetDrawParams drawParams;
    @Nullable
    public RequestBuilder feedParams;
    public ReportEvent mainEvent;
    public ReportEvent reportEvent;
    public ReportEvent mHostRef;
    public int contentHeight;
    public String mGroupId;
    public String mChannelId;
    public int feedMode = 0;
    public long refreshDelay;
    public boolean mFirstPageLoaded = false;
    public boolean mShowTabBar = true;
    public int lastRefreshTime = AppConfig.getInstance().getRefreshInterval();
    public boolean hintSuppressed = false;
    public boolean mIsDestroyed = false;
    public boolean loaded = false;


    public DrawFeedController buildParams() {
        DrawFeedController paramsFeed = new DrawFeedController();
        paramsFeed.setDrawParams(drawParams);
        paramsFeed.setReportEvents(mainEvent, reportEvent, mHostRef);
        paramsFeed.setFeedMode(feedMode);
        paramsFeed.setGroupId(mGroupId);
        paramsFeed.setChannelId(mChannelId);
        paramsFeed.setTag(feedParams != null ? feedParams.tag : null);
        paramsFeed.setParams(feedParams != null ? feedParams.params : null);
        paramsFeed.setRefreshDelay(refreshDelay);
        return paramsFeed;
    }

    public final void findStatusText() {
        if (containerView instanceof ViewGroup) {
            mEmptyText = SdkUtils.addHintView((ViewGroup) containerView);
        }
    }

    public final void updateStatusText() {
        try {
            if (mEmptyText != null) {
                mEmptyText.setText(currentPosition + StringDecrypt.decrypt2(new byte[]{}, 121) + adapter.getCount());
                final Object obj = adapter.getItem(currentPosition);
                if (obj instanceof FeedItem) {
                    final FeedItem fx = (FeedItem) obj;
                    mEmptyText.append(StringDecoder.decodeBytes(new byte[]{}, 115));
                    mEmptyText.append(StringDecrypt.decrypt2(new byte[]{}, 243) + fx.getDisplayInfo());
                    final FeedItem fp = fx.getPrevItem();
                    final FeedItem fn = fx.getNextItem();
                    mEmptyText.append(StringDecoder.decodeBytes(new byte[]{}, 191));
                    mEmptyText.append(StringDecrypt.decrypt2(new byte[]{}, 186) + (fp == null ? StringDecrypt.decrypt2(new byte[]{}, 245) : StringDecrypt.decrypt2(new byte[]{}, 103)) + StringDecoder.decodeBytes(new byte[]{}, 245) + (fn == null ? StringDecoder.decodeBytes(new byte[]{}, 228) : StringDecoder.decodeBytes(new byte[]{}, 79)));
                }
            }
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        ConnectionReceiver.addListener(pageRowCount);
        if (canLoadMore) {
            canLoadMore = false;
            if (viewPager != null && viewPager.getCurrentItem() == 0) {
                selectPage(0);
            }
        } else if (adapter != null) {
            if (reportFragment == null && !hintSuppressed) {
                adapter.reloadIfNeeded();
            }
        }
        if (loadingView != null && feedMode == 0) {
            loadingView.startPolling(mChannelId);
        }
        if (NetworkUtils.hasActiveConnection(getSafeContext())) {
            if (adapter != null && adapter.getCount() <= 0
                    && feedMode != 2 && clickCount != null) {
                if (feedParams == null || !feedParams.hasItems()) {
                    ((DrawFeedController) clickCount).setLoadingState(false);
                }
            }
        }
        if (feedMode != 2
                && lastRefreshTime != AppConfig.getInstance().getRefreshInterval()) {
            if (clickCount != null) {
                ((DrawFeedController) clickCount).setLoadingState(false);
            }
            lastRefreshTime = AppConfig.getInstance().getRefreshInterval();
        }
        final FeedItem topItem = feedParams != null && feedParams.hasItems() ? feedParams.items.get(0) : null;
        if (mGroupId != null && drawParams != null) {
            if (mShowTabBar) {
                EventLogger.reportWithDefaults(mGroupId, topItem, feedMode, mChannelId,
                        contentHeight, feedParams != null ? feedParams.params : null);
                mShowTabBar = false;
            } else {
                EventLogger.reportWithDefaults(mGroupId, null, -1, mChannelId,
                        contentHeight, feedParams != null ? feedParams.params : null);
            }
        }

    }

    public final void applyPageKey() {
        mGroupId = ItemFinder.findPrimaryValue(mChannelId);
        if (TextUtils.isEmpty(mGroupId)) {
            mGroupId = StringDecoder.decodeBytes(new byte[]{}, 211);
        }
        if (mainEvent != null) {
            mainEvent.setMessage(mGroupId);
        }
        if (reportEvent != null) {
            reportEvent.setMessage(mGroupId);
        }
        if (mHostRef != null) {
            mHostRef.setMessage(mGroupId);
        }
        if (clickCount != null) {
            ((DrawFeedController) clickCount).setGroupId(mGroupId);
            ((DrawFeedController) clickCount).setReportEvents(mainEvent, reportEvent, mHostRef);
        }
        if (adapter != null) {
            adapter.setGroupId(mGroupId);
            adapter.setReportEvents(mainEvent, reportEvent, mHostRef);
        }
        if (loadingView != null) {
            loadingView.setSceneId(mGroupId);
        }
        if (adInserter != null) {
            adInserter.reset();
            adInserter.bind(mChannelId, mGroupId, feedParams != null ? feedParams.params : null);
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw;
    }

    public final void selectPage(int position) {
        if (position == 0 && !resumed) {
            if (canLoadMore) {
                return;
            }
        }
        if (!mIsDestroyed && !firstLoadPending && adapter.getCount() > 0 && position == 0) {
            mIsDestroyed = true;
            final Object obj = adapter.getItem(0);
            if (obj instanceof FeedItem && ((FeedItem) obj).isPreloaded()) {
                final long refreshDelayValue = AppConfig.getInstance().getRefreshDelay();
                if (refreshDelayValue > 0) {
                    pageSizeKb.sendEmptyMessageDelayed(100, refreshDelayValue);
                }
            }
        }
        currentPosition = position;
        final int childCount = viewPager.getChildCount();
        final Object obj = adapter.getItem(position);
        for (int i = 0; i < childCount; i++) {
            View content = viewPager.getChildAt(i);
            if (content.getTag() instanceof PageItemHolder) {
                PageItemHolder holder = (PageItemHolder) content.getTag();
                if (position == holder.getPosition()) {
                    if (adapter != null) {
                        adapter.notifyItemSelected(position, holder, hintSuppressed);
                    }
                    if (holder instanceof DrawItemHolder) {
                        canLoadMore = false;
                    }
                    break;
                }
            }
        }
        if (obj instanceof FeedItem) {
            final ItemPreloader fv = ItemPreloader.create();
            fv.setItem((FeedItem) obj);
            fv.bindView();
        }
    }

    // 100: load the held-back items into the adapter; 101: show the network error toast.
    @Override
    public void onMessage(android.os.Message message) {
        if (message.what == 100) {
            if (!mFirstPageLoaded && !drawItems.isEmpty()) {
                firstLoadPending = true;
                if (adapter != null) {
                    pendingText = StringDecrypt.decrypt2(new byte[]{}, 226);
                    adapter.loadItems(drawItems, null);
                    if (viewPager.getCurrentItem() == 0) {
                        selectPage(viewPager.getCurrentItem());
                    }
                }
            }
        } else if (message.what == 101) {
            ToastHelper.showWithType(getActivity(), getContext().getString(R.string.ttdp_str_network_error), DPToastType.NETWORK_ERROR);
        }
    }

    @Override
    public Object getItem(int position) {
        return adapter != null ? adapter.getItem(position) : null;
    }
}
