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

public class DrawFragment extends BaseDetailFragment
        implements WeakHandler.Callback, AdSdkHelper {

    /**
     * Static, so the value is shared by every instance of this fragment and outlives any single
     * one. -1 is the starting value before any position is stored.
     */
    public static int sLastPosition = -1;
    public static int sLastSelected = -1;
    public DrawFragmentAdapter adapter;
    public String mCategory;
    public String mScene;
    public DrawGuideView mPreloadHelper;
    public ProDrawVideoBinder mDrawRequest;
    public List<FeedItem> mSkippedItems;
    public boolean mFirstPageLoaded;
    public ReportEvent mHostRef;
    @Nullable
    public BaseAdLoader feedParams;
    public Evaluator adInserter;
    public CommentFragment commentFragment;
    public ImageView mCloseView;
    public String mChannelId;
    public ShareDialog shareDialog;
    public DPWidgetDrawParams drawParams;
    public long mStartTimeMillis;
    public VerticalViewPager viewPager;
    public ReportFragment reportFragment;
    public FeedItem feedItem;
    public ReportEvent reportEvent;
    public int currentPosition;
    public ReportEvent mExposureEvent;
    public DPErrorView errorView;
    public PreloadTask preloadTask;
    public int contentHeight;
    public List<FeedItem> items;
    public DPRefreshLayout2 refreshLayout;
    public ProgressBar progressBar;
    public TextView mEmptyText;
    public boolean mHasDrawn = false;
    public int feedMode = 0;
    public boolean headerFilled = false;
    public boolean canLoadMore = true;
    public boolean firstLoadPending = false;
    public boolean isLoadingMore = false;
    public boolean hasError = false;
    public boolean mOverlayShown = false;
    public boolean mShowTabBar = true;
    public boolean mIsRefreshing = false;
    /**
     * Read from AppConfig when the fragment is constructed, so each new instance starts from the
     * interval configured at that moment.
     */
    public int lastRefreshTime = AppConfig.getInstance().getRefreshInterval();
    public boolean mHasEnteredDraw = false;
    public boolean mGuideShown = false;
    /**
     * Final and created here, so getDrawItems never returns null and always hands out this same
     * live list.
     */
    public final List<FeedItem> drawItems = new ArrayList<>();
    /**
     * Bound to the main looper, so callbacks such as message 101 run on the UI thread.
     */
    public WeakHandler mHandler = new WeakHandler(Looper.getMainLooper(), this);
    public DrawPageState pageState = new DrawPageState();

    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            // Only content-change records are handled, and only while a feed video host exists.
            // The host is assumed to be a DrawFeedController here, and any other type fails the
            // cast.
            if (record instanceof ContentChangedEvent
                    && DrawFragment.getFeedVideoHostSource(DrawFragment.this) != null) {
                ((DrawFeedController) DrawFragment.getFeedVideoHost(DrawFragment.this)).onFeedChanged();
            }
        }
    };

    /**
     * Decoded once per instance when the fragment is constructed. getSceneKey returns this decoded
     * value.
     */
    public String sceneKey = StringDecoder.decode(new byte[]{72,
            109, 115, 70, 90, 65, 61, 61, 10}, 174);
    public boolean mIsPaused = false;
    /**
     * -1 until an enter time is stored through setEnterTimeMillis.
     */
    public long mEnterTimeMillis = -1L;
    public boolean mIsDestroyed = false;

    public DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Skip when the adapter is missing or the activity is gone or finishing, so views are
            // not touched after teardown.
            if (DrawFragment.getAdapter(DrawFragment.this) != null && DrawFragment.this.getActivity() != null
                    && !DrawFragment.this.getActivity().isFinishing()) {
                // The progress bar is shown exactly while the adapter has no items and hidden as
                // soon as one arrives.
                if (DrawFragment.getAdapter(DrawFragment.this).getCount() > 0) {
                    DrawFragment.getProgressBar(DrawFragment.this).setVisibility(View.GONE);
                } else {
                    DrawFragment.getProgressBar(DrawFragment.this).setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public final ChangeListener pageChangeListener = new ChangeListener() {
        @Override
        public void onChanged(int oldStartPage, int startPage) {
            if (!NetworkUtils.hasActiveConnection(DrawFragment.this.getContext())) {
                // A non-zero old page only stops the loading state. From page 0 the loading state
                // is shown only while the adapter holds no items, so existing content is not
                // covered.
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
            // Drop any pending re-check once a connection exists, so a stale message 101 does not
            // fire after recovery.
            DrawFragment.getHandler(DrawFragment.this).removeMessages(101);
            if (DrawFragment.isNetworkWatching(DrawFragment.this)) {
                // The error flag follows the new page type: any type that NetworkUtils does not
                // count as fast marks an error.
                DrawFragment.setHasError(DrawFragment.this, !NetworkUtils.isFastType(startPage));
                // Only when refresh is not blocked, the mode is not 2, and the page type actually
                // changed, is the controller put into its empty state.
                if (!DrawFragment.isRefreshBlocked(DrawFragment.this) && DrawFragment.getFeedMode(DrawFragment.this) != 2
                        && oldStartPage != startPage) {
                    ((DrawFeedController) DrawFragment.getFeedVideoHostView(DrawFragment.this)).setEmptyState(true);
                }
            }
            DrawFragment.getErrorView(DrawFragment.this).setLoading(false);
            // Any page type other than 1 shows the no-wifi tip. This runs on every call that
            // reaches this point, not only on changes.
            if (startPage != 1) {
                //提示没有 wifi 链接
                DrawFragment fragment = DrawFragment.this;
                DrawFragment.showToast(fragment, fragment.getHostContext().getString(R.string.ttdp_str_no_wifi_tip));
            }
            // The connection is checked again here because this runs after the toast and state
            // updates above. An empty adapter with a changed page type hides the empty view,
            // except in mode 2.
            if (oldStartPage != startPage && DrawFragment.getAdapter(DrawFragment.this) != null
                    && DrawFragment.getAdapter(DrawFragment.this).getCount() <= 0
                    && NetworkUtils.hasActiveConnection(DrawFragment.this.getContext())
                    && DrawFragment.getFeedMode(DrawFragment.this) != 2) {
                ((DrawFeedController) DrawFragment.getFeedVideoHostSink(DrawFragment.this)).setEmptyShown(false);
            }
        }
    };

    public final TraceListener reportTraceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            // Every other record type is ignored. A reload event delegates to handleReload.
            if (record instanceof ReloadEvent) {
                DrawFragment.handleReload(DrawFragment.this);
            }
        }
    };

    /**
     * This and the other getFeedVideoHost* accessors all return the same feedVideoHost field.
     */
    public static FeedVideoHost getFeedVideoHost(DrawFragment fragment) {
        return fragment.feedVideoHost;
    }

    public static boolean isPaused(DrawFragment fragment) {
        return fragment.mIsPaused;
    }

    /**
     * Each static setter returns the value it assigned, so a call can be used inside a larger
     * expression.
     */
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
        // With a non-zero mode the incoming offset is ignored. A configured offset of 0 or less
        // falls back to 20, and 16 is added when the screen reports an extra inset that is not yet
        // consumed. For example, config 0 with an unconsumed inset gives 36, and config 30 without
        // an inset gives 30. Mode 0 returns the offset as given.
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
}
