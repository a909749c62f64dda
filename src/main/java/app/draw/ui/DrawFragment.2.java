package app.draw.ui;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.decoder.text.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastHelper;
import app.cache.util.WeakHandler;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.core.base.BasePresenter;
import app.feed.event.FeedResponse;
import app.pager.adapter.DrawGuideView;
import app.profile.model.FeedItem;
import app.report.ui.ReportFragment;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.ui.base2.ConnectionReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawFragment extends BaseDetailFragment implements WeakHandler.Callback2, LiveVideoController {

    public static int sLastPageIndex = -1;
    public static int sCurrentSceneId = -1;
    public DrawAdapter adapter;
    public String awakeData;
    public String mGroupId;
    public DrawCommentFragment commentFragment;
    public ConnectionController mDrawRequest;
    public boolean resumed;
    @Nullable
    public RequestBuilder feedParams;
    public ViewExposureChecker loadingView;
    public ReportFragment reportFragment;
    public String mChannelId;
    public DPWidgetDrawParams drawParams;
    public long refreshDelay;
    public VerticalViewPager viewPager;
    public FeedItem pendingItem;
    public int currentPosition;
    public DrawGuideView mPreloadHelper;
    public int contentHeight;
    public List<FeedItem> mSkippedItems;
    public DPRefreshLayout2 refreshLayout;
    public ProgressBar progressBar;
    public boolean mLoadStarted = false;
    public int feedMode = 0;
    public boolean mIsRefreshing = false;
    public boolean firstLoadPending = false;
    public boolean isLoadingMore = false;
    public boolean hasError = false;
    public boolean mIsPaused = false;
    public boolean mIsDestroyed = false;
    public boolean mVisibleToUser = false;
    public long mEnterTimeMillis = -1L;
    public boolean mFirstResumeDone = false;

    // Static accessors used by the fragment's inner classes.
    public static WeakHandler accessWeakHandler(DrawFragment fragment) {
        return fragment.weakHandler;
    }

    public static BasePresenter accessPresenter(DrawFragment fragment) {
        return fragment.clickCount;
    }

    public static void accessRefreshPageState(DrawFragment fragment) {
        fragment.refreshPageState();
    }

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
        resumed = false;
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
        TraceDispatcher.getInstance().register(pageFontSize);
        boolean hasOpenData = awakeData != null;
        int network = NetworkUtils.getNetworkType3(getContext());

        if (hasOpenData) {
            setAwakeData(awakeData);
            awakeData = null;
        } else {
            checkAdReady();
            if (feedParams != null && feedParams.hasItems()) {
                RequestBuilder params = feedParams;
                if (feedMode == 3 || feedMode == 12 || feedMode == 13) {
                    ((DrawFeedController) clickCount).loadItems(params.items);
                } else if (feedMode == 2) {
                    adapter.appendItems((List) params.items);
                    boolean hasTab = false;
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

        pageRowCount.onChanged(network, network);
    }

    @Override
    public long getLastItemId() {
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

    public void setFeedParams(@NonNull RequestBuilder params) {
        this.feedParams = params;
        feedMode = params.priority;
        mChannelId = params.key;
        contentHeight = params.type;
        if (params.hasItems()) {
            FeedItem firstItem = feedParams.items.get(0);
            if (firstItem != null && firstItem.hasRefreshDelay()) {
                refreshDelay = firstItem.getItemId();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mEnterTimeMillis = System.currentTimeMillis();
    }

    public final void insertItemAt(int i) {
        FeedItem nextToAdd = null;
        if (mSkippedItems == null) {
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
        ToastHelper.showAtView(getActivity(), View.inflate(getActivity(), R.layout.ttdp_view_toast_draw, null), str);
    }
}
