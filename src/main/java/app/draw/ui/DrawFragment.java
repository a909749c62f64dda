/*
 * Runs a vertically paged feed of video and ad pages. onCreate chooses ad slots and starts ad
 * loads, setupViews wires the refresh layout, close button, error view, pager adapter and pager,
 * and onResume fills the pager from awake data, from feedParams items or from one preloaded item.
 * Loaded pages arrive through onDataLoaded, which replaces the adapter contents on a refresh and
 * appends them otherwise. Selecting a page triggers load-more, preloading of the neighbouring
 * video and the host's page-change callbacks. The anonymous listeners read and write shared fields
 * such as feedMode, currentPosition, firstLoadPending and drawItems through static access methods,
 * and onMessage handles the delayed what values 100 and 101.
 */
package app.draw.ui;

import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;
import sdk.dp.internal.core.common.task.PreloadTask;
import sdk.dp.internal.core.feature.ad.Evaluator;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;
import sdk.dp.internal.core.feature.comment.CommentFragment;
import sdk.dp.internal.core.feature.config.AppConfig;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import sdk.dp.internal.core.feature.events.ContentChangedEvent;
import sdk.dp.internal.core.feature.events.ReloadEvent;
import ad.cache.ReportEvent;
import app.profile.model.FeedItem;
import app.report.ui.ReportFragment;
import share.dialog.ShareDialog;
import app.cache.util.NetworkUtils;
import sdk.dp.internal.core.feature.utils.ScreenUtils;
import app.cache.util.WeakHandler;
import app.ui.base2.ChangeListener;
import sdk.text.codec.util.StringDecoder;
import java.util.ArrayList;
import java.util.List;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import androidx.annotation.NonNull;
import com.decoder.text.StringDecoder;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastHelper;
import app.core.base.BasePresenter;
import app.feed.event.FeedResponse;
import app.pager.adapter.DrawGuideView;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.ui.base2.ConnectionReceiver;
import java.lang.reflect.Method;
import java.util.Iterator;
import com.guard.text.StringDecoder;
import ad.cache.AdCacheManager;
import app.feed.event.LoadedEvent;
import app.sdk.content.core.module.settings.DeviceIdProvider;
import app.cache.util.DebugLog;
import app.cache.util.FeatureGate;
import app.sdk.content.core.module.util.FeedLoader;
import app.sdk.content.core.module.util.ScreenUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.act.DPReportActivity;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.vod.DPVodManager;
import app.crypto.string.codec.impl.StringCipher;
import app.sdk.core.content.feed.ad.AdKey;
import app.sdk.core.content.feed.base.BaseFragment;
import app.sdk.core.content.feed.callback.ApiCallback;
import app.sdk.core.content.feed.dialog.MoreDialog;
import app.sdk.init.AppContext;
import app.sdk.core.content.feed.env.LuckEntryFactory;
import app.sdk.core.content.feed.log.DrawEventLogger;
import app.sdk.core.content.feed.luck.LuckWidget;
import app.sdk.core.content.feed.luckdraw.LuckWidgetFactory;
import app.profile.model.LazyJsonItem;
import app.sdk.core.content.feed.net.DislikeApi;
import app.sdk.core.content.feed.perf.ScrollMonitor;
import app.net.response.RawJsonResponse;
import app.sdk.core.content.feed.settings.SettingsManager;
import app.feed.core.news.ui.util.AdLogger;
import app.sdk.core.content.feed.util.ClipboardUtils;
import app.sdk.core.content.feed.util.DrawModeUtils;
import app.cache.util.FirstRunFlag;
import app.sdk.core.content.feed.util.ToastUtils;
import app.sdk.core.content.widget.guide.GuideView;
import java.util.HashMap;
import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPToastType;
import app.cache.util.ItemFinder;
import app.config.AppConfig;
import app.event.EventLogger;
import app.preload.ItemPreloader;
import app.sdk.init.SdkUtils;
import android.os.Bundle;
import app.base.BaseItem;
import app.base.BasePresenter;
import app.cache.util.ToastUtils;
import app.config.NewsConfig;
import app.pager.adapter.ItemViewBinder;
import ad.cache.AdItem;
import ad.cache.AdItem.AdItemActivityListener;
import app.cache.util.SignedRequestHelper;
/**
 * Implements WeakHandler.Callback2, whose onMessage is overridden below; mHandler is created with
 * this instance as its callback. The methods below that store a single field return the value they
 * store, so a listener can use a write inside an expression.
 */
public class DrawFragment extends BaseDetailFragment
        implements WeakHandler.Callback2, AdSdkHelper {

    public static int sLastPosition = -1;
    public static int sLastSelected = -1;
    public DrawFragmentAdapter adapter;
    public String mCategory;
    public String mScene;
    public DrawGuideView mPreloadHelper;
    public ProDrawVideoBinder mDrawRequest;
    /**
     * Items that insertItemAt has already announced. insertItemAt takes feedParams.items as the
     * starting list while this is still null. It then adds each successor item it reports, so the
     * same successor is not posted a second time.
     */
    public List<FeedItem> mSkippedItems;
    /**
     * Message 100 loads the held-back drawItems only while this is false.
     */
    public boolean mFirstPageLoaded;
    /**
     * The header ad request built last in setupAdRequests, preloaded as type 2. It reaches the
     * controller and the adapter together with mainEvent and reportEvent. handleNoNetwork
     * overwrites it.
     */
    public ReportEvent mHostRef;
    @Nullable
    public BaseAdLoader feedParams;
    /**
     * Told once about the first batch loaded after held-back items, in onDataLoaded; applyPageKey
     * resets it and binds it again.
     */
    public Evaluator adInserter;
    /**
     * Set while the comment panel opened by onCommentClick is shown and cleared when it hides;
     * canBackPress and onPlayComplete read it.
     */
    public CommentFragment commentFragment;
    public ImageView mCloseView;
    public String mChannelId;
    public ShareDialog shareDialog;
    /**
     * Widget parameters from the host: ad code ids, listeners, close behaviour, guide flag and
     * content type. It may be null, and then feedParams values or built-in defaults are used.
     */
    public DPWidgetDrawParams drawParams;
    public long mStartTimeMillis;
    public VerticalViewPager viewPager;
    public ReportFragment reportFragment;
    public FeedItem feedItem;
    public ReportEvent reportEvent;
    /**
     * Index of the selected page, written by onPageSelected and by selectPage. It drives the
     * load-more checks and the status text, and it decides which page the more-dialog and the
     * report fragment act on.
     */
    public int currentPosition;
    public ReportEvent mExposureEvent;
    public DPErrorView errorView;
    public PreloadTask preloadTask;
    /**
     * Copied from params.type in setFeedParams and handed to the pager adapter in setupViews.
     */
    public int contentHeight;
    public List<FeedItem> items;
    public DPRefreshLayout2 refreshLayout;
    public ProgressBar progressBar;
    public TextView mEmptyText;
    public boolean mHasDrawn = false;
    /**
     * Copied from params.priority. This class checks the values 0, 2, 3, 4, 10, 12, 13 and 100,
     * and each value selects its own loading, ad-slot and UI rules. For example, mode 2 appends
     * raw items, hides the privacy entry and skips the empty-state changes made on a network
     * change.
     */
    public int feedMode = 0;
    public boolean headerFilled = false;
    /**
     * Set back to true on every refresh. selectPage clears it when the selected page's holder is a
     * DrawItemHolder. While it is true, selecting page 0 before the page is resumed returns early.
     */
    public boolean canLoadMore = true;
    /**
     * True while the adapter shows held-back items rather than a loaded page. Message 100 and
     * handleNoNetwork set it; a non-empty onDataLoaded result or loaded awake data clears it.
     * While it is true, onResume takes no preload info and selectPage skips its one-shot
     * scheduling.
     */
    public boolean firstLoadPending = false;
    /**
     * Set the first time onDataLoaded gets data while firstLoadPending is true, so the ad inserter
     * hears about that batch once. It also blocks the early load-more path in onPageSelected.
     */
    public boolean isLoadingMore = false;
    /**
     * Written by the network listener from the network type and by handleNoNetwork; cleared when
     * non-empty data arrives.
     */
    public boolean hasError = false;
    public boolean mOverlayShown = false;
    public boolean mShowTabBar = true;
    public boolean mIsRefreshing = false;
    /**
     * Starts at the configured refresh interval; setLastRefreshTime replaces it.
     */
    public int lastRefreshTime = AppConfig.getInstance().getRefreshInterval();
    public boolean mHasEnteredDraw = false;
    public boolean mGuideShown = false;
    /**
     * Held-back items. onCreate fills it with shuffled preloaded items when the feed type allows.
     * Message 100 or handleNoNetwork shows them, and getItemType uses the list to label a page.
     * getDrawItems and accessItemList hand out this same list.
     */
    public final List<FeedItem> drawItems = new ArrayList<>();
    /**
     * Runs on the main looper with this fragment as its callback. The network listener queues
     * message 101 on it two seconds ahead, and onDestroyView removes everything still queued.
     */
    public WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), this);
    public DrawPageState pageState = new DrawPageState();

    /**
     * On a ContentChangedEvent, tells the feed controller that its feed changed. The null check
     * and the cast read the same feedVideoHost field through two accessors.
     */
    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            if (record instanceof ContentChangedEvent
                    && DrawFragment.getFeedVideoHostSource(DrawFragment.this) != null) {
                ((DrawFeedController) DrawFragment.getFeedVideoHost(DrawFragment.this)).onFeedChanged();
            }
        }
    };

    public String sceneKey = StringDecoder.decode(new byte[]{72,
            109, 115, 70, 90, 65, 61, 61, 10}, 174);
    /**
     * flushBatch shows a report result toast only while this is true and then clears it, so each
     * time it is set yields one toast.
     */
    public boolean mIsPaused = false;
    /**
     * Stamped in onStart and exposed to the pager adapter through getEnterTimestamp; it is -1
     * until the first onStart.
     */
    public long mEnterTimeMillis = -1L;
    /**
     * selectPage uses this as a one-shot flag. The first selection of page 0 with pages present
     * and no pending held-back load sets it, and only that selection can schedule message 100.
     * Nothing in this class sets it back.
     */
    public boolean mIsDestroyed = false;

    /**
     * Shows the progress bar while the adapter is empty and hides it once any page exists. It does
     * nothing when there is no adapter or the activity is finishing.
     */
    public DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (DrawFragment.getAdapter(DrawFragment.this) != null && DrawFragment.this.getActivity() != null
                    && !DrawFragment.this.getActivity().isFinishing()) {
                if (DrawFragment.getAdapter(DrawFragment.this).getCount() > 0) {
                    DrawFragment.getProgressBar(DrawFragment.this).setVisibility(View.GONE);
                } else {
                    DrawFragment.getProgressBar(DrawFragment.this).setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Receives the previous and the current network type; onResume passes the current type as
     * both. Example: onResume with type 1 and a live connection removes message 101, shows no tip,
     * and skips both "type changed" branches because old equals new.
     */
    public final ChangeListener pageChangeListener = new ChangeListener() {
        @Override
        public void onChanged(int oldStartPage, int startPage) {
            // With no active connection, the listener only adjusts the error view and queues
            // message 101 two seconds ahead, then returns.
            if (!NetworkUtils.hasActiveConnection(DrawFragment.this.getContext())) {
                // A previous type other than 0 stops the error view's loading state. With previous
                // type 0, loading is shown only when the adapter has no pages.
                if (oldStartPage != 0) {
                    DrawFragment.getErrorView(DrawFragment.this).setLoading(false);
                } else if (DrawFragment.getAdapter(DrawFragment.this) != null
                        && DrawFragment.getAdapter(DrawFragment.this).getCount() <= 0) {
                    DrawFragment.getErrorView(DrawFragment.this).setLoading(true);
                }
                // check the connection again later
                DrawFragment.getHandler(DrawFragment.this).sendEmptyMessageDelayed(101, 2000L);
                return;
            }
            // Cancels a queued 101, so a toast queued while offline is not shown once a connection
            // exists.
            DrawFragment.getHandler(DrawFragment.this).removeMessages(101);
            if (DrawFragment.isNetworkWatching(DrawFragment.this)) {
                // hasError follows whether the current type is not a fast type. This applies only
                // while networkWatching is true, which is its default.
                DrawFragment.setHasError(DrawFragment.this, !NetworkUtils.isFastType(startPage));
                // The empty state is set only when refresh is not blocked, the mode is not 2 and
                // the type really changed.
                if (!DrawFragment.isRefreshBlocked(DrawFragment.this) && DrawFragment.getFeedMode(DrawFragment.this) != 2
                        && oldStartPage != startPage) {
                    ((DrawFeedController) DrawFragment.getFeedVideoHostView(DrawFragment.this)).setEmptyState(true);
                }
            }
            DrawFragment.getErrorView(DrawFragment.this).setLoading(false);
            // Any type other than 1 shows the no-wifi tip, including when old and new are equal.
            if (startPage != 1) {
                //提示没有 wifi 链接
                DrawFragment fragment = DrawFragment.this;
                DrawFragment.showToast(fragment, fragment.getHostContext().getString(R.string.ttdp_str_no_wifi_tip));
            }
            // When the type changed, the adapter is still empty, a connection is up and the mode
            // is not 2, the controller is told to hide its empty view.
            if (oldStartPage != startPage && DrawFragment.getAdapter(DrawFragment.this) != null
                    && DrawFragment.getAdapter(DrawFragment.this).getCount() <= 0
                    && NetworkUtils.hasActiveConnection(DrawFragment.this.getContext())
                    && DrawFragment.getFeedMode(DrawFragment.this) != 2) {
                ((DrawFeedController) DrawFragment.getFeedVideoHostSink(DrawFragment.this)).setEmptyShown(false);
            }
        }
    };

    /**
     * A ReloadEvent leads to refresh(), which reloads through the controller outside mode 2.
     */
    public final TraceListener reportTraceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            if (record instanceof ReloadEvent) {
                DrawFragment.handleReload(DrawFragment.this);
            }
        }
    };

    /**
     * All seven getFeedVideoHost accessors (plain, Ref, View, Sink, Owner, Source and Target)
     * return the same feedVideoHost field. Callers cast the result to DrawFeedController.
     */
    public static FeedVideoHost getFeedVideoHost(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static boolean isPaused(DrawFragment fragment) {
        return fragment.mIsPaused;
    }

    public static int setLastRefreshTime(DrawFragment fragment, int refreshTime) {
        fragment.lastRefreshTime = refreshTime;
        return refreshTime;
    }

    public static FeedVideoHost getFeedVideoHostRef(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static void doRefreshViews(DrawFragment fragment) {
        fragment.refreshViews();
    }

    public static void doSelectPosition(DrawFragment fragment, int position) {
        fragment.selectPosition(position);
    }

    public static boolean setHasEnteredDraw(DrawFragment fragment, boolean hasEnteredDraw) {
        fragment.mHasEnteredDraw = hasEnteredDraw;
        return hasEnteredDraw;
    }

    public static VerticalViewPager getViewPager(DrawFragment fragment) {
        return fragment.viewPager;
    }

    public static boolean isHeaderFilled(DrawFragment fragment) {
        return fragment.headerFilled;
    }

    public static FeedVideoHost getFeedVideoHostView(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static FeedVideoHost getFeedVideoHostSink(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static DrawGuideView getPreloadHelper(DrawFragment fragment) {
        return fragment.mPreloadHelper;
    }

    public static Evaluator getAdInserter(DrawFragment fragment) {
        return fragment.adInserter;
    }

    public static boolean setRefreshing(DrawFragment fragment, boolean refreshing) {
        fragment.mIsRefreshing = refreshing;
        return refreshing;
    }

    public static String getChannelId(DrawFragment fragment) {
        return fragment.mChannelId;
    }

    public static ProgressBar getProgressBar(DrawFragment fragment) {
        return fragment.progressBar;
    }

    public static ReportFragment getReportFragment(DrawFragment fragment) {
        return fragment.reportFragment;
    }

    public static void doReportEnter(DrawFragment fragment) {
        fragment.reportEnter();
    }

    public static CommentFragment setCommentFragment(DrawFragment fragment, CommentFragment commentFragment) {
        fragment.commentFragment = commentFragment;
        return commentFragment;
    }

    public static void doResetPage(DrawFragment fragment) {
        fragment.resetPage();
    }

    public static PreloadTask setPreloadTask(DrawFragment fragment, PreloadTask preloadTask) {
        fragment.preloadTask = preloadTask;
        return preloadTask;
    }

    public static DPWidgetDrawParams getDrawParams(DrawFragment fragment) {
        return fragment.drawParams;
    }

    /**
     * Returns the live drawItems list, not a copy. Items a caller adds change what message 100 and
     * handleNoNetwork load.
     */
    public static List getDrawItems(DrawFragment fragment) {
        return fragment.drawItems;
    }

    public static DrawPageState getPageState(DrawFragment fragment) {
        return fragment.pageState;
    }

    public static BaseAdLoader getFeedParams(DrawFragment fragment) {
        return fragment.feedParams;
    }

    public static Fragment getHostFragment(DrawFragment fragment) {
        return fragment.hostFragment;
    }

    public static long setEnterTimeMillis(DrawFragment fragment, long enterTimeMillis) {
        fragment.mEnterTimeMillis = enterTimeMillis;
        return enterTimeMillis;
    }

    public static FeedVideoHost getFeedVideoHostOwner(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static boolean setPaused(DrawFragment fragment, boolean paused) {
        fragment.mIsPaused = paused;
        return paused;
    }

    public static DPErrorView getErrorView(DrawFragment fragment) {
        return fragment.errorView;
    }

    public static boolean setGuideShown(DrawFragment fragment, boolean guideShown) {
        fragment.mGuideShown = guideShown;
        return guideShown;
    }

    /**
     * May be null until insertItemAt first runs, and stays null when feedParams is null too.
     */
    public static List getSkippedItems(DrawFragment fragment) {
        return fragment.mSkippedItems;
    }

    public static ProDrawVideoBinder setDrawRequest(DrawFragment fragment, ProDrawVideoBinder drawRequest) {
        fragment.mDrawRequest = drawRequest;
        return drawRequest;
    }

    public static String getSceneKey(DrawFragment fragment) {
        return fragment.sceneKey;
    }

    public static boolean setOverlayShown(DrawFragment fragment, boolean shown) {
        fragment.mOverlayShown = shown;
        return shown;
    }

    public static int getFeedMode(DrawFragment fragment) {
        return fragment.feedMode;
    }

    public static ReportFragment setReportFragment(DrawFragment fragment, ReportFragment reportFragment) {
        fragment.reportFragment = reportFragment;
        return reportFragment;
    }

    public static boolean setHasError(DrawFragment fragment, boolean error) {
        fragment.hasError = error;
        return error;
    }

    public static FeedVideoHost getFeedVideoHostSource(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static long getEnterTimeMillis(DrawFragment fragment) {
        return fragment.mEnterTimeMillis;
    }

    public static int getContentHeight(DrawFragment fragment) {
        return fragment.contentHeight;
    }

    public static FeedVideoHost getFeedVideoHostTarget(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    // a non-zero mode replaces the offset with the configured one, plus extra space where the screen needs it
    public static int resolveBottomOffset(int mode, int offset) {
        // Example: with a non-zero mode and a configured offset of 0 or less, the result is 20, or
        // 36 when the screen reports an unconsumed extra inset. A configured 50 gives 50 or 66.
        // Mode 0 returns the offset passed in unchanged.
        if (mode != 0) {
            offset = AppConfig.getInstance()
                    .getBottomOffset() <= 0 ? 20
                    : AppConfig.getInstance()
                    .getBottomOffset();
            if (ScreenUtils.hasExtraInset()
                    && !ScreenUtils.isInsetConsumed()) {
                offset += 16;
            }
        }
        return offset;
    }

    /**
     * Holds the screen width in pixels as written by resolveScreenSize; it is -1 until that runs.
     */
    public static int sLastPageIndex = -1;
    /**
     * Holds the screen height in pixels as written by resolveScreenSize; it is -1 until that runs.
     */
    public static int sCurrentSceneId = -1;
    /**
     * Awake payload kept by setAwakeData while the page is not ready. onResume replays it and then
     * clears it.
     */
    public String awakeData;
    public String mGroupId;
    /**
     * onPause clears it; selectPage checks it before handling page 0.
     */
    public boolean resumed;
    /**
     * onPause cancels its polling. applyPageKey sets its scene id, and setAwakeData sets its type.
     */
    public ViewExposureChecker loadingView;
    /**
     * The first item's id, when that item reports hasRefreshDelay (see setFeedParams); otherwise
     * it stays 0. buildParams forwards it to the controller.
     */
    public long refreshDelay;
    /**
     * Preload info that onResume takes and shows as a single page.
     */
    public FeedItem pendingItem;
    public boolean mLoadStarted = false;
    public boolean mVisibleToUser = false;
    public boolean mFirstResumeDone = false;

    // Static accessors used by the fragment's inner classes.
    public static WeakHandler accessWeakHandler(DrawFragment fragment) {
        return fragment.weakHandler;
    }

    /**
     * Returns the clickCount field, which other methods cast to DrawFeedController; presenterOf
     * returns the same field.
     */
    public static BasePresenter accessPresenter(DrawFragment fragment) {
        return fragment.clickCount;
    }

    public static void accessRefreshPageState(DrawFragment fragment) {
        fragment.refreshPageState();
    }

    /**
     * accessAppFragment, appFragmentOf and getAppFragment all return mAppFragment.
     */
    public static android.app.Fragment accessAppFragment(DrawFragment fragment) {
        return fragment.mAppFragment;
    }

    public static android.app.Fragment appFragmentOf(DrawFragment fragment) {
        return fragment.mAppFragment;
    }

    public static void accessShowDrawToast(DrawFragment fragment, String str) {
        fragment.showDrawToast(str);
    }

    public static BasePresenter presenterOf(DrawFragment fragment) {
        return fragment.clickCount;
    }

    public static boolean accessSetRefreshing(DrawFragment fragment, boolean refreshing) {
        fragment.mIsRefreshing = refreshing;
        return refreshing;
    }

    public static boolean accessLoadStarted(DrawFragment fragment) {
        return fragment.mLoadStarted;
    }

    public static Fragment accessSupportFragment(DrawFragment fragment) {
        return fragment.mSupportFragment;
    }

    public static ConnectionController accessDrawRequest(DrawFragment fragment) {
        return fragment.mDrawRequest;
    }

    public static android.app.Fragment getAppFragment(DrawFragment fragment) {
        return fragment.mAppFragment;
    }

    public static boolean accessPaused(DrawFragment fragment) {
        return fragment.mIsPaused;
    }

    public static long accessRefreshDelay(DrawFragment fragment) {
        return fragment.refreshDelay;
    }

    public static boolean accessFirstLoadPending(DrawFragment fragment) {
        return fragment.firstLoadPending;
    }

    public static DrawAdapter accessAdapter(DrawFragment fragment) {
        return fragment.adapter;
    }

    public static boolean accessLoadingMore(DrawFragment fragment) {
        return fragment.isLoadingMore;
    }

    public static boolean accessHasError(DrawFragment fragment) {
        return fragment.hasError;
    }

    public static FeedItem accessPendingItem(DrawFragment fragment) {
        return fragment.pendingItem;
    }

    public static ReportFragment accessReportFragment(DrawFragment fragment) {
        return fragment.reportFragment;
    }

    public static View accessRootView(DrawFragment fragment) {
        return fragment.mRootView;
    }

    public static int accessCurrentPosition(DrawFragment fragment) {
        return fragment.currentPosition;
    }

    public static DrawGuideView accessPreloadHelper(DrawFragment fragment) {
        return fragment.mPreloadHelper;
    }

    public static String accessGroupId(DrawFragment fragment) {
        return fragment.mGroupId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marking the page as not resumed lets selectPage skip page 0 until the flag changes.
        resumed = false;
        // Detaches the network listener, releases what the adapter holds, and stops the
        // loadingView checker's polling.
        ConnectionReceiver.removeListener(pageRowCount);
        if (adapter != null) {
            adapter.destroy();
        }
        if (loadingView != null) {
            loadingView.cancelPolling();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers pageFontSize with the trace dispatcher; onDestroyView unregisters it.
        TraceDispatcher.getInstance().register(pageFontSize);
        // Pending awake data takes priority over every other source. It is replayed through
        // setAwakeData, and the stored copy is cleared right after.
        boolean hasOpenData = awakeData != null;
        int network = NetworkUtils.getNetworkType3(getContext());

        if (hasOpenData) {
            setAwakeData(awakeData);
            awakeData = null;
        } else {
            checkAdReady();
            // Items handed in with feedParams fill the pager. Modes 3, 12 and 13 go through the
            // controller's loadItems, mode 2 appends the raw items, and other modes convert them
            // with buildItems before appending.
            if (feedParams != null && feedParams.hasItems()) {
                RequestBuilder params = feedParams;
                if (feedMode == 3 || feedMode == 12 || feedMode == 13) {
                    ((DrawFeedController) clickCount).loadItems(params.items);
                } else if (feedMode == 2) {
                    adapter.appendItems((List) params.items);
                    boolean hasTab = false;
                    // Scans from the end, so the last tab item wins. Example: items [a, tab1, b,
                    // tab2, c] open index 3 (tab2) without animation. With no tab item the pager
                    // opens at 0.
                    for (int i = params.items.size() - 1; i >= 0; i--) {
                        if (params.items.get(i).isTabItem()) {
                            hasTab = true;
                            viewPager.setCurrentItem(i, false);
                            break;
                        }
                    }
                    if (!hasTab) {
                        viewPager.setCurrentItem(0, false);
                    }
                } else {
                    adapter.appendItems(((DrawFeedController) clickCount).buildItems(params.items));
                }
            } else if (feedMode != 2) {
                DPWidgetDrawParams dPWidgetDrawParams = this.drawParams;
                boolean vertical = dPWidgetDrawParams != null && dPWidgetDrawParams.mDrawContentType == 2;
                FeedItem feedItemTakePreloadInfo = null;
                if (!vertical && !this.firstLoadPending && feedMode != 100) {
                    feedItemTakePreloadInfo = VodPreloader.getInstance().takePreloadInfo();
                }
                this.pendingItem = feedItemTakePreloadInfo;
                if (feedItemTakePreloadInfo != null) {
                    List<FeedItem> items = new ArrayList<>();
                    items.add(pendingItem);
                    ((DrawFeedController) clickCount).showItems(items);
                } else {
                    ((DrawFeedController) clickCount).setLoadingState(false);
                }
            }
        }

        // Replays the current network type as both previous and current, so only the toast,
        // message 101 and loading-state rules of the listener apply, not its "type changed"
        // branches.
        pageRowCount.onChanged(network, network);
    }

    @Override
    public long getLastItemId() {
        // Walks the adapter from the end and returns getItemTime() of the last FeedItem that is
        // neither an ad nor pinned; non-FeedItem pages are passed over. Example: pages [v1 time
        // 100, v2 time 200, ad] give 200. Returns 0 with no adapter or no such item.
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = count - 1; i >= 0; i--) {
                Object object = adapter.getItem(i);
                if (object instanceof FeedItem) {
                    FeedItem feedItem = (FeedItem) object;
                    if (feedItem.isAdItem() || feedItem.isPinnedItem()) {
                        continue;
                    }
                    return feedItem.getItemTime();
                }
            }
        }
        return 0;
    }

    /**
     * Copies priority into feedMode, key into mChannelId and type into contentHeight. Call it
     * before onCreate and setupViews: onCreate falls back to drawParams.mScene only when
     * mChannelId is empty, and setupViews, setupAdRequests and buildParams all read feedMode.
     */
    public void setFeedParams(@NonNull RequestBuilder params) {
        this.feedParams = params;
        feedMode = params.priority;
        mChannelId = params.key;
        contentHeight = params.type;
        if (params.hasItems()) {
            FeedItem firstItem = feedParams.items.get(0);
            // A first item flagged hasRefreshDelay gives its item id as refreshDelay; otherwise
            // refreshDelay keeps its previous value.
            if (firstItem != null && firstItem.hasRefreshDelay()) {
                refreshDelay = firstItem.getItemId();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start of the visit; getEnterTimestamp hands this value to the pager adapter.
        mEnterTimeMillis = System.currentTimeMillis();
    }

    /**
     * Posts a FeedResponse when the FeedItem at index i matches one of mSkippedItems by id. The
     * response is anchored on that item, and its next item is the next non-ad FeedItem after i, or
     * null when that item is already known. Example: skipped [A], pages [A, ad, B], i 0: B is
     * found past the ad, added and posted. A second call for i 0 posts next null because B is now
     * known.
     */
    public final void insertItemAt(int i) {
        FeedItem nextToAdd = null;
        if (mSkippedItems == null) {
            // Needs a non-null adapter. When both this list and feedParams are null, nothing is
            // posted.
            mSkippedItems = feedParams == null ? null : feedParams.items;
        }
        Object obj = adapter.getItem(i);
        if (obj instanceof FeedItem) {
            if (mSkippedItems != null && !mSkippedItems.isEmpty()) {
                boolean isSkipped = false;
                Iterator<FeedItem> it = mSkippedItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FeedItem next = it.next();
                    if (next != null && next.getItemId() == ((FeedItem) obj).getItemId()) {
                        isSkipped = true;
                        break;
                    }
                }
                if (isSkipped) {
                    FeedResponse response = new FeedResponse();
                    response.setAnchorItem((FeedItem) obj);
                    List<Object> allItems = adapter.getItems();
                    FeedItem nextItem = null;
                    // Scans forward from i + 1 and passes over ads and non-FeedItem pages; it
                    // stops at the first regular FeedItem or at the end.
                    int j = i + 1;
                    while (true) {
                        if (j >= allItems.size()) {
                            break;
                        }
                        Object nextObject = allItems.get(j);
                        if (nextObject instanceof FeedItem) {
                            FeedItem feedItem2 = (FeedItem) nextObject;
                            if (!feedItem2.isAdItem()) {
                                nextItem = feedItem2;
                                break;
                            }
                        }
                        j++;
                    }
                    boolean alreadyKnown = false;
                    if (nextItem != null) {
                        Iterator<FeedItem> it2 = mSkippedItems.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            FeedItem next2 = it2.next();
                            if (next2 != null && next2.getItemId() == nextItem.getItemId()) {
                                alreadyKnown = true;
                                break;
                            }
                        }
                    }
                    // A successor already in the list is posted as null and not added again, so
                    // the list holds no duplicate ids from this path.
                    if (!alreadyKnown) {
                        nextToAdd = nextItem;
                    }
                    if (nextToAdd != null) {
                        mSkippedItems.add(nextToAdd);
                    }
                    response.setNextItem(nextToAdd);
                    TraceDispatcher.getInstance().post(response);
                }
            }
        }
    }

    /**
     * Stores the full screen width in sLastPageIndex and the height in sCurrentSceneId. Without an
     * activity it asks ScreenUtils2 using the application context.
     */
    public final void resolveScreenSize() {
        Display display;
        int i;
        int i2;
        if (getActivity() == null) {
            sLastPageIndex = ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext());
            sCurrentSceneId = ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext());
            return;
        }
        display = getActivity().getWindowManager().getDefaultDisplay();
        // API 17 and above use getRealMetrics, which counts system bar areas. Below that, two
        // Display methods looked up by name through reflection are tried, and any exception falls
        // back to getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            i = displayMetrics.widthPixels;
            i2 = displayMetrics.heightPixels;
        } else {
            try {
                Method method = Display.class.getMethod(StringDecrypt.decrypt2(new byte[]{}, 34));
                i = ((Integer) Display.class.getMethod(StringDecoder.decodeBytes(new byte[]{}, 140)).invoke(display)).intValue();
                i2 = ((Integer) method.invoke(display)).intValue();
            } catch (Exception e) {
                i = display.getWidth();
                i2 = display.getHeight();
            }
        }
        sCurrentSceneId = i2;
        sLastPageIndex = i;
    }

    public final void showDrawToast(String str) {
        // Inflates the draw toast layout anew on each call and shows str with it through
        // ToastHelper.
        ToastHelper.showAtView(getActivity(), View.inflate(getActivity(), R.layout.ttdp_view_toast_draw, null), str);
    }
    public DrawHelper drawHelper;
    public ReportEvent mLoadHelper;

    /**
     * Chooses the ad slots and builds three ReportEvents keyed by mChannelId: the feed request
     * (type 4 or 1), a draw request preloaded as type 6 and a header request preloaded as type 2.
     * Each carries drawParams.hashCode() as its level, which destroy later passes to cancel, and
     * mGroupId as its message. onCreate settles mChannelId before calling this.
     */
    public final void setupAdRequests() {
        String adSlot = "";
        String nativeAdSlot = "";
        // drawParams wins over feedParams for both slots. With neither, both slots stay empty
        // strings.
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
        // Content type 2 also switches to the live ids, even outside mode 100.
        if (drawParams != null && drawParams.mDrawContentType == 2) {
            adSlot = drawParams.mLiveAdCodeId;
            nativeAdSlot = drawParams.mLiveNativeAdCodeId;
        }

        // When FeatureGate accepts the pair, the native slot is used with type 4; otherwise the
        // regular slot is used with type 1.
        int feedType = FeatureGate.isAvailable(adSlot, nativeAdSlot) ? 4 : 1;
        String activeSlot = feedType == 4 ? nativeAdSlot : adSlot;
        
        int count = 0;
        int level = 0;
        // Without drawParams, both count and level stay 0.
        if (drawParams != null) {
            count = drawParams.mAdOffset;
            level = drawParams.hashCode();
        }

        ReportEvent feedEvent = ReportEvent.create(mChannelId);
        feedEvent.setLabel(activeSlot);
        feedEvent.setLevel(level);
        feedEvent.setMessage(mGroupId);
        // The feed request gets the full screen width in dp, the draw request four fifths of it
        // and the header request two thirds. Integer division truncates: 360 dp gives 288 and 240,
        // and 411 dp gives 328 and 274.
        feedEvent.setType(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())));
        feedEvent.setParams(feedParams != null ? feedParams.params : null);
        feedEvent.setCount(NumberUtils.toInt(count));
        mLoadHelper = feedEvent;

        AdCacheManager.getInstance().loadAd(feedType, mLoadHelper, drawParams == null ? null : drawParams.mAdListener);
        
        // The position-0 check on the feed request runs only when FeatureGate.shouldRun rejects
        // the current mode.
        if (!FeatureGate.shouldRun(feedMode)) {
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
        // Error codes -4 and -1 show the retry toast only when hasMore is false.
        if ((errorCode == -4 || errorCode == -1) && !hasMore) {
            ToastHelper.showText(getHostContext(), getHostActivity().getString(R.string.ttdp_str_network_error_retry));
        }

        // On a refresh, the host listener's onDPRefreshFinish runs; anything it throws is logged,
        // not propagated.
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
        // The refresh spinner stops on every result, whether it failed or not.
        refreshLayout.setRefreshing(false);

        // First non-empty batch after held-back items: marks isLoadingMore and tells the ad
        // inserter three things: the presenter's item id, how many items were held back, and the
        // adapter page index for the page after currentPosition.
        if (firstLoadPending && data != null && !data.isEmpty() && !isLoadingMore) {
            isLoadingMore = true;
            int position = adapter.getPageIndex(currentPosition + 1);
            adInserter.onLoaded(((DrawPresenter) presenter).getItemId(), drawItems.size(), position);
        }

        // A refresh re-enables canLoadMore. With data, the adapter contents are replaced through
        // setItems.
        if (refreshed) {
            canLoadMore = true;
            if (data != null && !data.isEmpty()) {
                boolean isInitialLoad = firstLoadPending && !isLoadingMore;
                // The Runnable handed to setItems releases media on adapter pages that hold a live
                // or ad view (errors ignored), then calls the pager's IiILLIIil(0, false) when the
                // pager is not on page 0.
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

                // When the pager already sits on page 0, no page change fires, so the selection
                // handler is called directly.
                if (viewPager.getCurrentItem() == 0) {
                    onPageSelectedAt(viewPager.getCurrentItem());
                }
            }
        } else if (data != null && !data.isEmpty()) {
            adapter.appendItems(data);
        }

        if (adapter != null) {
            // The error view is told whether the adapter is empty.
            errorView.ILLlLIllLl1l(adapter.getCount() <= 0);
        }

        // Only a non-empty result ends the held-back state and clears hasError.
        if (data != null && !data.isEmpty()) {
            firstLoadPending = false;
            hasError = false;
        }

        // When feedParams carried no items but pages now exist, modes 3, 12, 13, 4 and 10 post a
        // LoadedEvent for the first page flagged as current, if one exists.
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
        // Does nothing until setupViews has found the refresh layout.
        if (refreshLayout != null) {
            refreshLayout.setLoading(loading);
        }
    }
    public static int sStartPosition = -1;
    public static int sEndPosition = -1;
    public DrawPagerAdapter pagerAdapter;
    public String mEnterFrom;
    /**
     * The three ad keys go to the pager adapter in setupViews.
     */
    public AdKey mSecondaryAdKey;
    public LuckWidget mLuckWidget;
    public AdKey mTertiaryAdKey;
    public AdKey mPrimaryAdKey;
    public GuideView guideView;
    /**
     * getItemType checks this list after the current feedItem; it may be null.
     */
    public List<FeedItem> extraItems;
    public boolean mLandscape = false;
    public String sourceTag = StringCipher.decode(new byte[]{}, 174);
    public boolean reported = false;
    /**
     * Start time for the single stay log in onPlayStart, which logs only while this is positive
     * and then sets it to -1.
     */
    public long enterTimeMillis = -1L;
    public boolean entering = false;

    @Override
    public void setupViews(View view) {
        // initPageState and findStatusText run before any view lookup. The luck entry view uses
        // the draw scene in mode 0 and the play-activity scene in any other mode.
        initPageState();
        findStatusText();
        int scene = feedMode == 0 ? DPLuck.SCENE_DRAW : DPLuck.SCENE_PLAY_ACTIVITY;
        attachDrawPage(LuckEntryFactory.createView(getHostContext(), scene));

        // Luck-draw widget for feed modes that support it
        if (DrawModeUtils.isLuckMode(feedMode)) {
            mLuckWidget = LuckWidgetFactory.create(getHostContext());
            if (mLuckWidget != null) {
                if (mLuckWidget.getView() != null) {
                    mHasDrawn = true;
                    attachDrawPage(mLuckWidget.getView());
                }
                mLuckWidget.setListener(new LuckWidget.Listener() {});
            }
        }

        // Wraps the luck widget, which may be null. onPageSelected forwards each selected position
        // to it, and pages reach it through getDrawRequest.
        mDrawRequest = new ConnectionController(mLuckWidget);
        // Pull-to-refresh and the second floor are off and only load-more is on. The load listener
        // asks the presenter for loadMore(false), while page selection uses loadMore(true).
        refreshLayout = (DPRefreshLayout2) findViewById(R.id.ttdp_draw_refresh);
        refreshLayout.setCustom(true);
        refreshLayout.setIsCanSecondFloor(false);
        refreshLayout.setRefreshEnable(false);
        refreshLayout.setLoadEnable(true);
        refreshLayout.setOnLoadListener(new DPRefreshLayout.iilIl1ili1lli_2() {
            @Override
            public void a() {
                ((DrawPresenter) DrawFragment.accessPresenterForLoad(DrawFragment.this)).loadMore(false);
            }
        });

        refreshLayout.setSlideListener(new DPRefreshLayout2.ILLl111IL() {
            @Override
            public void a() {
                // Acts only in mode 2 with pages present while the pager sits at position 0; it
                // then shows the no-more-data tip.
                if (DrawFragment.accessFeedMode(DrawFragment.this) == 2
                        && DrawFragment.accessAdapter(DrawFragment.this) != null
                        && DrawFragment.accessAdapter(DrawFragment.this).getCount() > 0
                        && DrawFragment.accessCurrentPosition(DrawFragment.this) == 0) {
                    DrawFragment fragment = DrawFragment.this;
                    DrawFragment.accessShowTip(fragment, fragment.getHostResources().getString(R.string.ttdp_no_more_data_tip));
                }
            }

            @Override
            public void b() {
                if (DrawFragment.accessFeedMode(DrawFragment.this) == 2) {
                    // isLastPage is 1 only when pages exist and currentPosition + 1 equals the
                    // count. Example: 5 pages at position 4 give 1, and position 3 gives 0. The
                    // tip also needs a presenter that reports no more pages.
                    int isLastPage = DrawFragment.accessAdapter(DrawFragment.this) == null
                            || DrawFragment.accessAdapter(DrawFragment.this).getCount() <= 0
                            || DrawFragment.accessCurrentPosition(DrawFragment.this) + 1
                            != DrawFragment.accessAdapter(DrawFragment.this).getCount() ? 0 : 1;
                    if (DrawFragment.accessPresenterForCheck(DrawFragment.this) != null
                            && !((DrawPresenter) DrawFragment.accessPresenterForSlide(DrawFragment.this)).hasMore() && isLastPage != 0) {
                        DrawFragment fragment = DrawFragment.this;
                        DrawFragment.accessShowTip(fragment, fragment.getHostResources().getString(R.string.ttdp_no_more_data_tip));
                    }
                }
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.ttdp_draw_progress);
        mCloseView = (ImageView) findViewById(R.id.ttdp_draw_close);
        // The default close icon is set unless the settings say a custom icon is in use.
        if (!SettingsManager.getInstance().isCustomCloseIcon()) {
            mCloseView.setImageDrawable(getHostResources().getDrawable(R.drawable.ttdp_close));
        }

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host close listener replaces the default finish(). In both cases the host
                // listener's onDPClose follows, and exceptions from either host callback are
                // caught and logged.
                if (DrawFragment.accessDrawParams(DrawFragment.this) != null
                        && DrawFragment.accessDrawParams(DrawFragment.this).mCloseListener != null) {
                    try {
                        DrawFragment.accessDrawParams(DrawFragment.this).mCloseListener.onClick(v);
                    } catch (Throwable e) {
                        AdLogger.e(StringCipher.decode(new byte[]{}, 33), StringCipher.decode(new byte[]{}, 202), e);
                    }
                } else {
                    if (DrawFragment.this.getHostActivity() != null) {
                        DrawFragment.this.getHostActivity().finish();
                    }
                }
                if (DrawFragment.accessDrawParams(DrawFragment.this) != null
                        && DrawFragment.accessDrawParams(DrawFragment.this).mListener != null) {
                    try {
                        DrawFragment.accessDrawParams(DrawFragment.this).mListener.onDPClose();
                        AdLogger.d(StringDecoder.decode(
                                new byte[]{-60, -108, -46, -83, -60, -115, -39, 0, 65, 74, 21, -23, -49, -15},
                                84), StringCipher.decode(new byte[]{}, 157));
                    } catch (Throwable e) {
                        AdLogger.e(StringCipher.decode(new byte[]{}, 45), StringCipher.decode(new byte[]{}, 109), e);
                    }
                }
            }
        });
        // mIsHideClose hides the button; without drawParams the button stays visible.
        if (drawParams != null && drawParams.mIsHideClose) {
            mCloseView.setVisibility(View.GONE);
        } else {
            mCloseView.setVisibility(View.VISIBLE);
        }

        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_error_view);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only with a connection: the error state is hidden and the presenter gets
                // refresh(false). Without a connection, a no-network toast is shown instead.
                if (NetworkUtils.isConnected(AppContext.get())) {
                    DrawFragment.accessErrorView(DrawFragment.this).ILLlLIllLl1l(false);
                    ((DrawPresenter) DrawFragment.accessPresenterForRetry(DrawFragment.this)).refresh(false);
                } else {
                    ToastUtils.show(DrawFragment.this.getHostActivity(),
                            DrawFragment.this.getHostResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
        // The pager adapter receives mode, content height, channel, group id, ad keys and
        // drawParams before it is attached to the pager further down.
        pagerAdapter = new DrawPagerAdapter(getHostContext(), feedParams != null ? feedParams.mCommonParams : null);
        pagerAdapter.setFeedMode(feedMode);

        pagerAdapter.setContentHeight(contentHeight);
        pagerAdapter.setChannelId(mChannelId);
        pagerAdapter.setGroupId(mGroupId);
        pagerAdapter.setAdKeys(mPrimaryAdKey, mSecondaryAdKey, mTertiaryAdKey);
        pagerAdapter.setDrawParams(this.drawParams);
        pagerAdapter.setListener(new DrawPagerAdapter.Listener() {
            @Override
            public void onStateChanged(boolean state) {
                // The adapter switches load-more on and off through setLoadEnabled.
                DrawFragment.accessUpdateState(DrawFragment.this, state);
            }

            @Override
            public String getItemType(FeedItem item) {
                // Returns a label chosen by the first matching rule: not a video, preloaded, held
                // back in drawItems, the current feedItem, listed in extraItems, then a default.
                // The order matters: a preloaded video that is also in drawItems gets the
                // preloaded label.
                if (!item.isVideo()) {
                    return StringCipher.decode(new byte[]{}, 29);
                }
                if (item.isPreloaded()) {
                    return StringDecoder.decode(new byte[]{}, 45);
                }
                if (DrawFragment.accessItemList(DrawFragment.this).contains(item)) {
                    return StringDecoder.decode(new byte[]{}, 81);
                }
                if (DrawFragment.accessCurrentItem(DrawFragment.this) == item) {
                    return StringDecoder.decode(new byte[]{}, 161);
                }
                if (DrawFragment.accessExtraItemList(DrawFragment.this) != null
                        && DrawFragment.accessExtraItemList(DrawFragment.this).contains(item)) {
                    return StringCipher.decode(new byte[]{}, 122);
                }
                return StringDecoder.decode(new byte[]{}, 237);
            }

            @Override
            public void onMoreClick(View anchor, FeedItem item) {
                // A tap while the dialog is showing is ignored. Otherwise a new dialog replaces
                // the old reference.
                if (DrawFragment.accessMoreDialog(DrawFragment.this) != null
                        && DrawFragment.accessMoreDialog(DrawFragment.this).isShowing()) {
                    return;
                }

                DrawFragment fragment = DrawFragment.this;
                DrawFragment.accessSetMoreDialog(fragment, MoreDialog.create(fragment.getHostActivity()));

                DrawFragment.accessMoreDialog(DrawFragment.this).setListener(new MoreDialog.OnActionListener() {
                    @Override
                    public void onAction(String action) {
                        byte actionIndex = -1;
                        // Switches on the hashCode and confirms each case with equals, mapping the
                        // action to index 0 to 3 for the cases below. An action that matches none
                        // gets -1 and does nothing.
                        switch (action.hashCode()) {
                            case -934521548:
                                if (action.equals(StringDecoder.decode(new byte[]{}, 93))) {
                                    actionIndex = 0;
                                }
                                break;
                            case 1052233881:
                                if (action.equals(StringDecoder.decode(new byte[]{}, 109))) {
                                    actionIndex = 2;
                                }
                                break;
                            case 1505434244:
                                if (action.equals(StringDecoder.decode(new byte[]{}, 128))) {
                                    actionIndex = 1;
                                }
                                break;
                            case 1671642405:
                                if (action.equals(StringCipher.decode(new byte[]{}, 33)))
                                    actionIndex = 3;
                        }

                        Object current;
                        switch (actionIndex) {
                            case 0:
                                // Passes drawParams, the pager index, the channel and the current
                                // page when it is a FeedItem (null otherwise) to DPReportActivity.
                                // The callback records that the report returned and with what
                                // result.
                                DPReportActivity.iLIllLLlilL(DrawFragment.accessDrawParams(DrawFragment.this),
                                        DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem(),
                                        DrawFragment.accessChannel(DrawFragment.this),
                                        DrawFragment.accessAdapter(DrawFragment.this) == null
                                                || !(DrawFragment.accessAdapter(DrawFragment.this).getItemAt(DrawFragment.accessCurrentPosition(DrawFragment.this)) instanceof FeedItem)
                                                ? null
                                                : (FeedItem) DrawFragment.accessAdapter(DrawFragment.this).getItemAt(DrawFragment.accessCurrentPosition(DrawFragment.this)),
                                        new DPReportActivity.ILLlLIllLl1l() {
                                            @Override
                                            public void a(boolean success) {
                                                DrawFragment.accessSetReportReturned(DrawFragment.this, true);
                                                DrawFragment.accessSetReportResult(DrawFragment.this, success);
                                            }
                                        });
                                break;
                            case 1:
                                try {
                                    // Copies the current page's share URL and confirms with a
                                    // toast. An empty URL returns quietly, and any failure is
                                    // swallowed.
                                    current = DrawFragment.accessAdapter(DrawFragment.this)
                                            .getItemAt(DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem());
                                    if (current instanceof FeedItem) {
                                        String shareUrl = ((FeedItem) current).getShareUrl();
                                        if (TextUtils.isEmpty(shareUrl)) {
                                            return;
                                        }

                                        ClipboardUtils.copy(AppContext.get(), shareUrl);
                                        Context context = AppContext.get();
                                        ToastUtils.show(DrawFragment.this.getHostActivity(),
                                                context.getResources().getString(R.string.ttdp_str_copy_success));
                                    }
                                } catch (Throwable e) {
                                }
                                break;
                            case 2:
                                // The privacy state is stored before
                                // DPPrivacySettingActivity.il1iLlil11() is called.
                                DrawFragment.accessSetPrivacyState(DrawFragment.this,
                                        SettingsManager.getInstance().getPrivacyState());
                                DPPrivacySettingActivity.il1iLlil11();
                                break;
                            case 3:
                                // A missing network only shows a toast; the dislike still goes
                                // ahead.
                                if (!NetworkUtils.isConnected(AppContext.get())) {
                                    ToastUtils.show(DrawFragment.this.getHostActivity() == null ? AppContext.get() : DrawFragment.this.getHostActivity(),
                                            AppContext.get().getString(R.string.ttdp_report_no_network_tip));
                                }

                                current = DrawFragment.accessAdapter(DrawFragment.this)
                                        .getItemAt(DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem());
                                if (current instanceof FeedItem) {
                                    FeedItem feedItem = (FeedItem) current;
                                    // Ads go to dislikeAd. A video is handled locally with a
                                    // toast, reported with mode and category, recorded when
                                    // shouldCacheDislike is true (its default), and sent to
                                    // DislikeApi with empty callbacks, so the result is not acted
                                    // on. FeedItems that are neither ad nor video are left alone.
                                    if (feedItem.isAd()) {
                                        DrawFragment.accessDislikeAd(DrawFragment.this);
                                    } else if (feedItem.isVideo()) {
                                        DrawFragment.accessDislikeVideo(DrawFragment.this);
                                        ToastUtils.show(DrawFragment.this.getHostActivity() == null ? AppContext.get() : DrawFragment.this.getHostActivity(),
                                                AppContext.get().getString(R.string.ttdp_dislike_video));
                                        DrawFragment.accessDislikeReporter(DrawFragment.this).reportDislike(feedItem,
                                                DrawFragment.accessFeedMode(DrawFragment.this),
                                                DrawFragment.accessCategory(DrawFragment.this));
                                        if (DrawFragment.accessShouldCacheDislike(DrawFragment.this)) {
                                            DislikeRecorder.getInstance().record(feedItem);
                                        }
                                        DislikeApi.report(DrawFragment.accessChannel(DrawFragment.this), feedItem.getGroupId(),
                                                feedItem.getItemId(), new ApiCallback<RawJsonResponse>() {
                                            @Override
                                            public void onSuccess(RawJsonResponse response) {
                                            }

                                            @Override
                                            public void onError(int code, String message, @Nullable RawJsonResponse response) {
                                            }
                                        });
                                    }
                                } else if ((current instanceof NativeAdItem) || (current instanceof DrawAdItem)) {
                                    DrawFragment.accessDislikeAd(DrawFragment.this);
                                }
                        }

                    }
                });
                // The privacy entry is hidden in mode 2, and the report entry is shown only for a
                // non-null item.
                DrawFragment.accessMoreDialog(DrawFragment.this).setPrivacyVisible(DrawFragment.accessFeedMode(DrawFragment.this) != 2);
                DrawFragment.accessMoreDialog(DrawFragment.this).setReportVisible(item != null);
                DrawFragment.accessMoreDialog(DrawFragment.this).show();
            }

            @Override
            public void onFirstFrame() {
                // Records the first frame. The guide is considered only on page 0 while the draw
                // page is visible.
                DrawFragment.accessSetFirstFrameShown(DrawFragment.this, true);
                if (DrawFragment.accessViewPager(DrawFragment.this) == null
                        || DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem() != 0
                        || !DrawFragment.this.isDrawVisible()) {
                    return;
                }
                // Needs FirstRunFlag.checkAndMarkOnce() to return false and drawParams to be
                // absent or to allow the guide. The guide view is created and shown once per
                // fragment, and a throw while showing it is ignored.
                if (!FirstRunFlag.getInstance().checkAndMarkOnce()
                        && (DrawFragment.accessDrawParams(DrawFragment.this) == null
                        || DrawFragment.accessDrawParams(DrawFragment.this).mIsShowGuide)) {
                    try {
                        if (DrawFragment.accessGuideView(DrawFragment.this) == null) {
                            DrawFragment.accessSetGuideView(DrawFragment.this, new GuideView(DrawFragment.this.getHostContext()));
                            DrawFragment.accessGuideView(DrawFragment.this).setListener(new GuideView.Listener() {
                                @Override
                                public void onShown() {
                                    // The red tip toast on guide display appears only in mode 0.
                                    if (DrawFragment.accessCanShowRedTip(DrawFragment.this)) {
                                        ToastUtils.show(DrawFragment.this.getHostContext(),
                                                DrawFragment.this.getHostResources().getString(R.string.ttdp_red_first_tip));
                                    }
                                }
                            });
                            DrawFragment.accessGuideView(DrawFragment.this)
                                    .show(true, (ViewGroup) DrawFragment.accessRootView(DrawFragment.this));
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            @Override
            public void onPlayStart(Object item) {
                // One stay log per fragment: skipStayLog is set after the first play start, so
                // later calls return here.
                if (DrawFragment.accessSkipStayLog(DrawFragment.this)) {
                    return;
                }

                // Stay time is logged only on page 0 with a positive enter time. Example: entered
                // at 10000 ms and first play at 12500 ms logs 2500 ms.
                if (DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem() == 0
                        && DrawFragment.accessEnterTime(DrawFragment.this) > 0L) {
                    long pageStayTime = System.currentTimeMillis() - DrawFragment.accessEnterTime(DrawFragment.this);
                    String playType = item instanceof FeedItem ? getItemType((FeedItem) item)
                            : StringDecoder.decode(new byte[]{}, 31);
                    String showLocations = StringCipher.decode(new byte[]{}, 182).equals(playType) ? getCategoryName()
                            : StringDecoder.decode(new byte[]{}, 43);
                    DrawEventLogger.logStay(item, DrawFragment.accessChannel(DrawFragment.this),
                            DrawFragment.accessPageIndex(DrawFragment.this), pageStayTime,
                            DrawFragment.accessFeedMode(DrawFragment.this), DrawFragment.accessCategory(DrawFragment.this),
                            playType, showLocations,
                            DrawFragment.accessFeedParams(DrawFragment.this) != null
                                    ? DrawFragment.accessFeedParams(DrawFragment.this).mCommonParams : null);
                }
                DrawFragment.accessSetEnterTime(DrawFragment.this, -1L);
                DrawFragment.accessSetSkipStayLog(DrawFragment.this, true);
            }

            @Override
            public Context getContext() {
                return DrawFragment.this.getHostActivity() == null ? DrawFragment.this.getHostContext()
                        : DrawFragment.this.getHostActivity();
            }

            @Override
            public int getCurrentPosition() {
                return DrawFragment.accessCurrentPosition(DrawFragment.this);
            }

            @Override
            public long getEnterTimestamp() {
                return DrawFragment.accessEnterTimestamp(DrawFragment.this);
            }

            @Override
            public String getCategoryName() {
                return DrawFragment.accessCategoryName(DrawFragment.this);
            }

            @Override
            public void onAuthorUpdated(LazyJsonItem author) {
                try {
                    // Copies the updated author onto the first page whose author has the same
                    // non-empty user id, then stops. A null author, no adapter or any exception
                    // leaves the pages unchanged.
                    if (author == null || DrawFragment.accessAdapter(DrawFragment.this) == null) {
                        return;
                    }

                    int size = DrawFragment.accessAdapter(DrawFragment.this).getCount();
                    for (int i = 0; i < size; i++) {
                        Object obj = DrawFragment.accessAdapter(DrawFragment.this).getItemAt(i);
                        if (obj instanceof FeedItem && ((FeedItem) obj).getAuthor() != null
                                && !TextUtils.isEmpty(author.getUserId()) && author.getUserId().equals(((FeedItem) obj).getAuthor().getUserId())) {
                            ((FeedItem) obj).setAuthor(author);
                            break;
                        }
                    }
                } catch (Throwable e) {
                }
            }

            @Override
            public void onPlayComplete(boolean force) {
                // Auto-advance waits while a comment panel, the popup or the more dialog is up, or
                // while paused.
                if (DrawFragment.accessCommentFragment(DrawFragment.this) != null) {
                    return;
                }

                if (DrawFragment.accessPopup(DrawFragment.this) != null && DrawFragment.accessIsPopupShowing(DrawFragment.this)) {
                    return;
                }

                if (DrawFragment.accessMoreDialog(DrawFragment.this) != null
                        && DrawFragment.accessMoreDialog(DrawFragment.this).isShowing()) {
                    return;
                }

                if (DrawFragment.accessIsPaused(DrawFragment.this)) {
                    return;
                }

                // Move on to the next video when forced or when auto-play is enabled
                if ((force || SettingsManager.getInstance().isAutoPlayNext())
                        && DrawFragment.accessViewPager(DrawFragment.this) != null) {
                    DrawFragment.accessViewPager(DrawFragment.this).IiIILLl1IL(true);
                }
            }

            @Override
            public ConnectionController getDrawRequest() {
                return DrawFragment.accessDrawRequest(DrawFragment.this);
            }

            @Override
            public void onCommentClick(View anchor, FeedItem item) {

                // Builds the comment panel for the item in the fragment flavour that matches this
                // page, carrying mode, channel, page index, category and drawParams.
                AbsDrawFragment drawFragment = AbsDrawFragment.newInstance(
                        DrawFragment.this.isSupportFragment(),
                        item.getCommentCount(), item.getGroupSource(), item.getGroupId(),
                        DrawFragment.accessChannel(DrawFragment.this),
                        DrawFragment.accessFeedParams(DrawFragment.this) != null
                                ? DrawFragment.accessFeedParams(DrawFragment.this).mCommonParams : null);
                drawFragment.setFeedItem(item);
                drawFragment.setFeedMode(DrawFragment.accessFeedMode(DrawFragment.this));
                drawFragment.setChannel(DrawFragment.accessChannel(DrawFragment.this));
                drawFragment.setPageIndex(DrawFragment.accessPageIndex(DrawFragment.this));
                drawFragment.setCategory(DrawFragment.accessCategory(DrawFragment.this));
                drawFragment.setDrawParams(DrawFragment.accessDrawParams(DrawFragment.this));
                // The lifecycle listener sets commentFragment while the panel shows and clears it
                // on hide; canBackPress and onPlayComplete depend on that.
                drawFragment.setLifecycleListener(new AbsDrawFragment.LifecycleListener() {
                    @Override
                    public void onFragmentHidden(BaseDetailFragment fragment) {
                        if (fragment instanceof AbsDrawFragment && DrawFragment.accessCommentFragment(DrawFragment.this) != null) {
                            DrawFragment.accessSetCommentFragment(DrawFragment.this, null);
                        }
                    }

                    @Override
                    public void onFragmentShown(BaseDetailFragment fragment) {
                        if (fragment instanceof AbsDrawFragment) {
                            DrawFragment.accessSetCommentFragment(DrawFragment.this, (AbsDrawFragment) fragment);
                        }
                    }
                });
                // The panel replaces whatever is in ttdp_draw_comment_frame, committed with
                // commitAllowingStateLoss so a commit after state saving does not throw. The
                // support path uses the host's child manager. The platform path uses the child
                // manager on API 17 and above, where platform child fragments exist, and the
                // host's own manager below that.
                if (DrawFragment.this.isSupportFragment()) {
                    if (DrawFragment.accessSupportFragment(DrawFragment.this) != null) {
                        DrawFragment.accessSupportFragmentHost(DrawFragment.this).getChildFragmentManager().
                                beginTransaction()
                                .replace(R.id.ttdp_draw_comment_frame,
                                        drawFragment.getFragment()
                                        , StringDecoder.decode(new byte[]{}, 143))
                                .commitAllowingStateLoss();
                    }
                } else {
                    if (DrawFragment.accessHostFragment(DrawFragment.this) != null) {
                        if (Build.VERSION.SDK_INT >= 17) {
                            DrawFragment.accessHostFragmentChild(DrawFragment.this).getChildFragmentManager().
                                    beginTransaction()
                                    .replace(R.id.ttdp_draw_comment_frame,
                                            drawFragment.getFragment2()
                                            , StringCipher.decode(new byte[]{}, 138))
                                    .commitAllowingStateLoss();
                        } else {
                            DrawFragment.accessHostFragmentLegacy(DrawFragment.this).getFragmentManager().
                                    beginTransaction()
                                    .replace(R.id.ttdp_draw_comment_frame,
                                            drawFragment.getFragment2()
                                            , StringCipher.decode(new byte[]{}, 35))
                                    .commitAllowingStateLoss();
                        }

                    }
                }
            }
        });
        pagerAdapter.registerDataSetObserver(mDataSetObserver);
        viewPager = (VerticalViewPager) findViewById(R.id.ttdp_draw_pager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page built on each side of the current page.
        viewPager.setOffscreenPageLimit(1);
        // Fling distance, fling velocity and scroll distance thresholds come from the settings.
        viewPager.setMinFlingDistance(SettingsManager.getInstance().getMinFlingDistance());
        viewPager.setMinFlingVelocity(SettingsManager.getInstance().getMinFlingVelocity());
        viewPager.setMinScrollDistance((float) SettingsManager.getInstance().getMinScrollDistance());
        viewPager.iLIllLLlilL(new ViewPager.OnPageChangeListener() {
            // ViewPager does not fire onPageSelected for the initial page, so the first
            // zero-offset onPageScrolled calls it once. mLastPosition starts at -1, so the first
            // selection preloads the following page.
            public boolean mFirstLayout = true;
            public int mLastPosition;

            {
                this.mLastPosition = -1;
            }

            @Override
            public void onPageSelected(int position) {
                // The page tracker records pageIndex only in mode 0.
                if (DrawFragment.accessPageTracker(DrawFragment.this) != null
                        && DrawFragment.accessFeedMode(DrawFragment.this) == 0) {
                    DrawFragment.accessPageTracker(DrawFragment.this).track(DrawFragment.accessPageIndex(DrawFragment.this));
                }
                DrawFragment.accessSetCurrentPosition(DrawFragment.this, position);
                if (DrawFragment.accessDrawRequest(DrawFragment.this) != null) {
                    DrawFragment.accessDrawRequest(DrawFragment.this).onPageSelected(position);
                }

                // Load-more fires within the last two pages, or, after the first layout, within
                // the last three while nothing is loading. Example with 10 pages: position 8
                // always loads, and position 7 loads only when no load is in progress.
                if (position >= DrawFragment.accessAdapter(DrawFragment.this).getCount() - 2 || (!mFirstLayout
                        && DrawFragment.accessNeedPreload(DrawFragment.this) && !DrawFragment.accessIsLoading(DrawFragment.this))) {
                    ((DrawPresenter) DrawFragment.accessPresenterForPage(DrawFragment.this)).loadMore(true);
                }
                // Preload the neighbouring video in the scroll direction
                int newPosition = -1;
                // Preloads the page one step further in the scroll direction. Moving from 3 to 4
                // preloads 5, and moving from 4 to 3 preloads 2. Out-of-range indexes and ad pages
                // are skipped, and reselecting the same position preloads nothing.
                if (position > mLastPosition) {
                    newPosition = position + 1;
                } else if (position < mLastPosition) {
                    newPosition = position - 1;
                }
                if (newPosition > -1 && newPosition < DrawFragment.accessAdapter(DrawFragment.this).getCount()) {
                    Object neighbour = DrawFragment.accessAdapter(DrawFragment.this).getItemAt(newPosition);
                    if (neighbour instanceof FeedItem && !((FeedItem) neighbour).isAd()) {
                        DPVodManager.preload((FeedItem) neighbour, 819200L);
                    }
                }

                mLastPosition = position;
                // The host gets onDPPageChange twice: first with the position alone, then with a
                // map holding the group id and extra info when the page is a FeedItem (an empty
                // map otherwise). Any throw is logged.
                if (DrawFragment.accessDrawParams(DrawFragment.this) != null
                        && DrawFragment.accessDrawParams(DrawFragment.this).mListener != null) {
                    try {
                        DrawFragment.accessDrawParams(DrawFragment.this).mListener.onDPPageChange(position);

                        HashMap map = new HashMap<>();
                        Object selected = DrawFragment.accessAdapter(DrawFragment.this).getItemAt(position);
                        if (selected instanceof FeedItem) {
                            map.put(StringCipher.decode(new byte[]{}, 83), ((FeedItem) selected).getGroupId());
                            map.put(StringDecoder.decode(new byte[]{}, 157), ((FeedItem) selected).getExtraInfo());
                        }

                        DrawFragment.accessDrawParams(DrawFragment.this).mListener.onDPPageChange(position, map);
                        AdLogger.d(StringCipher.decode(
                                new byte[]{99, 105, 74, 107, 71, 51, 73, 55, 98, 55, 98, 51, 47, 75, 78, 102, 101, 85, 99, 61, 10},
                                131), StringDecoder.decode(new byte[]{}, 85)
                                + position + StringCipher.decode(new byte[]{}, 78) + map.toString());
                    } catch (Throwable e) {
                        AdLogger.e(
                                StringDecoder.decode(new byte[]{}, 56),
                                StringDecoder.decode(new byte[]{}, 79),
                                e
                        );
                    }
                }

                DrawFragment.accessOnPageChanged(DrawFragment.this);
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPx) {
                if (mFirstLayout && offset == 0.0F && offsetPx == 0) {
                    onPageSelected(position);
                    mFirstLayout = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state; ScrollMonitor is told whether scrolling
                // stopped or started.
                if (state == 0) {
                    ScrollMonitor.onScrollIdle(DrawFragment.this.getHostContext());
                } else {
                    ScrollMonitor.onScrollStart(DrawFragment.this.getHostContext());
                }

            }
        });
    }

    public String pendingText = StringDecrypt.decrypt2(new byte[]{}, 174);
    public ReportEvent mainEvent;
    /**
     * Passed to notifyItemSelected whenever selectPage marks a page.
     */
    public boolean hintSuppressed = false;
    public boolean loaded = false;


    public DrawFeedController buildParams() {
        // Builds the feed controller from the current fields, so drawParams, feedParams, report
        // events, group and channel must be set first; createPresenter returns it. applyPageKey
        // later pushes a new group id and new events into it.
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
        // Only a ViewGroup container gets the hint view. Otherwise mEmptyText stays null and
        // updateStatusText does nothing.
        if (containerView instanceof ViewGroup) {
            mEmptyText = SdkUtils.addHintView((ViewGroup) containerView);
        }
    }

    public final void updateStatusText() {
        // Writes currentPosition and the adapter count, then display info for the current FeedItem
        // and whether it has previous and next items. Any throw, for example on an empty adapter,
        // is swallowed.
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

    public final void applyPageKey() {
        // Looks up the group id for mChannelId and uses a built-in default when that is empty. The
        // id goes into the three report events, the controller, the adapter and loadingView, each
        // skipped while null. The ad inserter is reset and bound again to channel, group and
        // params.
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
        // Before the page is resumed, page 0 is ignored while canLoadMore is true.
        if (position == 0 && !resumed) {
            if (canLoadMore) {
                return;
            }
        }
        // One-shot: the first selection of page 0 with pages present and no pending held-back load
        // schedules message 100 after the configured refresh delay. This happens only when page 0
        // is preloaded and the delay is positive.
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
        // Marks as selected the child whose PageItemHolder position matches; a DrawItemHolder also
        // clears canLoadMore. Children without such a tag are skipped.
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
        // A FeedItem page gets a fresh ItemPreloader bound to it.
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
            // Held-back items load only when no real first page has arrived and drawItems is not
            // empty. Setting firstLoadPending makes the next non-empty onDataLoaded notify the ad
            // inserter and then clear the flag.
            if (!mFirstPageLoaded && !drawItems.isEmpty()) {
                firstLoadPending = true;
                if (adapter != null) {
                    pendingText = StringDecrypt.decrypt2(new byte[]{}, 226);
                    adapter.loadItems(drawItems, null);
                    // Page 0 gets no page-change callback, so it is selected by hand.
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

    public ReportFragment adLoader;

    public ViewExposureChecker exposureChecker;

    public String mAdTitle;
    public boolean mIsFirstShow = true;

    public long mStartTime;
    public AdItem adItem;
    public ItemViewBinder itemBinder;

    public final ReportFragment createReportFragment() {
        // Creates a new ReportFragment on each call, so getReportFragment and getReportFragment2
        // each return a separate instance. It gets the mode, drawParams, the current pager index
        // and, when the current page is a FeedItem, mGroupId with that item.
        ReportFragment reportFragment = ReportFragment.newInstance(getFeedMode());
        reportFragment.setDrawParams(this.drawParams);
        reportFragment.setReportType(this.viewPager.getCurrentItem());
        reportFragment.setListener(new ReportFragment.ReportCallback() {
            @Override
            public void onReportShow(BaseItem item) {
                // Showing sets reportRunning to false and hiding sets it to true. getFeedItem and
                // setFeedItem read and write reportFragment, which is cleared on show and set on
                // hide when the item is a ReportFragment.
                DrawFragment.setReportRunning(DrawFragment.this, false);
                if (DrawFragment.getPagerAdapter(DrawFragment.this) != null) {
                    DrawFragment.getPagerAdapter(DrawFragment.this).onReportShown();
                }
                if ((item instanceof ReportFragment) && DrawFragment.getFeedItem(DrawFragment.this) != null) {
                    DrawFragment.setFeedItem(DrawFragment.this, null);
                }
            }

            @Override
            public void onReportResult(boolean z) {
                if (z) {
                    // The result toast falls back to the application context when no activity is
                    // attached.
                    ToastUtils.showText(getActivity() == null ? AppContextHolder.getAppContext() : getActivity(), DrawFragment.this.getResources().getString(R.string.ttdp_report_success_tip));
                } else {
                    ToastUtils.showText(getActivity() == null ? AppContextHolder.getAppContext() : getActivity(), DrawFragment.this.getResources().getString(R.string.ttdp_report_fail_tip));
                }
            }

            @Override
            public void onReportHide(BaseItem item) {
                DrawFragment.setReportRunning(DrawFragment.this, true);
                if (DrawFragment.getPagerAdapter(DrawFragment.this) != null) {
                    DrawFragment.getPagerAdapter(DrawFragment.this).onReportHidden();
                }
                if (item instanceof ReportFragment) {
                    DrawFragment.setFeedItem(DrawFragment.this, (ReportFragment) item);
                }
            }
        });
        if (this.adapter != null) {
            Object item = this.adapter.getItem(this.currentPosition);
            if (item instanceof FeedItem) {
                FeedItem feedItem = (FeedItem) item;
                reportFragment.setParams(this.mGroupId, feedItem);
            }
        }
        return reportFragment;
    }

    public final void removeCurrentPage() {
        // Leaves the current page first, then moves the pager off it before removing it: back one
        // step from the last page, forward one step anywhere else. Example: 3 pages at index 2
        // move to 1 and remove 2; at index 0 they move to 1 and remove 0. A lone page is removed
        // without moving.
        int currentItem = this.viewPager.getCurrentItem();
        onPageLeft(currentItem);
        if (this.adapter.getCount() == 1) {
            this.adapter.removeItem(currentItem);
            return;
        }
        if (currentItem == this.adapter.getCount() - 1) {
            this.viewPager.setCurrentItem(currentItem - 1);
        } else {
            this.viewPager.setCurrentItem(currentItem + 1);
        }
        this.adapter.removeItem(currentItem);
    }

    public final void bindTagDialogs() {
        // For each child view tagged with an AppInfo whose type equals the current pager index,
        // its ad is shown when an activity exists. reportLoading is true while the ad shows and
        // false after close or error, and an error also clears the report flags.
        int childCount = this.viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.viewPager.getChildAt(i);
            if (childAt.getTag() instanceof AppInfo) {
                AppInfo ad_info = (AppInfo) childAt.getTag();
                if (this.viewPager.getCurrentItem() == ad_info.getType() && getActivity() != null) {
                    ad_info.showAd(getActivity(), new AdItemActivityListener() {
                        @Override
                        public void onAdClose() {
                            DrawFragment.setReportLoading(DrawFragment.this, false);
                        }

                        @Override
                        public void onAdShow() {
                            DrawFragment.setReportLoading(DrawFragment.this, true);
                        }

                        @Override
                        public void onError(int i, String str) {
                            DrawFragment.setReportLoading(DrawFragment.this, false);
                            DrawFragment.clearReportState(DrawFragment.this);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getPageCount() {
        // Returns the adapter's getImageQuality() value, or 0 without an adapter.
        return this.adapter != null ? this.adapter.getImageQuality() : 0;
    }

    @Override
    public void setLoadEnabled(boolean flag) {
        if (this.refreshLayout != null) {
            this.refreshLayout.setLoadEnable(flag);
        }
    }

    @Override
    @Nullable
    public android.app.Fragment getReportFragment2() {
        // Builds a new report fragment on each call.
        return createReportFragment().getFragment2();
    }

    @Override
    @NonNull
    public Fragment getReportFragment() {
        return createReportFragment().getFragment();
    }

    @Override
    public boolean canBackPress() {
        // Returns false while a comment panel is showing, and true only when neither
        // commentFragment nor adLoader is set. Example: a commentFragment that is set but hidden
        // gives false.
        boolean z = false;
        if (this.commentFragment != null && this.commentFragment.isShowing()) {
            return false;
        }
        if (this.commentFragment == null && this.adLoader == null) {
            z = true;
        }
        return z;
    }

    @Override
    public void backRefresh() {
        // Only mode 0 with a live activity and a controller shows the back tip and sets the
        // controller to loading.
        if (this.feedMode == 0) {
            if (!(getActivity() == null || getActivity().isFinishing() || this.feedController == null)) {
                ToastUtils.showText(getActivity(), this.getResources().getString(R.string.ttdp_back_tip));
                ((DrawFeedController) this.feedController).setLoading(true);
            }
        }
    }

    public void setDrawParams(@NonNull DPWidgetDrawParams dPWidgetDrawParams) {
        this.drawParams = dPWidgetDrawParams;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The channel must be settled first because setupAdRequests keys every ReportEvent by it;
        // without drawParams it becomes an empty string.
        if (TextUtils.isEmpty(this.mChannelId)) {
            this.mChannelId = this.drawParams == null ? "" : this.drawParams.mScene;
        }
        TraceDispatcher.getInstance().register(this.pageStart);
        setupAdRequests();
        hasError();
        // The exposure checker is created once and kept across later onCreate calls.
        if (this.exposureChecker == null) {
            this.exposureChecker = new ViewExposureChecker(this.mEnterSource, this.mGroupId, StringDecoder.decode(new byte[]{}, 72), this.mPreloadHelper == null ? null : this.mPreloadHelper.commonParams);
        }
        boolean z = false;
        if (this.drawParams != null && this.drawParams.mDrawContentType == 2) {
            z = true;
        }
        // Held-back items are collected only with feed type 1, FirstRunFlag not enabled, a mode
        // other than 2 or 100 and a content type other than 2. The shuffled preloaded items wait
        // in drawItems for message 100 or handleNoNetwork.
        if (NewsConfig.getInstance().getFeedType() == 1 && !FirstRunFlag.isEnabled()) {
            if (!(this.feedMode == 2 || this.feedMode == 100 || z)) {
                List<FeedItem> shuffledItems = PreloadManager.getInstance().getShuffledItems();
                if (shuffledItems != null) {
                    this.drawItems.addAll(shuffledItems);
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancels pending ad loads using drawParams.hashCode(), the same level setupAdRequests
        // gave each request.
        if (this.drawParams != null) {
            AdCacheManager.getInstance().cancel(this.drawParams.hashCode());
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return buildParams();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mAdTitle = null;
        // Drops queued handler messages such as a pending 101, so nothing acts on the released
        // views.
        this.mHandler.removeCallbacksAndMessages(null);
        // Unregisters both trace listeners, the one added in onResume and the one added in
        // onCreate.
        TraceDispatcher.getInstance().unregister(this.pageFontSize);
        TraceDispatcher.getInstance().unregister(this.pageStart);
        if (this.adapter != null) {
            this.adapter.releaseViews(this.viewPager);
        }
        // Dismisses a showing share dialog and drops its listener before releasing the reference.
        if (this.shareDialog != null) {
            if (this.shareDialog.isShowing()) {
                this.shareDialog.dismiss();
            }
            this.shareDialog.setShareListener(null);
            this.shareDialog = null;
        }
        ConnectionReceiver.removeListener(this.pageRowCount);
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.extras);
        }
        if (this.exposureChecker != null) {
            this.exposureChecker.cancelPolling();
        }
    }

    @Override
    public void refresh() {
        // Restarts loading through the controller unless the mode is 2 or the activity is gone; a
        // ReloadEvent reaches this method through handleReload.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            if (this.feedMode != 2) {
                ((DrawFeedController) this.feedController).setLoading(false);
            }
        }
    }

    @Override
    public void flushBatch() {
        super.flushBatch();
        // Shows the result toast once per setting of mIsPaused: success when mShowTabBar is true,
        // failure otherwise.
        if (this.mIsPaused) {
            if (this.mShowTabBar) {
                ToastUtils.showText(getActivity(), getResources().getString(R.string.ttdp_report_success_tip));
            } else {
                ToastUtils.showText(getActivity(), getResources().getString(R.string.ttdp_report_fail_tip));
            }
            this.mIsPaused = false;
        }
    }

    // Without a network, falls back to the preloaded items if there are any.
    public final boolean handleNoNetwork() {
        // Returns false on a fast network or when nothing is held back. Otherwise it swaps the
        // adapter contents for drawItems, drops the preload helper's items, sets the held-back and
        // error flags and returns true.
        if (NetworkUtils.isFastNetwork(getContext()) || this.drawItems.isEmpty()) {
            return false;
        }
        if (this.adapter != null) {
            this.adapter.clearItems();
            this.adapter.appendItems(this.drawItems);
        }
        if (!(this.mPreloadHelper == null || this.mPreloadHelper.items == null)) {
            this.mPreloadHelper.items = null;
        }
        this.firstLoadPending = true;
        this.hasError = true;
        this.mHostRef = StringDecrypt.decode(new byte[]{}, 252);
        return true;
    }

    @Override
    public void setAwakeData(String awakeData) {
        super.setAwakeData(awakeData);
        // Empty data is dropped with a warning. When the player view is missing, finishing or not
        // ready, the data is kept in awakeData for onResume to replay. Calls made off the main
        // thread are dropped.
        if (TextUtils.isEmpty(awakeData)) {
            DebugLog.warn(StringDecrypt.decrypt2(new byte[]{}, 217), StringDecoder.decodeBytes(new byte[]{}, 47));
            return;
        }
        if (playerView() == null || playerView().isFinishing() || !isReady()) {
            // Not ready yet: keep the data for later
            DebugLog.warn(StringDecrypt.decrypt2(new byte[]{}, 33), StringDecoder.decodeBytes(new byte[]{}, 227));
            this.awakeData = awakeData;
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            DebugLog.warn(StringDecoder.decodeBytes(new byte[]{}, 164), StringDecoder.decodeBytes(new byte[]{}, 141));
            return;
        }
        if (loadingView != null) {
            loadingView.setType(StringDecrypt.decrypt2(new byte[]{}, 249));
        }
        // Parsed items load only when the list is non-empty and pageStart() is false. The flags
        // are reset and queued pageSizeKb messages, including a scheduled 100, are removed so
        // held-back items do not replace them. The items then go through onDataLoaded as a refresh
        // with hasMore false, and any throw is logged.
        items = SignedRequestHelper.getInstance().parseItems(awakeData);
        if (items != null && !items.isEmpty() && !pageStart()) {
            firstLoadPending = false;
            isLoadingMore = false;
            hasError = false;
            pageSizeKb.removeCallbacksAndMessages(null);
            try {
                this.awakeData = null;
                onDataLoaded(0, true, false, items);
            } catch (Throwable e) {
                DebugLog.error(StringDecoder.decodeBytes(new byte[]{}, 37), StringDecrypt.decrypt2(new byte[]{}, 24), e);
            }
        }
    }

    // Accessors that the page's listeners and callbacks use.
    public MoreDialog moreDialog;
    /**
     * Passed to the stay log, the comment panel and the page tracker.
     */
    public int pageIndex;
    /**
     * Defaults to true; the network listener updates hasError only while this holds.
     */
    public boolean networkWatching = true;
    /**
     * While true, the network listener leaves the empty state alone.
     */
    public boolean refreshBlocked;
    public boolean reportLoading;
    public boolean reportRunning;
    public boolean reportReturned;
    public boolean reportResult;
    /**
     * Set after the first play start so the stay log is written once.
     */
    public boolean skipStayLog;
    public boolean firstFrameShown;
    /**
     * Defaults to true; a disliked video is recorded with DislikeRecorder only while this holds.
     */
    public boolean shouldCacheDislike = true;
    public PageTracker pageTracker;
    /**
     * onPlayComplete does not advance while this popup is showing.
     */
    public PopupWindow popup;

    public static DPWidgetDrawParams accessDrawParams(DrawFragment fragment) { return fragment.drawParams; }
    public static VerticalViewPager accessViewPager(DrawFragment fragment) { return fragment.viewPager; }
    public static MoreDialog accessMoreDialog(DrawFragment fragment) { return fragment.moreDialog; }
    public static MoreDialog accessSetMoreDialog(DrawFragment fragment, MoreDialog dialog) { fragment.moreDialog = dialog; return dialog; }
    public static int accessFeedMode(DrawFragment fragment) { return fragment.feedMode; }
    /**
     * getAdapter and getPagerAdapter return the same adapter field.
     */
    public static DrawPagerAdapter getAdapter(DrawFragment fragment) { return fragment.adapter; }
    public static DrawPagerAdapter getPagerAdapter(DrawFragment fragment) { return fragment.adapter; }
    public static String accessChannel(DrawFragment fragment) { return fragment.mChannelId; }
    public static BaseAdLoader accessFeedParams(DrawFragment fragment) { return fragment.feedParams; }
    public static int accessPageIndex(DrawFragment fragment) { return fragment.pageIndex; }
    public static GuideView accessGuideView(DrawFragment fragment) { return fragment.guideView; }
    public static String accessCategory(DrawFragment fragment) { return fragment.mCategory; }
    public static String accessCategoryName(DrawFragment fragment) { return fragment.mCategory; }
    public static WeakHandler getHandler(DrawFragment fragment) { return fragment.mHandler; }
    public static void accessShowTip(DrawFragment fragment, String tip) { fragment.showDrawToast(tip); }
    public static void showToast(DrawFragment fragment, String tip) { fragment.showDrawToast(tip); }
    public static PageTracker accessPageTracker(DrawFragment fragment) { return fragment.pageTracker; }
    public static List<FeedItem> accessExtraItemList(DrawFragment fragment) { return fragment.extraItems; }
    public static List<FeedItem> accessItemList(DrawFragment fragment) { return fragment.drawItems; }
    public static FeedItem accessCurrentItem(DrawFragment fragment) { return fragment.feedItem; }
    public static long accessEnterTime(DrawFragment fragment) { return fragment.enterTimeMillis; }
    public static long accessSetEnterTime(DrawFragment fragment, long time) { fragment.enterTimeMillis = time; return time; }
    public static long accessEnterTimestamp(DrawFragment fragment) { return fragment.mEnterTimeMillis; }
    public static boolean isRefreshBlocked(DrawFragment fragment) { return fragment.refreshBlocked; }
    public static boolean isNetworkWatching(DrawFragment fragment) { return fragment.networkWatching; }
    public static void handleReload(DrawFragment fragment) { fragment.refresh(); }
    public static boolean setReportLoading(DrawFragment fragment, boolean loading) { fragment.reportLoading = loading; return loading; }
    public static boolean setReportRunning(DrawFragment fragment, boolean running) { fragment.reportRunning = running; return running; }
    public static boolean accessSetReportReturned(DrawFragment fragment, boolean returned) { fragment.reportReturned = returned; return returned; }
    public static boolean accessSetReportResult(DrawFragment fragment, boolean result) { fragment.reportResult = result; return result; }
    public static void clearReportState(DrawFragment fragment) { fragment.reportReturned = false; fragment.reportResult = false; }
    public static ReportFragment getFeedItem(DrawFragment fragment) { return fragment.reportFragment; }
    public static ReportFragment setFeedItem(DrawFragment fragment, ReportFragment report) { fragment.reportFragment = report; return report; }
    public static boolean accessSkipStayLog(DrawFragment fragment) { return fragment.skipStayLog; }
    public static boolean accessSetSkipStayLog(DrawFragment fragment, boolean skip) { fragment.skipStayLog = skip; return skip; }
    public static boolean accessSetFirstFrameShown(DrawFragment fragment, boolean shown) { fragment.firstFrameShown = shown; return shown; }
    public static boolean accessShouldCacheDislike(DrawFragment fragment) { return fragment.shouldCacheDislike; }
    public static int accessSetCurrentPosition(DrawFragment fragment, int position) { fragment.currentPosition = position; return position; }
    public static AbsDrawFragment accessCommentFragment(DrawFragment fragment) { return fragment.commentFragment; }
    public static AbsDrawFragment accessSetCommentFragment(DrawFragment fragment, AbsDrawFragment comment) { fragment.commentFragment = comment; return comment; }
    public static DPErrorView accessErrorView(DrawFragment fragment) { return fragment.errorView; }
    public static boolean accessIsPaused(DrawFragment fragment) { return fragment.mIsPaused; }
    public static boolean accessIsLoading(DrawFragment fragment) { return fragment.isLoadingMore; }
    /**
     * True within the last three pages. Example with 10 pages: positions 7, 8 and 9. False without
     * an adapter.
     */
    public static boolean accessNeedPreload(DrawFragment fragment) { return fragment.adapter != null && fragment.currentPosition >= fragment.adapter.getCount() - 3; }
    public static PopupWindow accessPopup(DrawFragment fragment) { return fragment.popup; }
    public static boolean accessIsPopupShowing(DrawFragment fragment) { return fragment.popup != null && fragment.popup.isShowing(); }
    /**
     * The red tip is allowed only in mode 0.
     */
    public static boolean accessCanShowRedTip(DrawFragment fragment) { return fragment.feedMode == 0; }
    public static void accessUpdateState(DrawFragment fragment, boolean state) { fragment.setLoadEnabled(state); }
    public static void accessOnPageChanged(DrawFragment fragment) { fragment.updateStatusText(); }
    /**
     * All five presenter accessors return the same presenter field, which callers cast to
     * DrawPresenter.
     */
    public static FeedVideoHost accessPresenterForLoad(DrawFragment fragment) { return fragment.presenter; }
    public static FeedVideoHost accessPresenterForCheck(DrawFragment fragment) { return fragment.presenter; }
    public static FeedVideoHost accessPresenterForSlide(DrawFragment fragment) { return fragment.presenter; }
    public static FeedVideoHost accessPresenterForRetry(DrawFragment fragment) { return fragment.presenter; }
    public static FeedVideoHost accessPresenterForPage(DrawFragment fragment) { return fragment.presenter; }
    /**
     * These three return hostFragment; the legacy one below returns appFragment, used for the
     * platform fragment manager below API 17.
     */
    public static androidx.fragment.app.Fragment accessSupportFragmentHost(DrawFragment fragment) { return fragment.hostFragment; }
    public static androidx.fragment.app.Fragment accessHostFragment(DrawFragment fragment) { return fragment.hostFragment; }
    public static androidx.fragment.app.Fragment accessHostFragmentChild(DrawFragment fragment) { return fragment.hostFragment; }
    public static android.app.Fragment accessHostFragmentLegacy(DrawFragment fragment) { return fragment.appFragment; }
}
