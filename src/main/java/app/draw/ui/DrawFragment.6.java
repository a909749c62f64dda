package app.draw.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.core.view.refresh.DPRefreshLayout2;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.base.BaseItem;
import app.base.BasePresenter;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastUtils;
import app.cache.util.WeakHandler;
import app.cache.util.FirstRunFlag;
import app.ui.base2.ConnectionReceiver;
import app.report.ui.ReportFragment;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.trace.dispatch.TraceDispatcher;
import app.config.NewsConfig;
import app.pager.adapter.ItemViewBinder;
import app.text.decrypt.StringDecrypt;
import app.profile.model.FeedItem;
import share.dialog.ShareDialog;
import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdItemActivityListener;
import java.util.ArrayList;
import java.util.List;

public class DrawFragment extends BaseDetailFragment
        implements WeakHandler.Callback, DrawFeedView {

    public int feedMode = 0;

    public DPWidgetDrawParams drawParams;

    public ReportFragment adLoader;

    public ViewExposureChecker exposureChecker;
    public DrawCommentFragment commentFragment;

    public boolean mShowTabBar = false;

    public String mAdTitle;

    public boolean mIsRefreshing = false;

    public boolean mIsPaused = false;

    public String mChannelId;
    public boolean firstLoadPending = false;
    public String mGroupId;
    @Nullable
    public DrawGuideView mPreloadHelper;
    public final List<FeedItem> drawItems = new ArrayList<>();
    public int contentHeight;
    public boolean hasError = false;
    public boolean mHasDrawn = false;
    public boolean mIsFirstShow = true;
    public FeedItem feedItem;
    public DrawPagerAdapter adapter;
    public DPErrorView errorView;
    public ProgressBar progressBar;

    public int currentPosition;
    public boolean isLoadingMore = false;

    public long mStartTime;
    public VerticalViewPager viewPager;
    public ShareDialog shareDialog;
    public AdItem adItem;
    public ItemViewBinder itemBinder;
    public DPRefreshLayout2 refreshLayout;
    public String mHostRef = StringDecrypt.decode(new byte[]{}, 174);

    public final ReportFragment createReportFragment() {
        ReportFragment reportFragment = ReportFragment.newInstance(getFeedMode());
        reportFragment.setDrawParams(this.drawParams);
        reportFragment.setReportType(this.viewPager.getCurrentItem());
        reportFragment.setListener(new ReportFragment.ReportCallback() {
            @Override
            public void onReportShow(BaseItem item) {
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
        return createReportFragment().getFragment2();
    }

    @Override
    @NonNull
    public Fragment getReportFragment() {
        return createReportFragment().getFragment();
    }

    @Override
    public boolean canBackPress() {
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
        if (TextUtils.isEmpty(this.mChannelId)) {
            this.mChannelId = this.drawParams == null ? "" : this.drawParams.mScene;
        }
        TraceDispatcher.getInstance().register(this.pageStart);
        setupAdRequests();
        hasError();
        if (this.exposureChecker == null) {
            this.exposureChecker = new ViewExposureChecker(this.mEnterSource, this.mGroupId, StringDecoder.decode(new byte[]{}, 72), this.mPreloadHelper == null ? null : this.mPreloadHelper.commonParams);
        }
        boolean z = false;
        if (this.drawParams != null && this.drawParams.mDrawContentType == 2) {
            z = true;
        }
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
        this.mHandler.removeCallbacksAndMessages(null);
        TraceDispatcher.getInstance().unregister(this.pageFontSize);
        TraceDispatcher.getInstance().unregister(this.pageStart);
        if (this.adapter != null) {
            this.adapter.releaseViews(this.viewPager);
        }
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
        if (!(getActivity() == null || getActivity().isFinishing())) {
            if (this.feedMode != 2) {
                ((DrawFeedController) this.feedController).setLoading(false);
            }
        }
    }

    @Override
    public void flushBatch() {
        super.flushBatch();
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


}
