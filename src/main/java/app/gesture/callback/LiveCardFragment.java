/*
 * Shows a vertical, pull-to-refresh list of live cards driven by a LiveCardLoader presenter: the
 * fragment calls refresh, loadMore or retry on it, and results come back through onLoaded.
 * onLoaded updates a toast banner, stops the refresh indicators, and either replaces the list
 * (with a follow-list header first) or appends to it. Exposure time is tracked per adapter
 * position in three maps: start times, longest durations and item ids. Timing starts when an item
 * becomes visible or the fragment resumes, and is logged when the item hides or the fragment
 * pauses. setParams must run before the lifecycle hooks, because setupCardModel, initViews and
 * createPresenter all read params.
 */
package app.gesture.callback;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.LiveCardRecyclerView;
import com.bytedance.sdk.dp.core.view.DPLoadingView;
import com.bytedance.sdk.dp.core.view.news.DPNewsErrorView;
import com.bytedance.sdk.dp.core.view.news.DPNewsLoadMoreView;
import com.bytedance.sdk.dp.core.view.news.DPNewsRefreshView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import ad.cache.AdCache;
import ad.cache.AdItem;
import app.cache.ad.AdLoader;
import app.cache.adapter.LiveCardAdapter;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.cache.base.BasePresenter;
import app.cache.core.SdkContext;
import app.cache.core.StatsReporter;
import app.cache.decoration.ItemSpacing;
import app.cache.event.NetworkListener;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceRecord;
import dp.live.card.item.LiveCardAdHolder;
import dp.live.card.item.LiveCardHolder;
import dp.live.card.item.LiveFollowListHolder;
import app.sdk.core.base.common.list.ItemDelegate;
import app.sdk.core.base.common.list.ItemFactory;
import app.cache.message.NetworkEvent;
import app.cache.model.AdItemHolder;
import app.config7.AppConfig2;
import app.cache.util.DebugLog;
import app.cache.util.LruMap;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastUtils;
import app.cache.util.WeakHandler;
import app.gesture.ui.dislike.DislikeDialog;
import app.gesture.ui.dislike.DislikeDialogManager;
import app.exposure.recycler.ExposureScrollListener;
import app.exposure.recycler.ExposureTracker;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播卡片
 */
public class LiveCardFragment extends BaseDetailFragment implements DataListener, WeakHandler.Callback2 {

    /**
     * Set true in onResumeLive and false in onPauseLive. reportVisibleExposures and the first load
     * in refreshAfterResume only run while it is true.
     */
    public boolean isVisible = false;
    /**
     * 是否加载过数据
     */
    public boolean hasLoadedData = false;
    /**
     * 各种参数
     */
    public DPWidgetLiveCardParams params;
    /**
     * 视图是否已初始化
     */
    public boolean isInitialized = false;
    /**
     * Registered in onActivityCreatedHook and unregistered in onResumeHook. Only a NetworkEvent
     * record triggers a retry, and only once a presenter exists.
     */
    public NetworkListener networkListener = new NetworkListener() {
        @Override
        public void onNetworkChanged(TraceRecord record) {
            if (record instanceof NetworkEvent && getPresenterField() != null) {
                ((LiveCardLoader) getPresenterField()).retry();
            }
        }
    };
    // 不感兴趣：无视图时直接移除，否则弹窗确认后移除并提示
    public DislikeListener dislikeListener = new DislikeListener() {
        @Override
        public void onDislike(View view, ItemDelegate delegate, AdItemHolder item) {
            if (view == null) {
                listAdapter.removeItem(item);
                return;
            }
            // The item stays in the list unless the dialog reports a dislike through onDisliked.
            DislikeDialogManager.getInstance().show(getActivity(), view, new DislikeDialog.Callback() {
                @Override
                public void onDisliked() {
                    listAdapter.removeItem(item);
                    ToastUtils.show(getActivity(),
                            SdkContext.getContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }
    };
    /**
     * Text, size and text color are rewritten by showErrorToast, showNoUpdateToast and
     * bindListData.
     */
    public Button toastButton;
    /**
     * The button's background, cast so its fill color can change per toast type; initViews fails
     * if the layout gives the button another drawable type.
     */
    public GradientDrawable toastBackground;
    /**
     * The banner container; only setLoadMoreVisible changes its visibility.
     */
    public RelativeLayout toastLayout;
    public DPRefreshLayout refreshLayout;
    public LiveCardRecyclerView cardRecyclerView;

    public LinearLayoutManager layoutManager;
    public LiveCardAdapter listAdapter;
    public DPNewsRefreshView refreshView;
    public DPNewsErrorView errorView;

    public DPNewsLoadMoreView loadMoreView;

    public DPLoadingView loadingView;
    /**
     * Created in initNetwork, passed to the presenter and used to log timed exposures, so both of
     * those need initNetwork to have run first.
     */
    public AdUnit isFirstShow;
    /**
     * Built at most once in initNetwork. It starts polling on resume, cancels on pause and gets an
     * event on each scroll change; it stays null if construction threw.
     */
    public StatsReporter statsReporter;
    /**
     * Keyed by adapter position. A value of 0 means the position is not being timed, and
     * markItemExposed or reportExposureDuration rearms it.
     */
    public Map<Integer, Long> exposeStartTimes = new HashMap<>();
    /**
     * The longest exposure duration logged per position, passed alongside each new duration.
     */
    public Map<Integer, Long> exposeDurations = new HashMap<>();
    /**
     * Item ids read from view tags the first time a position is exposed; cleared on pause together
     * with the other two maps.
     */
    public Map<Integer, Long> itemIds = new HashMap<>();
    /**
     * Capacity 30, shared by every LiveCardAdHolder the adapter factory creates.
     */
    public LruMap<LiveCardAdHolder, AdItem> cache = new LruMap<>(30);
    public AdCache cardModel;
    /**
     * Bound to the main looper with this fragment as callback. onMessage is empty, so it is used
     * only for delayed runnables.
     */
    public WeakHandler uiHandler = new WeakHandler(Looper.getMainLooper(), this);

    /**
     * Maps both a missing id and a stored 0 to -1, e.g. a position never tagged with an
     * AdItemHolder yields -1.
     */
    public final long getItemId(int position) {
        Long itemId = itemIds.get(position);
        return itemId != null && itemId != 0 ? itemId : -1L;
    }

    /**
     * Builds the scene's AdCache and registers it with AdLoader. With null params every setting
     * falls back to an empty string or 0, and no listener is passed. The id is params.hashCode(),
     * the same key destroy uses to release the ad.
     */
    public final void setupCardModel() {
        String codeId = params == null ? "" : params.mLiveCardCodeId;
        int cardId = params == null ? 0 : params.hashCode();
        int padding = params == null ? 0 : params.mPadding;
        String scene = params != null ? params.mScene : "";
        AdCache model = AdCache.getInstance(scene);
        model.setCode(codeId);
        model.setType(null);
        model.setId(cardId);
        model.setTitle(StringDecrypt.decrypt2(new byte[]{}, 245));
        // The width is in dp, e.g. a 360 dp screen with mPadding 16 gives 360 - 32 = 328.
        int width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(SdkContext.getContext())) - padding * 2;
        model.setWidth(width);
        model.setCount(0);
        model.setLevel(2);
        cardModel = model;
        AdLoader.getInstance().attachAd(2, cardModel, params != null ? params.mAdListener : null);
    }

    /**
     * 隐藏toast
     */
    public final void scheduleRefreshReset() {
        // Hides the banner after 1500 ms on the main thread. Each call posts its own runnable, so
        // a banner shown again shortly after can be hidden early by an older post.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLoadMoreVisible(false);
            }
        }, 1500L);
    }

    @Override
    public void onPauseLive() {
        // reportVisibleExposures must run before the maps are cleared and before isVisible turns
        // false, because it returns early when not visible.
        super.onPauseLive();
        reportVisibleExposures();
        exposeStartTimes.clear();
        exposeDurations.clear();
        itemIds.clear();
        isVisible = false;
        if (cardRecyclerView != null) {
            // onPauseHook passes true here as well, and onLoaded passes false after a successful
            // load.
            cardRecyclerView.ILLlLIllLl1l(true);
        }
        if (statsReporter != null) {
            statsReporter.cancelPolling();
        }
    }

    /**
     * Records an id once per position. It returns when an id is already stored, when the position
     * has no laid-out view, or when the view's tag is not an AdItemHolder.
     */
    public final void reportItemExposure(int position) {
        Long itemId = itemIds.get(position);
        if (itemId != null) return;
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view == null) return;
            Object tag = view.getTag();
            if (tag instanceof AdItemHolder) {
                itemIds.put(position, ((AdItemHolder) tag).getItemId());
            }
        }
    }

    /**
     * Walks the inclusive range of visible positions and closes the timing of each. The pause path
     * calls it while isVisible is still true.
     */
    public final void reportVisibleExposures() {
        if (!isVisible || layoutManager == null) return;
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (int position = start; position <= end; position++) {
            reportExposureDuration(position);
        }
    }

    public final void setLoadMoreVisible(boolean show) {
        // With mShowRefreshAnim off the banner is always hidden, whatever show asks; null params
        // count as enabled. initViews must have run, since toastLayout is dereferenced.
        if (params != null && !params.mShowRefreshAnim) {
            toastLayout.setVisibility(View.GONE);
            return;
        }
        toastLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViews(View view) {
        toastLayout = (RelativeLayout) findViewById(R.id.ttdp_live_error_toast_layout);
        toastButton = (Button) findViewById(R.id.ttdp_live_error_toast_text);
        refreshLayout = (DPRefreshLayout) findViewById(R.id.ttdp_live_card_refresh_layout);
        cardRecyclerView = (LiveCardRecyclerView) findViewById(R.id.ttdp_live_card_rv);
        errorView = (DPNewsErrorView) findViewById(R.id.ttdp_live_error_view);
        loadingView = (DPLoadingView) findViewById(R.id.ttdp_live_loading_view);
        toastBackground = (GradientDrawable) toastButton.getBackground();
        // Pull-to-refresh and its header view are wired only when the refresh animation is
        // enabled. Load-more below is wired in either case.
        if (params != null && params.mShowRefreshAnim) {
            refreshLayout.setOnRefreshListener(new DPRefreshLayout.Il11ll1Ii1_2() {
                @Override
                public void a() {
                    ((LiveCardLoader) getPresenterField()).refresh();
                }
            });
            refreshView = (DPNewsRefreshView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_refresh_view, refreshLayout, false);
            refreshLayout.setRefreshView(refreshView);
        }
        loadMoreView = (DPNewsLoadMoreView) LayoutInflater.from(getContext()).inflate(R.layout.ttdp_news_loadmore_view, refreshLayout, false);
        refreshLayout.setLoadView(loadMoreView);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.iilIl1ili1lli_2() {
            @Override
            public void a() {
                ((LiveCardLoader) getPresenterField()).loadMore();
            }
        });

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        cardRecyclerView.setLayoutManager(layoutManager);
        ItemSpacing divider = new ItemSpacing(LinearLayoutManager.VERTICAL);
        // A 3 dp white divider between vertical items.
        divider.setSize(ScreenUtils2.dp2px(3.0F));
        divider.setColor(getResources().getColor(R.color.ttdp_white_color));
        cardRecyclerView.addItemDecoration(divider);

        // Items that are draw ads get LiveCardHolder (checked first), live ads get
        // LiveCardAdHolder with the shared cardModel and cache, and LiveFollowListItem gets the
        // header holder. Anything else yields null.
        listAdapter = new LiveCardAdapter(new ItemFactory() {
            @Nullable
            @Override
            public ItemDelegate create(@Nullable Object object) {
                if (object instanceof AdItemHolder) {
                    AdItemHolder AdItemHolder = (AdItemHolder) object;
                    if (AdItemHolder.isDrawAd()) {
                        return new LiveCardHolder(AdItemHolder, getCardRecyclerView());
                    }
                    if (AdItemHolder.isLiveAd()) {
                        return new LiveCardAdHolder(AdItemHolder, getParams(), cardModel, cache, dislikeListener);
                    }
                } else if (object instanceof LiveFollowListItem) {
                    return new LiveFollowListHolder((LiveFollowListItem) object);
                }
                return null;
            }
        });
        cardRecyclerView.setAdapter(listAdapter);
        cardRecyclerView.setItemViewCacheSize(10);

        ExposureTracker exposureTracker = new ExposureTracker();
        // Visible items start timing through markItemExposed; hidden items log their duration
        // through reportExposureDuration.
        exposureTracker.attachToRecyclerView(cardRecyclerView, new ExposureTracker.OnExposureListener() {
            @Override
            public void onExposure(boolean isVisible, int position) {
                if (isVisible) {
                    markItemExposed(position);
                } else {
                    reportExposureDuration(position);
                }
            }
        });
        // The scroll listener asks the loader for more when the end is near, using a prefetch
        // count of 3. It also reports scroll changes to statsReporter and forwards reaching the
        // top to the host listener.
        cardRecyclerView.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public void onLoadMore() {
                super.onLoadMore();
                ((LiveCardLoader) getPresenterField()).loadMore();
            }

            @Override
            public void onScrollChanged() {
                super.onScrollChanged();
                if (getStatsReporterOf() != null) {
                    getStatsReporterOf().reportEvent(getParams().mScene);
                }
            }

            @Override
            public void onScrollToTop() {
                super.onScrollToTop();
                if (getParams() != null && getParams().mListener != null) {
                    getParams().mListener.onDPLiveCardScrollTop(null);
                }
            }

            @Override
            public int getPrefetchCount() {
                return 3;
            }
        });
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the error view stays up and the error banner shows for 1.5 s. Online,
                // the loader refreshes and the error view is hidden.
                if (!NetworkUtils.hasActiveConnection(getContext())) {
                    showErrorToast();
                    scheduleRefreshReset();
                    return;
                }
                if (getPresenterField() == null) return;
                ((LiveCardLoader) getPresenterField()).refresh();
                getErrorViewOf().setVisibility(View.GONE);
            }
        });
        // Set last so refreshAfterResume never touches views before they all exist.
        isInitialized = true;
    }

    private StatsReporter getStatsReporterOf() {
        return this.statsReporter;
    }

    private DPNewsErrorView getErrorViewOf() {
        return this.errorView;
    }

    /**
     * 可见且未加载过数据时首次加载，否则通知列表恢复
     */
    public final void refreshAfterResume() {
        // On the first visible resume with a presenter, the data is loaded once. When offline,
        // hasLoadedData stays false so a later resume tries again. Every other call goes to the
        // recycler's I1ll1lIi11Ill.
        if (!isInitialized) return;
        if (getPresenterField() != null && !hasLoadedData && isVisible) {
            if (!NetworkUtils.hasActiveConnection(getContext())) {
                errorView.setVisibility(View.VISIBLE);
                hideLoadingView();
                return;
            }
            errorView.setVisibility(View.GONE);
            ((LiveCardLoader) getPresenterField()).refresh();
            hasLoadedData = true;
        } else {
            cardRecyclerView.I1ll1lIi11Ill();
        }
    }

    public final void stopRefreshing() {
        // Clears both the pull-down and the load-more indicators.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
    }

    public final void showNoUpdateToast() {
        toastButton.setText(getResources().getString(R.string.ttdp_news_no_update_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_no_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        // Color.parseColor throws IllegalArgumentException if the configured color string is
        // malformed; the same holds for the other toasts.
        toastButton.setTextColor(Color.parseColor(AppConfig2.getInstance().getToastTextColor()));
        toastBackground.setColor(Color.parseColor(AppConfig2.getInstance().getToastBgColor()));
        setLoadMoreVisible(true);
    }

    @Override
    public void onResumeLive() {
        super.onResumeLive();
        // This must come before isVisible is set true, because reportPreviewExposuresStart returns
        // early when already visible.
        reportPreviewExposuresStart();
        isVisible = true;
        refreshAfterResume();
        if (statsReporter != null) {
            statsReporter.startPolling(params.mScene);
        }
    }

    /**
     * 恢复可见时记录可见条目的曝光开始时间
     */
    public final void reportPreviewExposuresStart() {
        // Skips a resume that arrives while already visible, so running timers are not touched.
        if (isVisible) return;
        if (layoutManager != null) {
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            for (int position = start; position <= end; position++) {
                markItemExposed(position);
            }
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_live_card;
    }

    private DPWidgetLiveCardParams getParams() {
        return this.params;
    }

    public final void bindListData(List AdItemHolders) {
        // A null list shows the error banner. Otherwise the update text gets the count, e.g. 5
        // items fills 5 into the recommendation string. onLoaded only passes non-empty lists here.
        if (AdItemHolders == null) {
            showErrorToast();
            return;
        }
        if (AdItemHolders.isEmpty()) {
            showNoUpdateToast();
        }
        toastButton.setText(String.format(getResources().getString(R.string.ttdp_news_update_toast_text_for_recommendation), AdItemHolders.size()));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_update_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        toastButton.setTextColor(Color.parseColor(AppConfig2.getInstance().getToastTextColor()));
        toastBackground.setColor(Color.parseColor(AppConfig2.getInstance().getToastBgColor()));
        setLoadMoreVisible(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            // Releases the ad under the same params.hashCode() key that setupCardModel attached it
            // with.
            AdLoader.getInstance().releaseAd(params.hashCode());
        }
    }

    private LiveCardRecyclerView getCardRecyclerView() {
        return cardRecyclerView;
    }

    public final void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    private BasePresenter getPresenterField() {
        return presenter;
    }

    public final void showErrorToast() {
        toastButton.setText(getResources().getString(R.string.ttdp_news_error_toast_text));
        toastButton.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.ttdp_news_error_toast_width), (int) getResources().getDimension(R.dimen.ttdp_news_toast_height)));
        toastButton.setTextColor(Color.parseColor(AppConfig2.getInstance().getErrorTextColor()));
        toastBackground.setColor(Color.parseColor(AppConfig2.getInstance().getErrorBgColor()));
        setLoadMoreVisible(true);
    }

    public final void markItemExposed(int position) {
        Long startTime = exposeStartTimes.get(position);
        // Keeps a running start time, so repeated visibility callbacks don't restart the clock;
        // only a missing or 0 entry starts a new one.
        if (startTime == null || startTime == 0) {
            exposeStartTimes.put(position, System.currentTimeMillis());
        }
        reportItemExposure(position);
    }

    /**
     * Creates a fresh AdUnit on each call but the reporter only once. Any Throwable is logged and
     * swallowed, leaving statsReporter null so the polling and scroll calls skip it.
     */
    public final void initNetwork() {
        try {
            isFirstShow = new AdUnit();
            if (statsReporter == null) {
                statsReporter = new StatsReporter(host,
                        StringDecoder.decodeBytes(new byte[]{}, 5), StringDecrypt.decrypt2(new byte[]{}, 141), null);
            }
        } catch (Throwable e) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 36), StringDecoder.decodeBytes(new byte[]{}, 119));
        }
    }

    @Override
    public void onActivityCreatedHook(@Nullable Bundle savedInstanceState) {
        TraceDispatcher.getInstance().register(networkListener);
        initNetwork();
        // When not visible and getPresenterNullable() returns non-null, setupCardModel is skipped
        // and cardModel keeps its earlier value.
        if (!isVisible && getPresenterNullable() != null) {
            return;
        }
        setupCardModel();
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Override
    public BasePresenter getPresenter() {
        // Builds a new loader on every call rather than returning a stored one.
        return createPresenter();
    }

    @Override
    public void onLoaded(boolean result, List items) {
        // A true result means a full refresh: the recycler is re-initialised, the host is
        // notified, and the banner reflects the items. A false result shows the error banner only
        // when offline.
        if (result) {
            getCardRecyclerView().ILLlLIllLl1l(false);
            getCardRecyclerView().setInit(true);
            // 刷新完成回调
            if (getParams() != null && getParams().mListener != null) {
                // Wrapped so an exception thrown by the host listener is logged and the list
                // update still proceeds.
                try {
                    getParams().mListener.onDPRefreshFinish();
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 239), StringDecrypt.decrypt2(new byte[]{}, 26));
                } catch (Throwable e) {
                    DebugLog.logError(StringDecrypt.decrypt2(new byte[]{}, 176), StringDecrypt.decrypt2(new byte[]{}, 81), e);
                }
            }
            // A successful load with null items shows the error banner when offline and the
            // no-update banner otherwise.
            if (items == null) {
                if (!NetworkUtils.hasActiveConnection(getContext())) {
                    showErrorToast();
                } else {
                    showNoUpdateToast();
                }
            } else if (items.isEmpty()) {
                showNoUpdateToast();
            } else {
                bindListData(items);
            }
        } else {
            if (!NetworkUtils.hasActiveConnection(getContext())) {
                showErrorToast();
            }
        }
        // Runs for every outcome: indicators stop, the banner is scheduled to hide and the loading
        // view goes away.
        stopRefreshing();
        scheduleRefreshReset();
        hideLoadingView();
        if (items != null && !items.isEmpty()) {
            List<Object> data;
            // A refresh replaces the adapter data with a new list headed by LiveFollowListItem; a
            // load-more appends the items. Null or empty items leave the adapter untouched.
            if (result) {
                data = new ArrayList<>();
                // 列表头部条目
                data.add(new LiveFollowListItem());
                data.addAll(items);
                listAdapter.setData(data);
            } else {
                listAdapter.addData(items);
            }
        }
    }

    /**
     * Passes params, isFirstShow and cardModel as they are now, so a loader created before
     * initNetwork or setupCardModel receives nulls.
     */
    public LiveCardLoader createPresenter() {
        LiveCardLoader presenter = new LiveCardLoader();
        presenter.setParams(params, isFirstShow);
        presenter.setCallback(cardModel);
        return presenter;
    }

    @Override
    public void onPauseHook() {
        super.onPauseHook();
        cardRecyclerView.ILLlLIllLl1l(true);
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        TraceDispatcher.getInstance().unregister(networkListener);
    }

    /**
     * Measures from the stored start, or from now when none is stored, giving 0. For example, a
     * start of 10000 and a current time of 12500 give 2500; since that exceeds 1000, the maximum
     * becomes max(2500, stored), the event is logged and the start resets to 0. Durations up to
     * 1000 ms log nothing and keep the start, so time keeps accumulating. The first duration seen
     * is stored as the maximum even when short.
     */
    public final void reportExposureDuration(int position) {
        Long startTime = exposeStartTimes.get(position);
        if (startTime == null || startTime == 0) {
            startTime = System.currentTimeMillis();
            exposeStartTimes.put(position, startTime);
        }
        long current = System.currentTimeMillis();
        long duration = current - startTime;
        Long maxDuration = exposeDurations.get(position);
        if (maxDuration == null) {
            maxDuration = duration;
            exposeDurations.put(position, duration);
        }
        if (duration > 1000) {
            maxDuration = Math.max(duration, maxDuration);
            exposeDurations.put(position, maxDuration);
            isFirstShow.logTimedEvent(getItemId(position), duration, maxDuration, params == null ? "" : params.mScene);
            exposeStartTimes.put(position, 0L);
        }
    }

    public void setParams(@NonNull DPWidgetLiveCardParams params) {
        this.params = params;
    }

    @Override
    public void refresh() {
        // Skipped when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((LiveCardLoader) getPresenterField()).refresh();
        }
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            // Jumps to position 0 without smooth scrolling.
            layoutManager.scrollToPosition(0);
        }
    }
}
