/*
 * Shows a scrollable news feed with ads: a RecyclerView backed by an AdLoader adapter,
 * pull-to-refresh and load-more views, and an AdStyleGroup presenter that fetches pages and
 * returns them through onResult. Each result picks a status toast, may be sent to the host
 * listener for filtering on a worker thread, and then replaces or extends the adapter's data.
 * Exposure time for each position is kept in three maps that fill as items scroll in and out and
 * are flushed on hide. initData sets channelCategory and tabType, which every later presenter call
 * passes on, and onShow starts the first refresh through loadAdIfNeeded.
 */
package app.feed.core.news.ui.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.core.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import app.feed.core.news.common.view.dislike.DislikeDialog;
import app.feed.core.news.common.view.dislike.DislikeManager;
import app.exposure.recycler.ExposureScrollListener;
import app.exposure.recycler.ExposureTracker;
import ad.cache.AdCacheManager;
import ad.cache.ReportEvent;
import app.feed.core.sdk.news.adapter.LiveCardAdapter;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import ad.cache.AdCache;
import app.feed.view.AdEventReporter;
import app.feed.view.AdLoader;
import app.feed.view.AdStyleGroup;
import app.feed.view.NewsListCallback;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.config7.AppConfig2;
import app.feed.core.news.ui.event.FeedCountEvent;
import app.feed.core.news.ui.event.FeedStateEvent;
import app.sdk.core.base.common.list.ItemViewHolder;
import app.sdk.init.AppContextHolder;
import app.sdk.init.LuckViewProvider;
import app.sdk.init.ViewExposureChecker;
import app.track.event.DurationEventReporter;
import app.profile.model.FeedItem;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;
import app.feed.core.news.ui.util.AdLogger;
import app.cache.util.FeatureGate;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastHelper;
import app.cache.util.WeakHandler;
import app.feed.core.news.ui.widget.DividerDecoration;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdTemplateView extends BaseDetailFragment implements NewsListCallback, WeakHandler.Callback2 {

    /**
     * Main-looper handler with this fragment as its callback, whose onMessage does nothing. It
     * hides the toast later and brings filter results back to the UI thread, and onDetached drops
     * everything still pending on it.
     */
    public final WeakHandler mainHandler = new WeakHandler(Looper.getMainLooper(), this);
    @NonNull
    public DPWidgetNewsParams newsParams;
    /**
     * Extra key/value data passed to the reporter, exposure checker, ad cache config and
     * stay-duration report; the constructor builds it once through initEventExtras.
     */
    public Map<String, Object> eventExtras;
    public String channelCategory;
    /**
     * True between onShow and onHide. markVisibleItems runs only while it is false,
     * reportVisibleItems only while it is true, and loadAdIfNeeded needs it true.
     */
    public boolean isFirstShow = false;
    /**
     * Set once loadAdIfNeeded issues the first refresh, so later onShow calls do not refresh
     * again; onDetached resets it.
     */
    public boolean dataLoaded = false;
    public boolean isViewCreated = false;
    /**
     * 1 when the fragment has arguments and 2 otherwise (see initData); 2 enables the luck view
     * and reaches the presenter as a boolean.
     */
    public int tabType = 1;
    public AdLoader feedView;
    public AdEventReporter adEventReporter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ViewExposureChecker exposureChecker;
    /**
     * Ad cache config built in initAdLoader and shared with the adapter and the presenter.
     */
    public AdCache reportEvent;
    public DPRefreshLayout refreshLayout;
    public DPNewsRefreshView refreshView;
    public DPNewsLoadMoreView loadMoreView;
    public DPNewsErrorView errorView;
    public DPLoadingView loadingView;

    /**
     * Wall-clock start time in ms for each visible position; 0 means timing was reset after a
     * report.
     */
    public Map<Integer, Long> startTimes = new HashMap<>();
    /**
     * Longest duration reported so far for each position.
     */
    public Map<Integer, Long> maxDurations = new HashMap<>();
    /**
     * Feed item id for each adapter position, read lazily from view tags by recordItemId.
     */
    public Map<Integer, Long> itemIds = new HashMap<>();

    public RelativeLayout errorToastLayout;
    public GradientDrawable toastBackground;
    public Button toastButton;
    /**
     * Feed mode seen at the last hide; onShow refreshes when the mode differs.
     */
    public int lastTabIndex = 1;
    /**
     * elapsedRealtime taken at onShow, or -1 when no stay is being timed.
     */
    public long resumeTime = -1;

    public AdTemplateView(@NonNull DPWidgetNewsParams params) {
        newsParams = params;
        initEventExtras();
    }

    /**
     * Returns -1 when no id was recorded for the position, for example when its view tag was not a
     * FeedItem.
     */
    public final long getItemId(int i) {
        Long itemId = itemIds.get(i);
        return itemId == null ? -1 : itemId;
    }

    /**
     * Holds a single entry whose value depends on newsParams.mIsOutside.
     */
    public final void initEventExtras() {
        eventExtras = new HashMap<>();
        eventExtras.put(
            StringDecrypt.decrypt2(new byte[]{}, 215),
            newsParams.mIsOutside ? StringDecoder.decodeBytes(new byte[]{}, 252) : StringDecrypt.decrypt2(new byte[]{},
                130));
    }

    /**
     * A null view removes the item at once with no dialog. Otherwise a dislike dialog is anchored
     * on the view, and the item is removed and a toast shown only when the user confirms.
     */
    public AdLoader.ClickListener itemClickListener = new AdLoader.ClickListener() {
        @Override
        public void onDislike(View view, final Object item) {
            if (view == null) {
                feedView.removeItem(item);
                return;
            }
            DislikeManager.getInstance().show(
                getHostActivity(), view, new DislikeDialog.Callback() {

                    @Override
                    public void onConfirm() {
                        feedView.removeItem(item);
                        ToastHelper.showText(getHostActivity(), AppContextHolder.getAppContext()
                            .getResources()
                            .getString(R.string.ttdp_dislike_toast));
                    }
                });
        }
    };

    /**
     * Applies count and state updates published through TraceDispatcher to the matching adapter
     * item, and ignores them while the fragment is not active. onAttached registers it and
     * onDetached unregisters it.
     */
    public final TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord flag) {
            if (!AdTemplateView.this.isActive()) {
                return;
            }
            if (flag instanceof FeedCountEvent) {
                FeedCountEvent countEvent = (FeedCountEvent) flag;
                if (feedView != null) {
                    feedView.setItemFlagA(countEvent.getItemId(), countEvent.getCount());
                }
            } else if (flag instanceof FeedStateEvent) {
                FeedStateEvent stateEvent = (FeedStateEvent) flag;
                if (feedView != null) {
                    feedView.setItemFlagB(stateEvent.getItemId(), stateEvent.getState());
                }
            }
        }
    };

    /**
     * Any full change, insertion or removal in the adapter recomputes the error view's tip;
     * initView registers this observer and onDetached removes it.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            updateEmptyState();
        }
    };

    // Starts the exposure timing of the items on screen while the page is not yet marked as shown.
    public final void markVisibleItems() {
        if (isFirstShow) {
            return;
        }

        if (layoutManager != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstPosition; i <= lastPosition; i++) {
                markItemExposed(i);
            }
        }
    }

    /**
     * Counterpart of markVisibleItems: while the page is marked shown, it reports the duration of
     * each visible position. onHide calls it before clearing the maps so no timing is lost.
     */
    public final void reportVisibleItems() {
        if (!isFirstShow) {
            return;
        }

        if (layoutManager != null) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();

            for (int i = firstPosition; i <= lastPosition; i++) {
                reportItemDuration(i);
            }
        }
    }

    /**
     * Starts the timer only when the position has none or it was reset to 0, so repeated exposure
     * callbacks do not move the start forward; it also caches the item id.
     */
    public final void markItemExposed(int position) {
        Long l = startTimes.get(position);
        if (l == null || l == 0) {
            startTimes.put(position, System.currentTimeMillis());
        }
        recordItemId(position);
    }

    // Reports how long the item was visible once that time exceeds one second, then resets its start time.
    public final void reportItemDuration(int position) {
        Long startTime = startTimes.get(position);
        // A position that was never started begins now, so its duration is 0 and nothing is
        // reported.
        if (startTime == null || startTime == 0) {
            startTime = System.currentTimeMillis();
            startTimes.put(position, startTime);
        }

        long duration = System.currentTimeMillis() - startTime;

        Long maxDuration = maxDurations.get(position);
        // The first call stores its duration as the initial maximum even when it is below the
        // threshold.
        if (maxDuration == null) {
            maxDuration = duration;
            maxDurations.put(position, maxDuration);
        }

        // Example: start 10 000, now 12 500 gives a duration of 2 500, which is over 1000, so the
        // maximum becomes max(2 500, previous), the report is sent, and the start resets to 0. A
        // span of 1000 ms or less keeps its start time and keeps accumulating.
        if (duration > 1000) {
            maxDuration = Math.max(duration, maxDuration);
            maxDurations.put(position, maxDuration);
            adEventReporter.reportIfValid(getItemId(position), duration, maxDuration,
                newsParams == null ? "" : newsParams.mScene);
            startTimes.put(position, 0L);
        }
    }

    /**
     * Ends both the refresh and the load-more spinner, whichever one started the request.
     */
    public final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    public final void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    public final void updateEmptyState() {
        // Skips the update when the adapter is not created yet or the host activity is gone or
        // finishing.
        if (feedView == null || getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }

        // The "no data" tip is used only for an empty adapter with a live connection; every other
        // case, including a non-empty adapter, gets the no-network tip, and the boolean passed
        // follows the same choice. The error view's visibility is not changed here.
        if (feedView.getItemCount() == 0 && NetworkUtils.hasActiveConnection(getHostContext())) {
            errorView.setTipText(getHostResources().getString(R.string.ttdp_news_no_data));
            errorView.ILLlLIllLl1l(true);
        } else {
            errorView.setTipText(getHostResources().getString(R.string.ttdp_news_no_network_tip));
            errorView.ILLlLIllLl1l(false);
        }
    }

    public final void setToastVisible(boolean visible) {
        // The toast is shown only when the refresh animation is enabled or the params are missing;
        // otherwise it stays hidden.
        if (newsParams == null || newsParams.mShowRefreshAnim) {
            errorToastLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            errorToastLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the presenter from the current params, category, reporter, a flag that is true for
     * tabType 2, and the extras, then attaches the ad cache config; onAttached applies the same
     * values again to an existing presenter.
     */
    public AdStyleGroup createListController() {
        AdStyleGroup controller = new AdStyleGroup();
        controller.setParams(newsParams, channelCategory, adEventReporter, tabType == 2, eventExtras);
        controller.setCurrentCache(reportEvent);
        return controller;
    }

    public final void showErrorToast() {
        toastButton.setText(getHostResources().getString(R.string.ttdp_news_error_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams(
            (int) getHostResources().getDimension(R.dimen.ttdp_news_error_toast_width),
            (int) getHostResources().getDimension(R.dimen.ttdp_news_toast_height)));
        // Colors come from AppConfig2 as strings; Color.parseColor throws IllegalArgumentException
        // on a string it cannot parse.
        toastButton.setTextColor(Color.parseColor(AppConfig2.getInstance().getErrorToastTextColor()));
        toastBackground.setColor(Color.parseColor(AppConfig2.getInstance().getErrorToastBgColor()));
        setToastVisible(true);
    }

    public final void showNoUpdateToast() {
        toastButton.setText(getHostResources().getString(R.string.ttdp_news_no_update_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams(
            (int) getHostResources().getDimension(R.dimen.ttdp_news_no_update_toast_width),
            (int) getHostResources().getDimension(R.dimen.ttdp_news_toast_height)));
        toastButton.setTextColor(Color.parseColor(AppConfig2.getInstance().getToastTextColor()));
        toastBackground.setColor(Color.parseColor(AppConfig2.getInstance().getToastBgColor()));
        setToastVisible(true);
    }

    public final void showUpdateToast(List data) {
        // A null list shows the error toast and stops here.
        if (data == null) {
            showErrorToast();
            return;
        }
        if (data.isEmpty()) {
            showNoUpdateToast();
        }

        String text;
        // Feed mode 1 picks the recommendation wording; in both wordings the count is data.size(),
        // so 8 new items put 8 in the text.
        if (AppConfig2.getInstance().getFeedMode() == 1) {
            text = String.format(getHostResources().getString(R.string.ttdp_news_update_toast_text_for_recommendation),
                data.size());
        } else {
            text = String.format(getHostResources().getString(R.string.ttdp_news_update_toast_text), data.size());
        }
        toastButton.setText(text);
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams(
            (int) getHostResources().getDimension(R.dimen.ttdp_news_update_toast_width),
            (int) getHostResources().getDimension(R.dimen.ttdp_news_toast_height)));
        toastButton.setTextColor(Color.parseColor(AppConfig2.getInstance().getToastTextColor()));
        toastBackground.setColor(Color.parseColor(AppConfig2.getInstance().getToastBgColor()));
        setToastVisible(true);
    }

    public final void scheduleEndRefresh() {
        // Hides the toast 1.5 s after posting; since it goes through mainHandler, onDetached
        // cancels it.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setToastVisible(false);
            }
        }, 1500);
    }

    /**
     * Finds the views, then installs the refresh and load-more listeners, the adapter with its
     * divider, exposure tracking and the retry action, and finally marks the view as created. The
     * toast button's background is cast to GradientDrawable, so any other drawable type throws
     * ClassCastException.
     */
    @Override
    @RequiresApi(api = 23)
    public void initView(View rootView) {
        if (tabType == 2) {
            setLuckView(LuckViewProvider.getLuckView(getHostContext(), DPLuck.SCENE_NEWS_FEED_ONE_TAB));
        }
        recyclerView = (RecyclerView) findView(R.id.ttdp_news_rv);
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_news_refresh_layout);
        errorView = (DPNewsErrorView) findView(R.id.ttdp_news_error_view);
        loadingView = (DPLoadingView) findView(R.id.ttdp_news_loading_view);

        errorToastLayout = (RelativeLayout) findView(R.id.ttdp_news_error_toast_layout);
        toastButton = (Button) findView(R.id.ttdp_news_error_toast_text);
        toastBackground = (GradientDrawable) toastButton.getBackground();

        // The pull-to-refresh listener and header are installed only with the refresh animation
        // enabled; load-more is installed in every case.
        if (newsParams != null && newsParams.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.Il11ll1Ii1_2() {
                @Override
                public void a() {
                    ((AdStyleGroup) presenter).refresh(channelCategory, tabType);
                }
            });
            refreshView = (DPNewsRefreshView) LayoutInflater.from(getHostContext()).inflate(R.layout.ttdp_news_refresh_view,
                refreshLayout, false);
            refreshLayout.setRefreshView(refreshView);
        }
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getHostContext())
            .inflate(R.layout.ttdp_news_loadmore_view, refreshLayout, false);
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.iilIl1ili1lli_2() {
            @Override
            public void a() {
                ((AdStyleGroup) presenter).loadMore(channelCategory, tabType);
            }
        });

        layoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter gets whatever reportEvent and channelCategory hold at this point; initData
        // is what sets both.
        feedView = new AdLoader(getHostContext(), itemClickListener, reportEvent, newsParams, channelCategory);

        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration decoration = new DividerDecoration(LinearLayoutManager.VERTICAL);
        // Insets each divider by 16 dp on both sides.
        decoration.setStartPadding(ScreenUtils2.dp2px(16.0F));
        decoration.setEndPadding(ScreenUtils2.dp2px(16.0F));
        decoration.setColor(getHostResources().getColor(R.color.ttdp_news_item_divider_color));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(feedView);

        ExposureTracker exposureTracker = new ExposureTracker();
        // Visibility changes drive the timers: a position coming into view starts its timer, and a
        // position leaving view reports its duration.
        exposureTracker.attachToRecyclerView(recyclerView, new ExposureTracker.OnExposureListener() {
            @Override
            public void onItemVisibilityChanged(boolean exposed, int position) {
                if (exposed) {
                    markItemExposed(position);
                } else {
                    reportItemDuration(position);
                }
            }
        });
        recyclerView.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public int getPrefetchCount() {
                return 3;
            }

            @Override
            public void onReachEnd() {
                // Reaching the end asks the presenter for the next page, and the result arrives
                // through onResult.
                super.onReachEnd();
                ((AdStyleGroup) presenter).loadMore(channelCategory, tabType);
            }

            @Override
            public void onTopReached() {
                super.onTopReached();
                if (newsParams != null && newsParams.mListener != null) {
                    newsParams.mListener.onDPNewsScrollTop(null);
                }
            }

            @Override
            public void onScrollSettled() {
                super.onScrollSettled();
                // exposureChecker stays null when createNewsConfig threw before assigning it.
                if (exposureChecker != null) {
                    exposureChecker.reportEvent(newsParams.mScene);
                }
            }
        });

        // Clicks and long clicks are only logged; the long click returns false, so the event is
        // not consumed.
        feedView.setOnItemClickListener(new LiveCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, ItemViewHolder holder, int position) {
                AdLogger.d(StringDecoder.decodeBytes(new byte[]{}, 178),
                    StringDecoder.decodeBytes(new byte[]{}, 45) + position);
            }

            @Override
            public boolean onItemLongClick(View view, Object data, ItemViewHolder holder, int position) {
                AdLogger.d(StringDecoder.decodeBytes(new byte[]{}, 252),
                    StringDecrypt.decrypt2(new byte[]{}, 199) + position);
                return false;
            }
        });

        feedView.registerAdapterDataObserver(dataObserver);

        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a connection, a presenter present refreshes and hides the error view;
                // without one, the error toast shows and is hidden after 1.5 s.
                boolean networkAvailable = NetworkUtils.hasActiveConnection(getHostContext());
                if (networkAvailable) {
                    if (presenter != null) {
                        ((AdStyleGroup) presenter).refresh(channelCategory, tabType);
                        errorView.setVisibility(View.GONE);
                    }
                } else {
                    showErrorToast();
                    scheduleEndRefresh();
                }
            }
        });

        isViewCreated = true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With arguments the category comes from the bundle and tabType is 1; otherwise it comes
        // from the params, with a fixed fallback when they are null, and tabType is 2.
        if (getArgs() != null) {
            channelCategory = getArgs().getString(StringDecoder.decodeBytes(new byte[]{}, 147));
            tabType = 1;
        } else {
            channelCategory = newsParams == null ? StringDecoder.decodeBytes(new byte[]{}, 158) : newsParams.mChannelCategory;
            tabType = 2;
        }

        // Runs after channelCategory and tabType are set, because both helpers read them.
        createNewsConfig();
        initAdLoader();
    }

    public final void createNewsConfig() {
        // The reporter is rebuilt on every call, but the checker is created once and kept. The
        // checker's source string depends on tabType. Any Throwable is logged and swallowed, which
        // can leave the checker null.
        try {
            adEventReporter = new AdEventReporter(channelCategory, eventExtras);
            if (exposureChecker == null) {
                String source = StringDecoder.decodeBytes(new byte[]{}, 239);
                if (tabType == 1) {
                    source = StringDecoder.decodeBytes(new byte[]{}, 104);
                } else if (tabType == 2) {
                    source = StringDecoder.decodeBytes(new byte[]{}, 21);
                }
                exposureChecker = new ViewExposureChecker(rootView, channelCategory, source, eventExtras);
            }
        } catch (Throwable ex) {
            AdLogger.d(StringDecrypt.decrypt2(new byte[]{}, 250),
                StringDecrypt.decrypt2(new byte[]{}, 90));
        }
    }

    public final void initAdLoader() {
        // A null params object falls back to an empty code id and scene, a hash of 0 and no
        // padding.
        String codeId = newsParams == null ? "" : newsParams.mNewsListAdCodeId;
        int adHash = newsParams == null ? 0 : newsParams.hashCode();
        int padding = newsParams == null ? 0 : newsParams.mPadding;
        AdCache reportEvent = AdCache.create(newsParams == null ? "" : newsParams.mScene);
        reportEvent.setCodeId(codeId);
        reportEvent.setExtras(eventExtras);
        reportEvent.setWidgetHash(adHash);
        reportEvent.setCategory(channelCategory);

        int screenWidth = ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext());
        // Width in dp is the screen width minus the padding on both sides: a 1080 px screen at
        // density 3 is 360 dp, and padding 12 leaves 336.
        reportEvent.setWidth(ScreenUtils2.px2dp(screenWidth) - padding * 2);
        reportEvent.setHeight(0);
        reportEvent.setAdType(2);
        this.reportEvent = reportEvent;

        // Loads with type 2, may check slot 0, then preloads, using the host's ad listener when
        // params exist; destroy removes the listener under the same params hash stored as the
        // widget hash.
        AdCacheManager.getInstance()
            .loadAd(2, this.reportEvent, newsParams == null ? null : newsParams.mAdListener);
        // Slot 0 is checked only when the page is already shown and the category is not flagged.
        if (isFirstShow && !FeatureGate.isFlagged(channelCategory)) {
            AdCacheManager.getInstance().hasItemAt(reportEvent, 0);
        }
        AdCacheManager.getInstance()
            .preload(2, this.reportEvent, newsParams == null ? null : newsParams.mAdListener);
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_news_frag_one_tab;
    }

    @Override
    public AdStyleGroup createPresenter() {
        return createListController();
    }

    /**
     * On success the host's refresh-finish callback runs first, and any exception from it is
     * logged rather than rethrown.
     */
    @Override
    public void onResult(boolean success, List data) {
        if (success && newsParams != null && newsParams.mListener != null) {
            try {
                newsParams.mListener.onDPRefreshFinish();
                AdLogger.d(StringDecoder.decodeBytes(new byte[]{}, 164),
                    StringDecoder.decodeBytes(new byte[]{}, 187));
            } catch (Throwable tr) {
                AdLogger.e(StringDecrypt.decrypt2(new byte[]{}, 255),
                    StringDecoder.decodeBytes(new byte[]{}, 57), tr);
            }
        }

        // Toast choice: success with null data shows the error toast when offline and the
        // no-update toast otherwise, success with an empty list shows no-update, and success with
        // items shows the count. A failure shows the error toast only when offline.
        if (success) {
            if (data == null) {
                if (!NetworkUtils.hasActiveConnection(getHostContext())) {
                    showErrorToast();
                } else {
                    showNoUpdateToast();
                }
            } else {
                if (data.isEmpty()) {
                    showNoUpdateToast();
                } else {
                    showUpdateToast(data);
                }
            }
        } else if (!NetworkUtils.hasActiveConnection(getHostContext())) {
            showErrorToast();
        }
        // These steps run for every result, so spinners, toast and loading view are always settled
        // before the data checks below.
        stopRefreshing();
        scheduleEndRefresh();
        hideLoadingView();
        // Null or empty data ends here, leaving the adapter untouched.
        if (data == null || data.isEmpty()) {
            return;
        }

        reportAdItems(data);

        // When success is true, existing items are cleared first so the new list replaces them;
        // when it is false, the data is appended.
        boolean isRefresh = success;
        if (isRefresh && feedView.getItemCount() > 0) {
            feedView.clearData();
        }
        feedView.addData(data);
    }

    // Lets the host filter the loaded items off the main thread and removes the returned ids.
    public final void reportAdItems(List list) {
        // Does nothing without a host listener or when news filtering is disabled in AppConfig2.
        if (newsParams.mListener == null) {
            return;
        }
        if (!AppConfig2.getInstance().isNewsFilterEnabled()) {
            return;
        }

        final List<Map<String, Object>> reportItems = new ArrayList<Map<String, Object>>();
        for (Object o : list) {
            // Ads are left out. Each other FeedItem becomes a map of id, title, source and channel
            // category for the host's filter.
            if (o instanceof FeedItem) {
                FeedItem item = (FeedItem) o;
                if (item.isAd()) {
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecrypt.decrypt2(new byte[]{}, 137), item.getId());
                map.put(StringDecrypt.decrypt2(new byte[]{}, 172), item.getTitle());
                map.put(StringDecrypt.decrypt2(new byte[]{}, 189), item.getSource());
                map.put(StringDecoder.decodeBytes(new byte[]{}, 142), channelCategory);
                reportItems.add(map);
            }
        }
        // The host filter runs on TaskExecutor, off the UI thread; a non-empty list of ids comes
        // back through mainHandler so adapter changes happen on the main thread.
        TaskExecutor.getInstance().execute(new PriorityTask() {
            @Override
            public void run() {
                List<Long> filteredIds = newsParams.mListener.onDPNewsFilter(reportItems);
                if (filteredIds == null || filteredIds.isEmpty()) {
                    return;
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        removeItems(filteredIds);
                    }
                });
            }
        });
    }

    /**
     * For each id, scans the adapter's current data, removes the first FeedItem that matches and
     * reports it. The break leaves the inner loop right after the removal, so iteration does not
     * go on over a list that just changed.
     */
    public final void removeItems(@NonNull List<Long> ids) {
        List<Object> data = feedView.getData();
        for (Long id : ids) {
            for (Object o : data) {
                if (o instanceof FeedItem) {
                    FeedItem item = (FeedItem) o;
                    if (item.getId() == id) {
                        feedView.removeItem(o);
                        adEventReporter.reportEvent(item.getId(), newsParams.mScene);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Removes the ad cache listener registered under the params hash, the same value that
        // initAdLoader stores as the widget hash.
        super.destroy();
        if (newsParams != null) {
            AdCacheManager.getInstance().removeListener(newsParams.hashCode());
        }
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Override
    public void onHide() {
        super.onHide();
        // Flushes durations for visible items before the maps are cleared. isFirstShow then goes
        // false so the next onShow starts timing again.
        reportVisibleItems();
        itemIds.clear();
        startTimes.clear();
        maxDurations.clear();
        isFirstShow = false;
        if (exposureChecker != null) {
            exposureChecker.cancelPolling();
        }
        // Remembers the feed mode so onShow can spot a change made while hidden.
        lastTabIndex = AppConfig2.getInstance().getFeedMode();
        if (channelCategory != null && resumeTime > 0) {
            // Stay time is hide minus show in elapsedRealtime: shown at 50 000 and hidden at 80
            // 000 reports 30 000 ms. Resetting to -1 keeps a second onHide from reporting again.
            long stayTime = SystemClock.elapsedRealtime() - resumeTime;
            DurationEventReporter.reportDuration(channelCategory, newsParams.mScene, stayTime, eventExtras);
            resumeTime = -1;
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Registers for item count and state updates; onDetached undoes this.
        TraceDispatcher.getInstance().register(traceListener);

        // Applies the current params, category, reporter and cache to an existing presenter, since
        // these fields can be rebuilt by initData.
        if (presenter != null) {
            ((AdStyleGroup) presenter).setParams(newsParams, channelCategory, adEventReporter, tabType == 2,
                eventExtras);
            ((AdStyleGroup) presenter).setCurrentCache(reportEvent);
        }

        // Refreshes right away when the page is already shown and the view exists.
        if (isFirstShow && isViewCreated && presenter != null) {
            ((AdStyleGroup) presenter).refresh(channelCategory, tabType);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        resumeTime = SystemClock.elapsedRealtime();
        // Must run before isFirstShow becomes true, because markVisibleItems returns early once it
        // is set.
        markVisibleItems();
        isFirstShow = true;
        loadAdIfNeeded();
        if (exposureChecker != null) {
            exposureChecker.startPolling(newsParams.mScene);
        }
        // A feed mode change since the last hide triggers a refresh.
        if (lastTabIndex != AppConfig2.getInstance().getFeedMode()) {
            if (presenter != null) {
                ((AdStyleGroup) presenter).refresh(channelCategory, tabType);
            }
            lastTabIndex = AppConfig2.getInstance().getFeedMode();
        }
    }

    public final void loadAdIfNeeded() {
        // Needs a presenter, no earlier load, and the page shown.
        if (presenter == null || dataLoaded || !isFirstShow) {
            return;
        }

        if (!FeatureGate.isFlagged(channelCategory)) {
            AdCacheManager.getInstance().hasItemAt(reportEvent, 0);
        }

        // Offline with a created view, it shows the error view and leaves dataLoaded false so a
        // later onShow tries again; otherwise it refreshes and marks data as loaded.
        if (!NetworkUtils.hasActiveConnection(getHostContext()) && isViewCreated) {
            errorView.setVisibility(View.VISIBLE);
            hideLoadingView();
        } else {
            errorView.setVisibility(View.GONE);
            ((AdStyleGroup) presenter).refresh(channelCategory, tabType);
            dataLoaded = true;
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        TraceDispatcher.getInstance().unregister(traceListener);
        // Resetting both flags makes a reattach followed by a show load again.
        dataLoaded = false;
        isViewCreated = false;
        // Drops all pending work on the handler, including toast hiding and filter removals.
        mainHandler.removeCallbacksAndMessages(null);
        if (exposureChecker != null) {
            exposureChecker.cancelPolling();
        }
        if (feedView != null) {
            feedView.unregisterAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void refresh() {
        // Refreshes only while the host activity is alive and not finishing.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            ((AdStyleGroup) presenter).refresh(channelCategory, tabType);
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    public final void recordItemId(int position) {
        // The first id recorded for a position stays until onHide clears the map. The position's
        // view must be laid out and tagged with a FeedItem, or nothing is stored.
        if (itemIds.get(position) != null) {
            return;
        }

        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view == null) {
                return;
            }
            Object tag = view.getTag();
            if (tag instanceof FeedItem) {
                FeedItem item = (FeedItem) tag;
                itemIds.put(position, item.getId());
            }
        }
    }
}
