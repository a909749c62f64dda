package news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.text.codec.TextDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import app.feed.sdk.core.common.ad.AdManager;
import app.feed.sdk.core.common.ad.AdSlot;
import app.feed.sdk.core.common.ad.NativeAd;
import app.feed.sdk.core.common.base.BaseFragment;
import app.feed.sdk.core.common.config.DetailConfig;
import app.feed.sdk.core.common.data.NativeNewsData;
import app.feed.sdk.core.common.event.FavorEvent;
import app.feed.sdk.core.common.interact.InteractiveAd;
import app.feed.sdk.core.common.utils.FavorStore;
import app.feed.sdk.core.common.utils.StringHelper;
import app.cache.util.ToastHelper;
import app.feed.sdk.core.task.TaskHandler;
import app.strings.internal.codec.impl.StringDecoder;
import java.util.HashMap;
import java.util.Map;

public class NewsDetailView extends BaseFragment implements INewsDetailView {

    public DPScrollerLayout scrollerLayout;
    public DPNewsStatusView statusView;
    public TextView titleView;
    public FrameLayout adContainer2;
    public TextView pTimeView;
    public FrameLayout adLayout;
    public TextView adTitleView;
    public ImageView adLogo;
    public ImageView closeButton;

    public boolean isLoading = false;
    public boolean newsLoaded = false;
    public int likeLayoutHeight;

    public String firstAdCodeId;
    public String pageUrl;
    public boolean hasRelated;

    public DetailConfig pageHeight;
    public boolean hasAd;
    public int likeImgHeightAlt;
    public AdSlot relatedAdSlot;
    public NativeAd adController;
    public InteractiveAd interactiveAd;
    public long totalStayTime = 0L;
    public long lastResumeTime = 0L;
    public boolean destroyed = false;
    public int commentHeight;
    public DPPlayerView playerView;
    public boolean adShown2 = false;
    public ActionButtonLayout activity;
    @NonNull
    public final NewsDetailParams params;
    public ActionButtonLayout likeButton2;

    public View bottomDivideLine2;

    public boolean backPressed = false;

    public NativeAd bannerAdController;
    public boolean isFinished;

    public boolean showAdTitle = false;

    public int loadCount = 0;

    public long maxPositionMs = 0L;

    // 暂停时记录的 systemUiVisibility
    public int systemUiVisibility = -1;

    public DetailLoader detailLoader;

    // 供内部类访问字段和方法的静态入口
    public static DetailLoader getDetailLoader(NewsDetailView view) {
        return view.detailLoader;
    }

    public static String getFirstAdCodeId(NewsDetailView view) {
        return view.firstAdCodeId;
    }

    public static boolean isNewsLoaded(NewsDetailView view) {
        return view.newsLoaded;
    }

    public static boolean getLoading(NewsDetailView view) {
        return view.isLoading;
    }

    public static long getStayDurationOf(NewsDetailView view) {
        return view.getStayDuration();
    }

    public static String getPageUrl(NewsDetailView view) {
        return view.pageUrl;
    }

    public static ActionButtonLayout getLikeButton2(NewsDetailView view) {
        return view.likeButton2;
    }

    public static boolean getHasRelated(NewsDetailView view) {
        return view.hasRelated;
    }

    public static DetailConfig setPageHeight(NewsDetailView view, DetailConfig pageHeight) {
        view.pageHeight = pageHeight;
        return pageHeight;
    }

    public static boolean setLoading(NewsDetailView view, boolean isLoading) {
        view.isLoading = isLoading;
        return isLoading;
    }

    public static boolean setFinished(NewsDetailView view, boolean finished) {
        view.isFinished = finished;
        return finished;
    }

    public static void callRefreshLayout(NewsDetailView view) {
        view.refreshLayout();
    }

    public static boolean getHasAd(NewsDetailView view) {
        return view.hasAd;
    }

    public static int getCommentHeight(NewsDetailView view) {
        return view.commentHeight;
    }

    public static int getLikeImgHeightAlt(NewsDetailView view) {
        return view.likeImgHeightAlt;
    }

    public static void callShowContent(NewsDetailView view) {
        view.showContent();
    }

    public static void callBindBannerAd(NewsDetailView view) {
        view.bindBannerAd();
    }

    public static AdSlot getRelatedAdSlot(NewsDetailView view) {
        return view.relatedAdSlot;
    }

    public static boolean isBackPressed(NewsDetailView view) {
        return view.backPressed;
    }

    public static long setMaxPositionMs(NewsDetailView view, long positionMs) {
        view.maxPositionMs = positionMs;
        return positionMs;
    }

    public static ActionButtonLayout getActivity(NewsDetailView view) {
        return view.activity;
    }

    public static NewsDetailParams getParams(NewsDetailView view) {
        return view.params;
    }

    public static void callShowError(NewsDetailView view) {
        view.showError();
    }

    public static void callLoadRelated(NewsDetailView view) {
        view.loadRelated();
    }

    public final void bindBannerAd() {
        if (showAdTitle && bannerAdController != null) {
            titleView.setText(StringHelper.truncate(bannerAdController.getTitle(), 40));
        } else {
            titleView.setText("");
        }

        if (newsLoaded && bannerAdController != null) {
            View adView = bannerAdController.getAdView();
            if (adView != null) {
                adContainer2.removeAllViews();
                if (adView.getParent() == null) {
                    adContainer2.addView(adView);
                }
            }
        }

    }

    public final void initFavorButton() {
        if (hasAd) {
            likeLayoutHeight = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_width);
            commentHeight = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_height);
            if (params.feedItem != null && (params.feedItem.isFavored() || FavorStore.getInstance().isFavored(params.feedItem.getGroupId()))) {
                // 当前为已收藏状态
                bindButton(activity, R.drawable.ttdp_news_favor, R.string.ttdp_news_has_favor_text, likeLayoutHeight, commentHeight);
            } else {
                // 当前为未收藏状态
                bindButton(activity, R.drawable.ttdp_news_unfavor, R.string.ttdp_news_favor_text, likeLayoutHeight, commentHeight);
            }
            setBottomLayout(activity);
            activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.feedItem == null) {
                        return;
                    }
                    long itemId = params.feedItem.getGroupId();
                    boolean isFavor = params.feedItem.isFavored()
                            || FavorStore.getInstance().isFavored(itemId);
                    if (isFavor) {
                        // 收藏状态，点击后取消收藏
                        updateButton(NewsDetailView.this, activity, R.drawable.ttdp_news_unfavor,
                                R.string.ttdp_news_favor_text,
                                getLikeImgWidth(NewsDetailView.this), commentHeight);
                        params.feedItem.setFavored(false);
                        ToastHelper.showText(getHostActivity(), getHostResources().getString(R.string.ttdp_news_favor_cancel_text));
                        FavorStore.getInstance().removeFavor(itemId);
                    } else {
                        // 默认点击后收藏
                        updateButton(NewsDetailView.this, activity, R.drawable.ttdp_news_favor,
                                R.string.ttdp_news_has_favor_text,
                                getLikeImgWidth(NewsDetailView.this), commentHeight);
                        params.feedItem.setFavored(true);
                        ToastHelper.showText(getHostActivity(), getHostResources().getString(R.string.ttdp_news_favor_success_text));
                        FavorStore.getInstance().addFavor(itemId);
                    }

                    // 发送收藏的事件
                    FavorEvent event = new FavorEvent();
                    event.setGroupId(itemId);
                    event.setFavored(!isFavor);
                    event.send();

                    // 通知外部监听收藏结果
                    if (detailLoader != null && detailLoader.isReportEnabled()
                            && params != null && params.widgetParams != null && params.widgetParams.mListener != null) {
                        if (NewsDetailView.getHasAd(NewsDetailView.this)) {
                            Map<String, Object> rewardResult = new HashMap<>();
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 204), params.feedItem.getGroupId());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 167), params.feedItem.getRequestId());
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 207), params.feedItem.getTitle());
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 247), params.feedItem.getSource());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 188), params.feedItem.getCategory());
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 131), params.feedItem.getPublishTime());
                            if (params.feedItem.getVideo() != null) {
                                rewardResult.put(StringDecoder.decode(new byte[]{}, 23), params.feedItem.getVideo().getDuration());
                            }
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 36), params.feedItem.getArticleUrl());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 152), params.feedItem.getCommentCount());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 241), params.feedItem.isFavored());

                            params.widgetParams.mListener.onDPNewsFavor(rewardResult,
                                    new NativeNewsData(params.feedItem, params.category));
                        }
                    }
                }
            });
        } else {
            setBottomLayout(new EmptyActionLayout(getHostContext()));
        }
    }

    public final void bindButton(ActionButtonLayout button, @DrawableRes int imgId,
                               @StringRes int textId, int layoutHeight, int imgHeight) {
        if (button == null) {
            return;
        }
        button.setText(getHostContext().getString(textId));
        button.setImage(imgId);
        button.setImageSize(layoutHeight, imgHeight);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // 移除待执行的任务
        TaskHandler.cancel(pendingTask);
        // 累计停留时长
        if (lastResumeTime > 0L) {
            totalStayTime += System.currentTimeMillis() - lastResumeTime;
            lastResumeTime = 0L;
        }
        // 暂停视频播放
        if (playerView != null && playerView.h()) {
            destroyed = true;
            playerView.g();
        } else {
            destroyed = false;
        }
        // 保存系统 UI 状态
        try {
            systemUiVisibility = getHostActivity().getWindow().getDecorView().getSystemUiVisibility();
        } catch (Throwable ignored) {
            systemUiVisibility = -1;
        }
    }

    public final void requestAd(final AdSlot adSlot,
                            int adCount, final IDPAdListener listener) {
        AdManager.getInstance().addListener(adCount, adSlot, listener);
        AdManager.getInstance().loadAd(adSlot, 0);
    }

}
