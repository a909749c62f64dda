package news.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.ReportEvent;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.sdk.init.AppContextHolder;
import app.sdk.init.LuckViewProvider;
import share.dialog.ShareDialog;
import dp.sdk.internal.core.base.utils.ClipboardUtils;
import app.cache.util.DebugLog;
import dp.sdk.internal.core.base.utils.ScreenUtils;
import app.cache.util.ToastHelper;
import dp.strings.codec.impl.bytes.TextDecoder;
import java.util.HashMap;
import java.util.Map;

public class NewsDetailView extends BaseDetailFragment
        implements AdTemplateView {
    public ImageView closeButton;
    public String firstAdCodeId;
    public int shareImageWidth;
    public ReportEvent firstAdSlot;
    public ReportEvent adSlot;
    public boolean shareEnabled;
    public LinearLayout actionLayout;
    public AdItem bannerAdController;
    public int likeLayoutHeight;
    public FrameLayout adContainer2;
    public DetailActionItem actionItem;
    public ReportEvent relatedAdSlot;
    public boolean hasComment;
    public String pageUrl;
    public DetailActionItem shareItem;
    public DPScrollerLayout scrollerLayout;
    public DPPlayerView playerView;
    public AdContext detailLoader;
    public int shareImageHeight;
    public DPNewsStatusView statusView;
    public boolean newsLoaded = false;
    public boolean hasAd = false;
    public boolean isDestroyed = false;
    @NonNull
    public final AdUnit detailTemplate;

    /**
     * 初始化分享按钮
     */
    public final void initShareItem() {
        if (shareEnabled) {
            shareImageWidth = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_width);
            int height = shareImageHeight = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_height);
            setupActionItem(shareItem, R.drawable.ttdp_news_share, R.string.ttdp_news_share_text, shareImageWidth, height);
            addActionItem(shareItem);
            shareItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NewsDetailView.getShareDialog(NewsDetailView.this) == null) {
                        NewsDetailView detailView = NewsDetailView.this;
                        NewsDetailView.setShareDialog(detailView,
                                ShareDialog.create(detailView.getActivityContext()));
                    }
                    NewsDetailView.getShareDialog(NewsDetailView.this)
                            .setListener(new ShareDialog.OnShareClickListener() {
                        @Override
                        public void onItemClick(String s) {
                            // 0: 复制链接, 1: 隐私设置
                            int hashCode = s.hashCode();
                            int action;
                            if (hashCode != 1052233881) {
                                if (hashCode == 1505434244
                                        && s.equals(TextDecoder.decode(new byte[]{}, 48))) {
                                    action = 0;
                                } else {
                                    action = -1;
                                }
                            } else if (s.equals(TextDecoder.decode(new byte[]{}, 107))) {
                                action = 1;
                            } else {
                                action = -1;
                            }
                            if (action != 0) {
                                if (action == 1) {
                                    DPPrivacySettingActivity.il1iLlil11();
                                }
                            } else {
                                try {
                                    if (NewsDetailView.getDetailTemplate(NewsDetailView.this).feed == null) {
                                        return;
                                    }
                                    String shareUrl = NewsDetailView.getDetailTemplate(NewsDetailView.this).feed.getShareUrl();
                                    if (TextUtils.isEmpty(shareUrl)) {
                                        return;
                                    }
                                    ClipboardUtils.copy(AppContextHolder.getAppContext(), shareUrl);
                                    Context context = AppContextHolder.getAppContext();
                                    ToastHelper.showText(NewsDetailView.this.getActivityContext(),
                                            context.getResources().getString(R.string.ttdp_str_copy_success));
                                } catch (Throwable e) {}
                            }
                        }
                    });
                    NewsDetailView.getShareDialog(NewsDetailView.this).showDislike(false);
                    NewsDetailView.getShareDialog(NewsDetailView.this).showCopyLink(NewsDetailView.getDetailTemplate(NewsDetailView.this).feed != null);
                    NewsDetailView.getShareDialog(NewsDetailView.this).showReport(false);
                    NewsDetailView.getShareDialog(NewsDetailView.this).show();
                }
            });
        } else {
            addActionItem(new EmptyActionItem(getViewContext()));
        }
    }

    public final void bindDataViews() {
        AdUnit template = detailTemplate;
        if (template != null) {
            DPWidgetNewsParams template1 = template.params;
            if (template1 != null) {
                IDPAdListener adListener = template1.mAdListener;

                String adCodeId = template1.mVideoFirstAdCodeId;
                this.firstAdCodeId = adCodeId;
                ReportEvent event1 = buildTrackEvent(adCodeId, 0);
                this.firstAdSlot = event1;
                poolWaitMs(event1, 3, adListener);

                String pageUrl0 = detailTemplate.params.mVideoSecondAdCodeId;
                this.pageUrl = pageUrl0;
                ReportEvent event2 = buildTrackEvent(pageUrl0,
                        ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())) - 8);
                this.adSlot = event2;
                poolWaitMs(event2, 2, adListener);

                ReportEvent event3 = buildTrackEvent(detailTemplate.params.mRelatedAdCodeId,
                        ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())) - 8);
                this.relatedAdSlot = event3;
                poolWaitMs(event3, 2, adListener);
            }
        }
    }

    public final void initPlayer() {
        if (detailTemplate.getVideoUrl() != null) {
            playerView.setUrl(detailTemplate.getVideoUrl());
        } else {
            playerView.setUrl(detailTemplate.getBackupVideoUrl());
        }
        playerView.f();
    }


    /**
     * 添加数据
     */
    public final void addActionItem(FrameLayout frameLayout) {
        if (frameLayout == null) return;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, getResources()
                .getDimensionPixelSize(R.dimen.ttdp_news_detail_like_layout_height));
        layoutParams.weight = 1.0f;
        frameLayout.setLayoutParams(layoutParams);
        actionLayout.addView(frameLayout);
    }

    /**
     * 显示内容
     */
    public final void showContent() {
        if (detailTemplate.feed.isAdDisabled()) return;
        if (isDestroyed) {
            if (newsLoaded) {
                adContainer2.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }
        } else {
            adContainer2.setVisibility(View.GONE);
        }

        if (!newsLoaded) {
            AdItem data = bannerAdController;
            if (data == null) {
                data = AdCacheManager.getInstance()
                        .pollItem(firstAdSlot);
                if (data == null) return;
            }
            bannerAdController = data;
            newsLoaded = true;
            bindDetailInfo(data);
            if (isDestroyed && newsLoaded) {
                adContainer2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 上报视频暂停
     */
    public final void reportVideoPause() {
        AdContext detailLoader = this.detailLoader;
        String currentRequestID1;
        if (detailLoader != null) {
            detailLoader.refreshRequestId();
            currentRequestID1 = this.detailLoader.getCurrentRequestId();
        } else {
            currentRequestID1 = "";
        }
        Map<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode(new byte[]{}, 23), detailTemplate.feed.getGroupId());
        map.put(StringDecoder.decode(new byte[]{}, 193), detailTemplate.category);
        map.put(StringDecoder.decode(new byte[]{}, 233), currentRequestID1);
        String positionKey = StringDecoder.decode(new byte[]{}, 117);
        DPPlayerView player = playerView;
        map.put(positionKey, player != null ? player.getCurrentPosition() : 0L);
        map.put(StringDecoder.decode(new byte[]{}, 26), detailTemplate.feed.getItemId());
        map.put(StringDecoder.decode(new byte[]{}, 219), detailTemplate.feed.getCategory());
        map.put(StringDecoder.decode(new byte[]{}, 183), detailTemplate.feed.getContentType());
        map.put(StringDecoder.decode(new byte[]{}, 138), detailTemplate.feed.getTitle());
        map.put(TextDecoder.decode(new byte[]{}, 186), detailTemplate.feed.getSource());
        if (detailTemplate.feed.getVideoInfo() != null) {
            map.put(StringDecoder.decode(new byte[]{}, 166), detailTemplate.feed.getVideoInfo().getDuration());
        }

        map.put(TextDecoder.decode(new byte[]{}, 21), detailTemplate.feed.isAdDisabled());
        map.put(TextDecoder.decode(new byte[]{}, 153), detailTemplate.feed.getPublishTime());

        final AdUnit adUnit = detailTemplate;
        if (adUnit != null) {
            final DPWidgetNewsParams params = adUnit.params;
            if (params != null) {
                final IDPNewsListener listener = params.mListener;
                if (listener != null && adUnit.feed != null) {
                    listener.onDPVideoPause(map);
                    DebugLog.d(StringDecoder.decode(new byte[]{}, 148),
                            TextDecoder.decode(new byte[]{}, 54) + map.toString());
                }
            }
        }

        final IDPLuckListener listener = LuckViewProvider.clickListener;
        if (listener != null) {
            listener.onDPVideoPause(map);
        }
    }
}
