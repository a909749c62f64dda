/*
 * Shows a two-column feed of items in a RecyclerView, loads pages through the GridAdLoader
 * presenter and times how long each adapter position stays on screen. onViewCreated builds the
 * adapter from the scene key and ReportEvent that initData prepares, and initScene later pushes
 * scene changes to the report model, presenter and adapter. Card style 2 switches to a staggered
 * layout with side margins, a different play launcher and replace-in-place removal; other styles
 * use a plain grid with spacing decoration. Exposure callbacks, onShow and onResume share three
 * position-keyed maps that drive duration reports, and network changes reach the user through a
 * delayed handler message.
 */
package app.feed.grid;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;

import app.feed.core.news.common.view.dislike.DislikeDialog;
import app.feed.core.news.common.view.dislike.DislikeManager;
import app.exposure.recycler.ExposureScrollListener;
import app.exposure.recycler.ExposureTracker;
import app.ui.base2.ChangeListener;
import app.ui.base2.ConnectionReceiver;
import ad.cache.AdCacheManager;
import ad.cache.ReportEvent;
import app.adapter.BaseItemAdapter;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.sdk.impl.core.widget.decoration.NewsGridSpacing;
import app.feed.event.FeedResponse;
import app.sdk.impl.core.widget.event.LikeEvent;
import app.sdk.impl.core.widget.event.SceneChangeEvent;
import grid.adapter.GridViewHolder;
import app.sdk.init.AppContextHolder;
import app.sdk.init.LuckViewProvider;
import app.sdk.init.ViewExposureChecker;
import app.profile.model.FeedItem;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.track.event.EventLabels;
import app.cache.util.AppUtils;
import app.cache.util.DebugLog;
import app.cache.util.NetworkUtils;
import app.sdk.impl.core.widget.util.SceneHelper;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastHelper;
import app.cache.util.WeakHandler;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid 列表页 Fragment
 */
public class GridFragment extends BaseDetailFragment<GridAdLoader> implements WeakHandler.Callback2, GridFeedListener {
    /**
     * Start time of the current visible span per adapter position; 0 marks a span that was already
     * reported, so the next exposure starts a new one.
     */
    public Map<Integer, Long> startTimes = new HashMap<>();
    /**
     * Longest reported span per position, sent along with each new span report.
     */
    public Map<Integer, Long> maxDurations = new HashMap<>();
    /**
     * Item id per position, read from the item view's tag the first time the position is seen with
     * a laid-out view and kept after that.
     */
    public Map<Integer, Long> itemIds = new HashMap<>();
    /**
     * Read without a null check in initData, onViewCreated and item clicks, so it has to be set
     * through setGridParams before those run.
     */
    public DPWidgetGridParams gridParams;
    /**
     * Created in onViewCreated, so it is null until then; the null checks elsewhere cover that
     * window.
     */
    public AdLoader adapter;
    /**
     * Delivers delayed messages back to onMessage; networkListener uses it for the offline toast.
     */
    public WeakHandler handler = new WeakHandler(this);

    public ProgressBar progressBar;
    public DPRefreshLayout refreshLayout;
    public DPErrorView errorView;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Item and holder from the last click, kept so a later LikeEvent can update the like count
     * shown in that same holder.
     */
    public FeedItem selectedItem;
    public GridViewHolder dataCallback;
    /**
     * Built in initReportParams and shared with the presenter, the adapter and AdCacheManager.
     */
    public ReportEvent reportEvent;
    public String sceneKey;
    /**
     * Created once in initData; polling is started on show and after scrolling settles, and
     * cancelled in onResume and onDetached.
     */
    public ViewExposureChecker adLoader;

    public AdLoader.Companion adClickListener = new AdLoader.Companion() {
        @Override
        public void onDislike(View dislike, final int position) {
            // With no dislike view the item is removed at once; otherwise removal and the toast
            // wait for the user to confirm in the dislike dialog.
            if (dislike == null) {
                getAdapter(GridFragment.this).removeItem(position);
                return;
            }
            DislikeManager.getInstance().show(getActivity(), dislike, new DislikeDialog.Callback() {
                @Override
                public void onDislike() {
                    getAdapter(GridFragment.this).removeItem(position);
                    ToastHelper.showText(getActivity(), AppContextHolder.getAppContext().getResources().getString(R.string.ttdp_dislike_toast));
                }
            });
        }
    };

    /**
     * Registered on every click through bindItem and unregistered in onDetached; handles like
     * updates and item replacement events.
     */
    public TraceListener itemEventListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord event) {
            if (event instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) event;
                // Reacts only when an item was clicked, its holder is known and the event carries
                // that item's id.
                if (getSelectedItem(GridFragment.this) == null || dataCallback == null || likeEvent.getItemId() != getSelectedItem(GridFragment.this).getItemId()) {
                    return;
                }
                // Writes the count formatted by AppUtils.formatCount with argument 2, followed by
                // a decrypted suffix, into the like view of the remembered holder.
                dataCallback.setText4(R.id.ttdp_grid_item_like, AppUtils.formatCount(getSelectedItem(GridFragment.this).getLikeCount(), 2) + StringDecrypt.decrypt2(new byte[]{}, 119));
            } else if (event instanceof FeedResponse) {
                FeedResponse feedEvent = (FeedResponse) event;
                FeedItem removeItem = feedEvent.getRemovedItem();
                FeedItem addItem = feedEvent.getNewItem();
                // Without a removed item nothing happens, even if a new item is present.
                if (removeItem == null) {
                    return;
                }
                if (getAdapter(GridFragment.this) != null) {
                    List<Object> items = getAdapter(GridFragment.this).getItems();
                    int removeIndex = -1;
                    // Linear scan for the first FeedItem with a matching id; the loop stops at
                    // that first match.
                    for (int i = 0; i < items.size(); i++) {
                        Object item = items.get(i);
                        if (item instanceof FeedItem && removeItem.getItemId() == ((FeedItem) item).getItemId()) {
                            removeIndex = i;
                            // Style 2 removes straight from the backing list so the same index can
                            // be refilled below; for a match at index 3, the old item leaves index
                            // 3 and the new item is inserted back at 3.
                            if (getGridParams(GridFragment.this).mCardStyle == 2) {
                                getAdapter(GridFragment.this).getItems().remove(removeIndex);
                                getAdapter(GridFragment.this).notifyItemRemoved(removeIndex);
                            } else {
                                getAdapter(GridFragment.this).removeItem(removeIndex);
                            }
                            break;
                        }
                    }
                    // Replacement needs a match, a new item and style 2; in other styles the item
                    // is only removed.
                    if (removeIndex >= 0 && addItem != null && getGridParams(GridFragment.this).mCardStyle == 2) {
                        getAdapter(GridFragment.this).addItem(removeIndex, addItem);
                    }
                    // Full refresh after either path, and also when no match was found.
                    getAdapter(GridFragment.this).notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Only range-change notifications are handled: the progress bar is hidden once items exist and
     * shown while the list is empty, and nothing runs once the activity is gone.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (getAdapter(GridFragment.this) == null || getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (getAdapter(GridFragment.this).getItemCount() > 0) {
                getProgressBar(GridFragment.this).setVisibility(View.GONE);
            } else {
                getProgressBar(GridFragment.this).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * These static accessors let the anonymous listeners in this class reach its fields and
     * methods; each returns a field or forwards to the instance method.
     */
    public static GridAdLoader getPresenter(GridFragment fragment) {
        return fragment.presenter;
    }

    public static GridViewHolder getDataCallback(GridFragment fragment) {
        return fragment.dataCallback;
    }

    public static DPErrorView getErrorView(GridFragment fragment) {
        return fragment.errorView;
    }

    public static void initSceneStatic(GridFragment fragment) {
        fragment.initScene();
    }

    public static AdLoader getAdapter(GridFragment fragment) {
        return fragment.adapter;
    }

    public static ViewExposureChecker getAdLoader(GridFragment fragment) {
        return fragment.adLoader;
    }

    public static DPWidgetGridParams getGridParams(GridFragment fragment) {
        return fragment.gridParams;
    }

    public static void recordItemStartTimeStatic(GridFragment fragment, int position) {
        fragment.recordItemStartTime(position);
    }

    public static FeedItem getSelectedItem(GridFragment fragment) {
        return fragment.selectedItem;
    }

    public static ProgressBar getProgressBar(GridFragment fragment) {
        return fragment.progressBar;
    }

    public static void bindItemStatic(GridFragment fragment, FeedItem item, GridViewHolder holder) {
        fragment.bindItem(item, holder);
    }

    public static GridAdLoader getPresenterForLoadMore(GridFragment fragment) {
        return fragment.presenter;
    }

    public static WeakHandler getHandler(GridFragment fragment) {
        return fragment.handler;
    }

    public static GridAdLoader getPresenterForScroll(GridFragment fragment) {
        return fragment.presenter;
    }

    public static GridAdLoader getPresenterForClick(GridFragment fragment) {
        return fragment.presenter;
    }

    public static RecyclerView.LayoutManager getLayoutManager(GridFragment fragment) {
        return fragment.layoutManager;
    }

    public static void reportVisibleItemDuration(GridFragment fragment, int position) {
        fragment.reportItemDuration(position);
    }

    // 记录当前点击的条目和 holder，并监听点赞等事件以刷新条目
    public final void bindItem(FeedItem selectedItem, GridViewHolder dataCallback) {
        this.selectedItem = selectedItem;
        this.dataCallback = dataCallback;
        // Registration happens on every click; onDetached is the only place it is unregistered.
        TraceDispatcher.getInstance().register(itemEventListener);
    }

    public void setGridParams(@NonNull DPWidgetGridParams gridParams) {
        this.gridParams = gridParams;
    }

    // 根据 Scene 解析 sceneKey，并同步给上报模型、presenter 和 adapter
    public final void initScene() {
        // With no gridParams an empty scene is passed; if the helper yields an empty key, a
        // decoded default key is used instead.
        sceneKey = SceneHelper.getSceneKey(gridParams == null ? "" : gridParams.mScene);
        if (TextUtils.isEmpty(sceneKey)) {
            sceneKey = StringDecoder.decodeBytes(new byte[]{}, 50);
        }
        // Each target is null-checked because initScene runs from initData before the report model
        // and adapter exist, and again from refreshListener on a SceneChangeEvent.
        if (reportEvent != null) {
            reportEvent.setMessage(sceneKey);
        }
        if (presenter != null) {
            ((GridAdLoader) presenter).bindSlot(this.gridParams, sceneKey);
            ((GridAdLoader) presenter).setCacheEntry(reportEvent);
        }
        if (adapter != null) {
            adapter.updateParams(this.gridParams, sceneKey, reportEvent);
        }
    }

    public final void initReportParams() {
        //根据请求参数组合上报信息模型
        String adCodeId = gridParams == null ? "" : gridParams.mGridAdCodeId;
        // The level is the params' hashCode, the same value destroy passes to
        // AdCacheManager.removeListener.
        int level = gridParams == null ? 0 : gridParams.hashCode();
        // Half the screen width in dp for two columns; if px2dp gives 180, style 2 makes w 158 and
        // h (int)(158 * 1.6149733) = 255, while other styles keep w 180 and h 0.
        int w = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) / 2f);//适配2列
        int h = 0;
        if (gridParams != null && gridParams.mCardStyle == 2) {
            w -= 22;
            h = (int) (w * 1.6149733F);
        }
        reportEvent = ReportEvent.create(gridParams == null ? "" : gridParams.mScene);
        reportEvent.setLabel(adCodeId);
        reportEvent.setExtras(null);
        reportEvent.setLevel(level);
        reportEvent.setMessage(sceneKey);
        reportEvent.setType(w);
        reportEvent.setCount(h);
        // Starts the ad cache load for this report entry with the client's ad listener, if any,
        // then checks index 0 of the same entry.
        AdCacheManager.getInstance().loadAd(2, reportEvent, gridParams != null ? gridParams.mAdListener : null);
        AdCacheManager.getInstance().hasItemAt(reportEvent, 0);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // initScene runs first so sceneKey is already set when initReportParams copies it into the
        // new report model.
        initScene();
        initReportParams();
        String type = StringDecrypt.decrypt2(new byte[]{}, 195);
        // The type passed to the exposure checker is picked by card style.
        if (gridParams.mCardStyle == 2) {
            type = StringDecrypt.decrypt2(new byte[]{}, 81);
        }
        // Created only once; later initData calls keep the first checker and the scene key it was
        // given.
        if (adLoader == null) {
            adLoader = new ViewExposureChecker(rootView, sceneKey, type, null);
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_grid;
    }

    @Override
    public void onViewCreated(View view) {
        setLuckView(LuckViewProvider.getLuckView(getContext(), DPLuck.SCENE_GRID));
        refreshLayout = (DPRefreshLayout) findView(R.id.ttdp_grid_refresh);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false);  // disable pull to refresh
        // Load-more callback of the refresh layout asks the presenter to flush with false; the
        // scroll listener's end-of-list path uses true.
        refreshLayout.setOnLoadListener(new DPRefreshLayout.iilIl1ili1lli_2() {
            @Override
            public void a() {
                ((GridAdLoader) getPresenterForLoadMore(GridFragment.this)).flushBatch(false);
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Style 2 insets the list by 10dp on each side; other styles use no margins and rely on
        // NewsGridSpacing added below.
        if (gridParams.mCardStyle == 2) {
            layoutParams.leftMargin = ScreenUtils2.dp2px(10f);
            layoutParams.rightMargin = ScreenUtils2.dp2px(10f);
        } else {
            layoutParams.leftMargin = ScreenUtils2.dp2px(0f);
            layoutParams.rightMargin = ScreenUtils2.dp2px(0f);
        }
        refreshLayout.setLayoutParams(layoutParams);
        progressBar = (ProgressBar) findView(R.id.ttdp_grid_progress);
        errorView = (DPErrorView) findView(R.id.ttdp_grid_error_view);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //在无网网络下点击刷新 -> 弹出提示
                // Retries only with an active connection; offline taps just show the no-network
                // toast.
                if (NetworkUtils.hasActiveConnection(AppContextHolder.getAppContext())) {
                    getErrorView(GridFragment.this).ILLlLIllLl1l(false);
                    ((GridAdLoader) getPresenter(GridFragment.this)).loadFirstAds(false);
                } else {
                    ToastHelper.showText(getActivity(), getResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
        recyclerView = (RecyclerView) findView(R.id.ttdp_grid_recycler_view);
        // Takes reportEvent and sceneKey as initData left them; initScene later updates them
        // through updateParams.
        adapter = new AdLoader(getContext(), adClickListener, gridParams, recyclerView, reportEvent, sceneKey);
        recyclerView.setAdapter(adapter); //初始化布局、Adapter、列表
        // GAP_HANDLING_NONE stops the staggered manager from moving items between spans to fill
        // gaps, and a zero move duration makes any position move instant.
        if (gridParams.mCardStyle == 2) {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setMoveDuration(0);
            }
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.addItemDecoration(new NewsGridSpacing(getContext()));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new ExposureScrollListener() {
            @Override
            public void onReachEnd() {//下滑加载更多
                // Reaching the end loads the next page through flushBatch(true).
                super.onReachEnd();
                ((GridAdLoader) getPresenterForScroll(GridFragment.this)).flushBatch(true);
            }

            @Override
            public void onScrollSettled() {//滑动位置改变
                super.onScrollSettled();
                // Restarts exposure polling for the current scene each time scrolling settles.
                if (getAdLoader(GridFragment.this) != null) {
                    getAdLoader(GridFragment.this).startPolling(getGridParams(GridFragment.this).mScene);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For the staggered layout, span assignments are redone on every scroll state
                // change.
                if (getLayoutManager(GridFragment.this) instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) getLayoutManager(GridFragment.this)).invalidateSpanAssignments();
                }
            }

            @Override
            public int getPrefetchCount() {
                return 4;
            }

        });
        adapter.setListener(new BaseItemAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, Object data, GridViewHolder holder, int position) {
                // Non-FeedItem entries are ignored on click.
                if (!(data instanceof FeedItem)) {
                    return;
                }
                FeedItem item = (FeedItem) data;
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 14), StringDecoder.decodeBytes(new byte[]{}, 251));
                if (getGridParams(GridFragment.this).mCardStyle == 2) { //跳转到沉浸流模式的沉浸流播放
                    DPDrawPlayActivity.IIILL11iIIL(item, getGridParams(GridFragment.this).mDrawAdCodeId, getGridParams(GridFragment.this).mDrawNativeAdCodeId, getGridParams(GridFragment.this).mScene, getGridParams(GridFragment.this).mListener, getGridParams(GridFragment.this).mAdListener, getGridParams(GridFragment.this).mReportTopPadding);
                } else {
                    DPDrawPlayActivity.il1iLlil11(item, getGridParams(GridFragment.this).mDrawAdCodeId, getGridParams(GridFragment.this).mDrawNativeAdCodeId, getGridParams(GridFragment.this).mScene, getGridParams(GridFragment.this).mListener, getGridParams(GridFragment.this).mAdListener, getGridParams(GridFragment.this).mReportTopPadding);
                }
                // Remembers the item and holder so a later LikeEvent can refresh the like count in
                // place.
                bindItemStatic(GridFragment.this, item, holder);
                Map<String, Object> map = new HashMap<>();
                // The same map, holding the item id under a decoded key, goes to the grid listener
                // and to the luck listener when either is set.
                map.put(StringDecoder.decodeBytes(new byte[]{}, 226), item.getItemId());
                if (getGridParams(GridFragment.this) != null && getGridParams(GridFragment.this).mListener != null) {
                    getGridParams(GridFragment.this).mListener.onDPGridItemClick(map);
                }
                IDPLuckListener luckListener = LuckViewProvider.stateListener;
                if (luckListener != null) {
                    luckListener.onDPGridItemClick(map);
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object data, GridViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        //adapter数据变化监听
        adapter.registerAdapterDataObserver(dataObserver);
        //初始化曝光监听
        ExposureTracker exposureTracker = new ExposureTracker();//曝光
        // A position becoming visible starts its timer; leaving view reports the span.
        exposureTracker.attachToRecyclerView(recyclerView, new ExposureTracker.OnExposureListener() {
            @Override
            public void onItemVisibilityChanged(boolean nowExposed, int position) {
                if (nowExposed) {
                    recordItemStartTimeStatic(GridFragment.this, position);
                } else {
                    reportVisibleItemDuration(GridFragment.this, position);
                }
            }
        });

    }

    @Override
    public void onShow() {
        // Starts timing the visible positions, listens for network changes, notifies the client
        // and restarts polling.
        super.onShow();
        //开始曝光计时
        recordVisibleItemStartTimes();
        // Added here; onResume and onDetached remove it.
        ConnectionReceiver.addListener(this.networkListener);
        if (gridParams != null && gridParams.mListener != null) {
            gridParams.mListener.onDPClientShow(null);
        }
        if (getAdLoader(GridFragment.this) != null) {
            getAdLoader(GridFragment.this).startPolling(gridParams.mScene);
        }
        // Loads the first page only when online, the list is empty and a presenter exists.
        if (NetworkUtils.hasActiveConnection(getContext())) {
            if (adapter != null && adapter.getItemCount() <= 0 && this.presenter != null) {
                ((GridAdLoader) presenter).loadFirstAds(false);
            }
        }

        if (this.sceneKey != null && gridParams != null) {
            EventLabels.reportEvent(this.sceneKey,
                    null, gridParams.mScene,
                    StringDecrypt.decrypt2(new byte[]{}, 147),
                    "",
                    StringDecoder.decodeBytes(new byte[]{}, 251),
                    null
            );
        }
        // Span assignments are redone so the staggered columns are laid out again when the page
        // shows.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onFeedLoaded(int totalNumber, boolean refresh, boolean hasMore, List data) {
        // totalNumber -4 or -1 counts as a failed load; the retry toast appears only when there
        // are also no more pages.
        boolean loadFailed = totalNumber == -4 || totalNumber == -1;
        if (loadFailed && !hasMore) {
            ToastHelper.showText(getActivity(), getResources().getString(R.string.ttdp_str_network_error_retry));
        }
        // The client callback is wrapped so an exception in it is logged and the rest of the
        // update still runs.
        if (refresh && gridParams != null && gridParams.mListener != null) {
            try {
                gridParams.mListener.onDPRefreshFinish();
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 189), StringDecrypt.decrypt2(new byte[]{}, 212));
            } catch (Throwable e) {
                DebugLog.e(StringDecrypt.decrypt2(new byte[]{}, 76), StringDecoder.decodeBytes(new byte[]{}, 233), e);
            }
        }
        // Both refresh and load-more indicators stop whatever the result.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // Null or empty data leaves the current items, even on a refresh; a non-empty refresh
        // replaces the list and scrolls back to the top.
        if (data != null && !data.isEmpty()) {
            if (refresh) {
                adapter.clearItems();
            }
            adapter.addItems(data);
            if (refresh) {
                recyclerView.scrollToPosition(0);
            }
        }
        if (adapter != null) {
            // The error view follows the final item count, and the progress bar is hidden when the
            // list is empty.
            boolean noData = adapter.getItemCount() <= 0;
            errorView.ILLlLIllLl1l(noData);
            if (noData) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void backRefresh() {
        if (getActivity() == null || getActivity().isFinishing() || presenter == null) {
            return;
        }
        // A back refresh shows a tip and loads with true; refresh below loads with false.
        ToastHelper.showText(getActivity(), getResources().getString(R.string.ttdp_back_tip));
        ((GridAdLoader) presenter).loadFirstAds(true);
    }

    @Override
    public void refresh() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ((GridAdLoader) presenter).loadFirstAds(false);
    }

    @Override
    public void scrollToTop() {
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public GridAdLoader createPresenter() {
        return newPresenter();
    }

    public GridAdLoader newPresenter() {
        // Binds whatever gridParams and sceneKey hold at creation; onStart and initScene bind
        // newer values later.
        GridAdLoader myPresenter = new GridAdLoader();
        myPresenter.bindSlot(gridParams, this.sceneKey);
        myPresenter.setCacheEntry(reportEvent);
        return myPresenter;
    }

    public final void recordItemStartTime(int positon) {
        // An existing nonzero start is kept, so repeated visibility callbacks do not restart a
        // running span.
        Long startTime = startTimes.get(positon);
        if (startTime == null || startTime == 0) {
            startTime = System.currentTimeMillis();
            startTimes.put(positon, startTime);
        }
        cacheItemId(positon);
    }

    public final void cacheItemId(int position) {
        // The first id cached for a position stays.
        if (itemIds.get(position) != null) {
            return;
        }
        if (layoutManager != null) {
            // Only a laid-out view can be read; if none is attached nothing is stored and
            // getItemId returns -1 for that position.
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                Object tag = view.getTag();
                if (tag instanceof FeedItem) {
                    itemIds.put(position, ((FeedItem) tag).getItemId());
                }
            }
        }
    }

    public final void reportItemDuration(int position) {
        Long itemStartTime = startTimes.get(position);
        // With no running span the start becomes now, so the measured duration is about 0 and
        // nothing is reported.
        if (itemStartTime == null || itemStartTime == 0) {
            itemStartTime = System.currentTimeMillis();
            startTimes.put(position, itemStartTime);
        }

        long curDuration = System.currentTimeMillis() - itemStartTime;
        Long maxDuration = maxDurations.get(position);
        // The first measurement for a position seeds its maximum with the current duration.
        if (maxDuration == null) {
            maxDuration = curDuration;
            maxDurations.put(position, maxDuration);
        }
        // Only spans over 1000 ms are reported: shown at 0 and hidden at 1500 sends 1500 and
        // resets the start to 0; a span of 1000 ms or less keeps its start, so the next
        // measurement for that position still counts from it.
        if (curDuration > 1000) {
            maxDuration = Math.max(curDuration, maxDuration);
            maxDurations.put(position, maxDuration);
            EventReporter.getInstance().reportEvent(this.sceneKey, this.getItemId(position), curDuration, maxDuration, gridParams == null ? "" : gridParams.mScene);
            startTimes.put(position, 0L);
        }
    }

    /**
     * Returns -1 when no id was cached for the position.
     */
    public final long getItemId(int position) {
        Long itemId = itemIds.get(position);
        if (itemId == null) {
            return -1;
        }
        return itemId;
    }

    /**
     * Reports the span of every visible position; other layout managers get the range -1 to -2 so
     * the loop does not run.
     */
    public final void reportVisibleItems() {
        int firstVisible;
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            // Index 0 holds the first visible staggered position and index 1 the last.
            int[] arr = ExposureTracker.getStaggeredVisibleRange(manager);
            firstVisible = arr[0];
            lastVisible = arr[1];
        } else {
            firstVisible = -1;
            lastVisible = -2;
        }
        while (firstVisible <= lastVisible) {
            reportItemDuration(firstVisible);
            firstVisible++;
        }
    }

    /**
     * Same visible-range logic as reportVisibleItems, but starts timers instead of reporting.
     */
    public final void recordVisibleItemStartTimes() {
        int firstVisible;
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] arr = ExposureTracker.getStaggeredVisibleRange(manager);
            firstVisible = arr[0];
            lastVisible = arr[1];
        } else {
            firstVisible = -1;
            lastVisible = -2;
        }
        while (firstVisible <= lastVisible) {
            recordItemStartTime(firstVisible);
            firstVisible++;
        }
    }

    @Override
    public void onDetached() {
        // Unregisters the listeners added in onStart, onShow and bindItem, detaches the data
        // observer and stops polling.
        super.onDetached();
        TraceDispatcher.getInstance().unregister(refreshListener);
        ConnectionReceiver.removeListener(this.networkListener);
        TraceDispatcher.getInstance().unregister(itemEventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adLoader != null) {
            adLoader.cancelPolling();
        }
    }

    @Override
    public void onResume() {
        // Reports the spans of visible positions, then removes the network listener and cancels
        // the polling that onShow set up.
        super.onResume();
        reportVisibleItems();
        ConnectionReceiver.removeListener(this.networkListener);
        if (this.adLoader != null) {
            adLoader.cancelPolling();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets a SceneChangeEvent re-run initScene while the fragment is started.
        TraceDispatcher.getInstance().register(refreshListener);
        // Rebinds current params so a presenter created before initScene sees the resolved scene
        // key and report model.
        if (presenter != null) {
            ((GridAdLoader) presenter).bindSlot(gridParams, this.sceneKey);
            ((GridAdLoader) presenter).setCacheEntry(reportEvent);
        }
        int networkType = NetworkUtils.getNetworkType3(getContext());
        // Passing the same value as previous and current state applies the connection check
        // without triggering the state-change auto-load; the explicit load below fetches the first
        // page.
        networkListener.onChanged(networkType, networkType);
        ((GridAdLoader) presenter).loadFirstAds(false);
    }

    @Override
    public void onMessage(Message msg) { //handleMessage:100 没网
        // Message 100 is posted by networkListener 2000 ms after the connection is found missing.
        if (msg.what == 100) {
            ToastHelper.showWithType(getActivity(), getResources().getString(R.string.ttdp_str_network_error), DPToastType.NETWORK_ERROR);
        }
    }

    /**
     * 网络状态变化的监听
     */
    public final ChangeListener networkListener = new ChangeListener() {
        @Override
        public void onChanged(int prevState, int nowState) {
            if (!NetworkUtils.hasActiveConnection(getContext())) { //没网
                // Offline, the error view gets true only when the previous state is 0, then the
                // network error toast is scheduled.
                if (prevState != 0) {
                    getErrorView(GridFragment.this).ILLlLIllLl1l(false);
                } else {
                    getErrorView(GridFragment.this).ILLlLIllLl1l(true);
                }
                handler.sendEmptyMessageDelayed(100, 2000L);
            } else {
                // Back online, any pending offline toast is cancelled before the error view is
                // cleared.
                handler.removeMessages(100);
                getErrorView(GridFragment.this).ILLlLIllLl1l(false);
                if (nowState != 1) {
                    ToastHelper.showText(getActivity(), getResources().getString(R.string.ttdp_str_no_wifi_tip));
                }
                //网络状态变化且列表为空时，自动加载第一页
                if (prevState != nowState && adapter != null && adapter.getItemCount() <= 0 && NetworkUtils.hasActiveConnection(getContext())) {
                    ((GridAdLoader) getPresenterForClick(GridFragment.this)).loadFirstAds(false);
                }
            }
        }
    };

    /**
     * 刷新的监听
     */
    public final TraceListener refreshListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord event) {
            // Only SceneChangeEvent is handled; it re-resolves the scene key and pushes it to the
            // report model, presenter and adapter.
            if (event instanceof SceneChangeEvent) {
                initScene(); //刷新请求参数
            }
        }
    };

    @Override
    public void destroy() {
        super.destroy();
        if (gridParams != null) {
            // Uses the same hashCode that initReportParams stored as the report level.
            AdCacheManager.getInstance().removeListener(gridParams.hashCode());
        }
    }
}
