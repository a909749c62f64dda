package app.draw.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPReportActivity;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;
import com.bytedance.sdk.dp.core.vod.DPVodManager;

import app.crypto.string.codec.impl.StringCipher;
import app.sdk.core.content.feed.ad.AdKey;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.sdk.core.content.feed.base.BaseFragment;
import app.sdk.core.content.feed.callback.ApiCallback;
import app.sdk.core.content.feed.dialog.MoreDialog;
import app.sdk.init.AppContext;
import app.sdk.core.content.feed.env.LuckEntryFactory;
import app.sdk.core.content.feed.log.DrawEventLogger;
import app.sdk.core.content.feed.luck.LuckWidget;
import app.sdk.core.content.feed.luckdraw.LuckWidgetFactory;
import app.profile.model.FeedItem;
import app.profile.model.LazyJsonItem;
import app.sdk.core.content.feed.net.DislikeApi;
import app.sdk.core.content.feed.perf.ScrollMonitor;
import app.net.response.RawJsonResponse;
import app.sdk.core.content.feed.settings.SettingsManager;
import app.feed.core.news.ui.util.AdLogger;
import app.sdk.core.content.feed.util.ClipboardUtils;
import app.sdk.core.content.feed.util.DrawModeUtils;
import app.cache.util.FirstRunFlag;
import app.cache.util.NetworkUtils;
import app.sdk.core.content.feed.util.ToastUtils;
import app.cache.util.WeakHandler;
import app.sdk.core.content.widget.guide.GuideView;
import java.util.HashMap;
import java.util.List;

public class DrawFragment extends BaseFragment implements WeakHandler.Callback2, LiveVideoController {
    public static int sStartPosition = -1;
    public static int sEndPosition = -1;
    public DrawPagerAdapter pagerAdapter;
    public String mEnterFrom;
    public String mGroupId;
    public ConnectionController mDrawRequest;
    public List<FeedItem> items;
    public AdKey mSecondaryAdKey;
    @Nullable
    public BaseAdLoader feedParams;
    public ImageView mCloseView;
    public String mChannelId;
    public LuckWidget mLuckWidget;
    public DPWidgetDrawParams drawParams;
    public VerticalViewPager viewPager;
    public AdKey mTertiaryAdKey;
    public int currentPosition;
    public AdKey mPrimaryAdKey;
    public DPErrorView errorView;
    public GuideView guideView;
    public int contentHeight;
    public List<FeedItem> extraItems;
    public DPRefreshLayout2 refreshLayout;
    public ProgressBar progressBar;
    public TextView mEmptyText;
    public boolean mHasDrawn = false;
    public int feedMode = 0;
    public boolean canLoadMore = true;
    public boolean firstLoadPending = false;
    public boolean hasError = false;
    public boolean mFirstPageLoaded = false;
    public boolean mShowTabBar = true;
    public boolean mLandscape = false;
    public int lastRefreshTime = SettingsManager.getInstance().getPrivacyState();
    public boolean mIsRefreshing = false;
    public boolean mIsPaused = false;
    public Evaluator adInserter = new Evaluator();
    public String sourceTag = StringCipher.decode(new byte[]{}, 174);
    public boolean reported = false;
    public long enterTimeMillis = -1L;
    public boolean entering = false;

    @Override
    public void setupViews(View view) {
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

        mDrawRequest = new ConnectionController(mLuckWidget);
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
        if (!SettingsManager.getInstance().isCustomCloseIcon()) {
            mCloseView.setImageDrawable(getHostResources().getDrawable(R.drawable.ttdp_close));
        }

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        if (drawParams != null && drawParams.mIsHideClose) {
            mCloseView.setVisibility(View.GONE);
        } else {
            mCloseView.setVisibility(View.VISIBLE);
        }

        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_error_view);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isConnected(AppContext.get())) {
                    DrawFragment.accessErrorView(DrawFragment.this).ILLlLIllLl1l(false);
                    ((DrawPresenter) DrawFragment.accessPresenterForRetry(DrawFragment.this)).refresh(false);
                } else {
                    ToastUtils.show(DrawFragment.this.getHostActivity(),
                            DrawFragment.this.getHostResources().getString(R.string.ttdp_str_no_network_tip));
                }
            }
        });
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
                DrawFragment.accessUpdateState(DrawFragment.this, state);
            }

            @Override
            public String getItemType(FeedItem item) {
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
                                DrawFragment.accessSetPrivacyState(DrawFragment.this,
                                        SettingsManager.getInstance().getPrivacyState());
                                DPPrivacySettingActivity.il1iLlil11();
                                break;
                            case 3:
                                if (!NetworkUtils.isConnected(AppContext.get())) {
                                    ToastUtils.show(DrawFragment.this.getHostActivity() == null ? AppContext.get() : DrawFragment.this.getHostActivity(),
                                            AppContext.get().getString(R.string.ttdp_report_no_network_tip));
                                }

                                current = DrawFragment.accessAdapter(DrawFragment.this)
                                        .getItemAt(DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem());
                                if (current instanceof FeedItem) {
                                    FeedItem feedItem = (FeedItem) current;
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
                DrawFragment.accessMoreDialog(DrawFragment.this).setPrivacyVisible(DrawFragment.accessFeedMode(DrawFragment.this) != 2);
                DrawFragment.accessMoreDialog(DrawFragment.this).setReportVisible(item != null);
                DrawFragment.accessMoreDialog(DrawFragment.this).show();
            }

            @Override
            public void onFirstFrame() {
                DrawFragment.accessSetFirstFrameShown(DrawFragment.this, true);
                if (DrawFragment.accessViewPager(DrawFragment.this) == null
                        || DrawFragment.accessViewPager(DrawFragment.this).getCurrentItem() != 0
                        || !DrawFragment.this.isDrawVisible()) {
                    return;
                }
                if (!FirstRunFlag.getInstance().isShown()
                        && (DrawFragment.accessDrawParams(DrawFragment.this) == null
                        || DrawFragment.accessDrawParams(DrawFragment.this).mIsShowGuide)) {
                    try {
                        if (DrawFragment.accessGuideView(DrawFragment.this) == null) {
                            DrawFragment.accessSetGuideView(DrawFragment.this, new GuideView(DrawFragment.this.getHostContext()));
                            DrawFragment.accessGuideView(DrawFragment.this).setListener(new GuideView.Listener() {
                                @Override
                                public void onShown() {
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
                if (DrawFragment.accessSkipStayLog(DrawFragment.this)) {
                    return;
                }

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
        viewPager.setOffscreenPageLimit(1);
        viewPager.setMinFlingDistance(SettingsManager.getInstance().getMinFlingDistance());
        viewPager.setMinFlingVelocity(SettingsManager.getInstance().getMinFlingVelocity());
        viewPager.setMinScrollDistance((float) SettingsManager.getInstance().getMinScrollDistance());
        viewPager.iLIllLLlilL(new ViewPager.OnPageChangeListener() {
            public boolean mFirstLayout = true;
            public int mLastPosition;

            {
                this.mLastPosition = -1;
            }

            @Override
            public void onPageSelected(int position) {
                if (DrawFragment.accessPageTracker(DrawFragment.this) != null
                        && DrawFragment.accessFeedMode(DrawFragment.this) == 0) {
                    DrawFragment.accessPageTracker(DrawFragment.this).track(DrawFragment.accessPageIndex(DrawFragment.this));
                }
                DrawFragment.accessSetCurrentPosition(DrawFragment.this, position);
                if (DrawFragment.accessDrawRequest(DrawFragment.this) != null) {
                    DrawFragment.accessDrawRequest(DrawFragment.this).onPageSelected(position);
                }

                if (position >= DrawFragment.accessAdapter(DrawFragment.this).getCount() - 2 || (!mFirstLayout
                        && DrawFragment.accessNeedPreload(DrawFragment.this) && !DrawFragment.accessIsLoading(DrawFragment.this))) {
                    ((DrawPresenter) DrawFragment.accessPresenterForPage(DrawFragment.this)).loadMore(true);
                }
                // Preload the neighbouring video in the scroll direction
                int newPosition = -1;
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
                if (state == 0) {
                    ScrollMonitor.onScrollIdle(DrawFragment.this.getHostContext());
                } else {
                    ScrollMonitor.onScrollStart(DrawFragment.this.getHostContext());
                }

            }
        });
    }
}
