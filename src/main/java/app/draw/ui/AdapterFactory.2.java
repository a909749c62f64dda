package app.draw.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdItem;
import app.cache.util.AdLogger;
import app.config7.AppConfig2;
import app.profile.model.FeedItem;
import app.sdk.init.LuckViewProvider;
import app.text.decrypt.StringDecrypt;
import app.track.event.EventLabels;
import app.trace.dispatch.TraceDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * 短视频列表项：回收时释放播放视图相关资源，播放时上报播放数据
 */
public class AdapterFactory extends ActivityCallback<FeedItem> {


    /**
     * 播放组件
     */
    public DPPlayerView playerView;
    public DPDrawCoverView coverView;           // 封面图
    public ImageView playIcon;
    public DPDrawLineBar lineBar;
    public DPMusicLayout musicLayout;           // 音乐图标
    public DPCircleImage avatarImage;
    public DPLikeButton likeButton;             // 点赞按钮
    public DPMarqueeView marqueeView;           // 滚动标题
    public FrameLayout container;
    public DPLikeAnimLayout likeAnimLayout;     // 点赞动画

    public AdItem boundItem;
    public AdItem cachedAd;
    public int feedType = 0;
    public FeedItem item;
    public String cacheKey;
    public volatile boolean active = false;
    public Map<String, Object> extraParams;
    public DPWidgetDrawParams drawParams;
    public LiveHost.LiveListener pageCallback;
    public int pageIndex;
    public int position3;
    public app.draw.ui.Evaluator commentHelper = new app.draw.ui.Evaluator();

    /**
     * 回收时释放播放器、广告对象和各视图持有的资源
     */
    @Override
    public void onRecycled() {
        // 取消注册
        TraceDispatcher.getInstance().unregister(deviceId);
        // 移除播放监听器
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.Il11ll1Ii1();
        }
        if (boundItem != null) {
            boundItem.release();
            boundItem = null;
        }
        if (cachedAd != null) {
            cachedAd.release();
            cachedAd = null;
        }
        if (likeButton != null) {
            likeButton.il1IilL();
        }
        if (container != null) container.removeAllViews();
        // 隐藏图标和封面图
        if (playIcon != null) {
            playIcon.clearAnimation();
            playIcon.setVisibility(View.GONE);
        }
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
        }

        if (musicLayout != null) {
            musicLayout.IILLlIl();
            if (musicLayout.getIconView() != null) {
                musicLayout.getIconView().setImageDrawable(null);
            }
        }
        if (marqueeView != null) {
            marqueeView.IILLlIl();
        }
        if (lineBar != null) {
            lineBar.garteVia();
        }
        if (likeAnimLayout != null) {
            likeAnimLayout.iLILL1Lill();
        }

    }

    /**
     * 打开作者页
     *
     * @param context  点击的视图（用于获取Activity）
     * @param feedItem 视频数据
     */
    public final void openAuthorPage(View context, FeedItem feedItem) {
        if (context == null) return;

        if (!AppConfig2.getInstance().isRotateEnabled()) return;
        // feedType 为 2 时只关闭当前页面
        if (feedType == 2 && context.getContext() instanceof Activity) {
            Activity activity = (Activity) context.getContext();
            activity.finish();  // 关闭当前Activity
            return; // 直接返回
        }

        // 否则打开作者页
        String url = feedItem.getVideoInfo().getPlayUrl();
        DPAuthorActivity.il1iLlil11(feedItem, url, drawParams == null ? null : drawParams.mAdCodeId,
                drawParams == null ? null : drawParams.mScene,
                drawParams == null ? null : drawParams.mListener,
                drawParams == null ? 64.0F : drawParams.mReportTopPadding,
                extraParams);
    }

    /**
     * 视频开始播放时组装播放数据，并通知绘制监听器和 luck 监听器
     */
    public final void reportVideoPlay() {
        String tag;
        if (pageCallback != null) {
            tag = pageCallback.getTag(item);
        } else {
            tag = StringDecoder.decodeBytes(new byte[]{}, 184);
        }

        String pageType;
        if (StringDecoder.decodeBytes(new byte[]{}, 183).equals(tag)) {
            if (pageCallback != null) {
                pageType = pageCallback.getSource();
            } else {
                pageType = StringDecrypt.decrypt2(new byte[]{}, 221);
            }
        } else {
            pageType = StringDecrypt.decrypt2(new byte[]{}, 221);
        }

        long duration = 0L;
        if (pageCallback != null) {
            duration = pageCallback.getDuration();
        }
        if (commentHelper != null && commentHelper.evaluate(item, feedType, position3, pageIndex, tag, pageType, duration)) {
            // 构建视频播放数据Map
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decodeBytes(new byte[]{}, 115), item.getId());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 1), EventLabels.levelLabel(feedType, pageIndex));
            map.put(StringDecrypt.decrypt2(new byte[]{}, 216), item.getAuthorName());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 61), item.getCategory());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 75), item.getVideoUrl());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 233), item.isLive());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 114), item.getCoverUrl());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 109), item.getTitle());
            if (item.getVideoInfo() != null) {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 156), item.getVideoInfo().getDuration());
            }
            // 点赞数
            map.put(StringDecrypt.decrypt2(new byte[]{}, 91), item.getLikeCount());
            // 评论数
            map.put(StringDecrypt.decrypt2(new byte[]{}, 196), item.getCommentCount());

            if (drawParams != null) {
                IDPDrawListener drawListener = drawParams.mListener;
                if (drawListener != null) {
                    drawListener.onDPVideoPlay(map);
                    AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 92), StringDecoder.decodeBytes(new byte[]{}, 107) + map.toString());
                }
            }
            if (pageCallback != null && pageCallback.getHandler() != null) {
                pageCallback.getHandler().onPlay(item);
            }

            IDPLuckListener notifyListener;
            if (feedType == 1 || feedType == 11) {
                notifyListener = LuckViewProvider.stateListener;
            } else {
                notifyListener = LuckViewProvider.rewardListener;
            }
            if (notifyListener != null) {
                notifyListener.onDPVideoPlay(map);
            }
        }
    }
}
