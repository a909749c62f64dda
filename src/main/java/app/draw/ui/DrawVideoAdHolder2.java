/*
 * Runs one native video ad item in a vertical feed. It keeps the ad already bound or takes one
 * from a cache, then fills the small card, the source line, the big card and the end overlay. It
 * then either plays the ad video in the player view or places the ad's own view into the
 * container. List callbacks (onVisible, onInvisible, onRetry, onError, onRecycled) start, pause,
 * resume or tear down playback. Player events and the ad's video callbacks report start, pause,
 * continue, complete and errors to EventReporter and to the listener found in AdCacheManager.
 * Boolean flags shared by all these callbacks keep reports from repeating, and onViewCreated then
 * onBindData must run first because later callbacks use the views they look up.
 */
package app.draw.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdItem;
import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.config7.AppConfig2;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.player.listener.PlayerListener;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.trace.event.AdVisibilityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draw 信息流中的原生视频广告条目
 */
public class DrawVideoAdHolder2 extends AppInfo<AdContext> {

    /** 当前播放进度 */
    private long currentTime;
    /** 重播计数 */
    private int playCount;
    /** 是否已开始播放 */
    private boolean hasError;
    /** 是否播放中 */
    private boolean isPlaying;
    /** 播放器是否已准备好，准备好后才响应点击 */
    private boolean playerActive;
    /** 是否需要重新开始播放 */
    private boolean needsRestart;
    /** 大卡是否被手动关闭 */
    private boolean isVideoType;
    /** 大卡是否已展示 */
    private boolean bigCardShown;
    /** 小卡按钮是否已切换为蓝色 */
    private boolean btnBlueShown;
    /** 小卡按钮 */
    private Button smallCardButton;
    /** 条目当前是否可见 */
    private boolean visibleToUser = false;
    /** 暂停后是否显示封面 */
    private boolean coverVisible;
    /** 广告视频是否已开始 */
    private boolean clickEnabled;
    /** 是否处于暂停状态 */
    private boolean isPausedAuto;
    /** 小卡按钮区是否已渐显 */
    private boolean smallBtnAnimated;
    /** 延时触发遮罩的计时器 */
    private final DelayedMessageTimer ticker = new DelayedMessageTimer();
    /** 是否等待恢复播放 */
    private boolean resumePending;
    /** 广告视图中的视频视图 */
    private View dpAdView;
    /** dpAdView 的父布局 */
    private ViewGroup adParent;
    /** 广告返回的视图 */
    private View adView;
    /** 广告数据 */
    private AdItem adData;
    /** 条目数据 */
    private AdContext item;
    /** 条目位置 */
    private int position2;
    /** 列表回调 */
    private AdUnit.BindingViewHolder drawCallback;
    /** 组件参数 */
    private DPWidgetDrawParams drawParams;
    /** 播放图标的缩放动画 */
    private Animation scaleAnim;
    /** 渐显动画 */
    private Animation alphaAnim;
    /** 广告位配置 */
    private ReportEvent adConfig;
    /** 计算底部偏移所用的参数 */
    private int batchSize;

    // ========================================= 公共区域 =========================================
    /** 作者头像 */
    private DPCircleImage avatarView;
    /** 底部公共信息布局 */
    private DPDrawAdCommLayout commLayout;
    /** 视频 */
    private DPPlayerView playerView;

    // ========================================= 条目视图 =========================================
    /** 广告视图容器 */
    private FrameLayout adContainer;
    /** 封面 */
    private ImageView coverView;
    /** 暂停时的播放图标 */
    private ImageView playIcon;
    /** 遮罩中的描述 */
    private TextView bigCardDesc;
    /** 遮罩层布局 */
    private FrameLayout overLayout;
    /** 遮罩中的按钮 */
    private Button overlayButton;
    /** 遮罩中的图标 */
    private ImageView adIcon;
    /** 遮罩中的标题 */
    private TextView smallTitle;
    /** 大卡布局 */
    private ViewGroup bigCardLayout;
    /** 大卡的按钮 */
    private Button bigCardButton;
    /** 小卡按钮布局 */
    private RelativeLayout smallBtnLayout;
    /** 来源信息布局 */
    private LinearLayout sourceLayout;
    /** 小卡布局 */
    private ViewGroup smallCardLayout;

    /** 视频播放监听事件 */
    private PlayerListener videoListener = new PlayerListener() {
        // Marks the player ready; the container tap handler ignores taps until this or
        // onRenderStart sets the flag.
        @Override
        public void onPrepared() {
            playerActive = true;
        }

        // Tells the list a frame was rendered, then goes on only if playVideoAd set hasError since
        // the last pauseVideo, showVideoAd or bind; otherwise it makes the player call below and
        // returns without reporting anything.
        @Override
        public void onRenderStart() {
            if (drawCallback != null) {
                drawCallback.onVideoRendered();
            }
            if (!hasError) {
                playerView.iiL11iLI1iI1L();
                return;
            }
            // Start is reported only when the ad carries video info, but the state flags below are
            // set either way.
            if (adData != null && adData.getVideoInfo() != null) {
                adData.getVideoInfo().reportStart();
                notifyAdStart();
                if (drawCallback != null) {
                    drawCallback.onAdVideoStart(item);
                }
            }
            // Clearing coverVisible re-arms the -41 branch of onInfo, which requires a reported
            // pause and no cover shown since.
            isPausedAuto = false;
            coverVisible = false;
            needsRestart = false;
            playerActive = true;
            isPlaying = true;
            // 回调
            if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                drawCallback.getAdPlayListener().onAdPlayStart();
            }
        }

        // Shows the end overlay according to configuration; when the overlay is enabled, the small
        // button, source line and big card are hidden so only the overlay remains.
        @Override
        public void onCompletion() {
            isPausedAuto = false;
            updateOverlayVisibility();
            if (AppConfig2.getInstance().isOverlayEnabled()) {
                hideVideoLayouts();
            }
            if (adData != null) {
                // Progress is pinned to the full duration, so a later exit report counts the whole
                // video.
                currentTime = adData.getVideoDuration();
                if (adData.getVideoInfo() != null) {
                    adData.getVideoInfo().reportFinish();
                    notifyAdFinished();
                }
            }
            // 回调
            if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                drawCallback.getAdPlayListener().onAdPlayComplete();
            }
        }

        // On error the cover image is loaded, center-cropped and resized from half the screen
        // width and height passed through px2dp, so the item shows a still image.
        @Override
        public void onError(int what, String msg, Throwable error) {
            if (adData != null && !TextUtils.isEmpty(adData.getCoverUrl())) {
                coverView.setVisibility(View.VISIBLE);
                ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(adData.getCoverUrl());
                request.centerCrop();
                request.resize(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) / 2.0f), ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()) / 2.0f));
                request.into(coverView);
            }
            // 上报
            if (adData != null && adData.getVideoInfo() != null) {
                if (isPlaying) {
                    adData.getVideoInfo().reportPlayError(currentTime, what, what);
                } else {
                    adData.getVideoInfo().reportLoadError(what, what);
                }
            }
            // 回调
            if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                drawCallback.getAdPlayListener().onAdPlayError();
            }
        }

        // Only info codes -42 and -41 are acted on. The -42 branch reports a pause unless a replay
        // is pending after completion; the -41 branch reports a continue only after such a pause
        // and when showVideoAd has not set the cover since.
        @Override
        public void onInfo(int what, int extra) {
            if (what == -42 && !needsRestart) {
                if (adData != null && adData.getVideoInfo() != null) {
                    adData.getVideoInfo().reportPause(currentTime);
                    // 上报、回调
                    notifyAdPause();
                }
                // isPausedAuto tells the -41 branch, onVideoContinued and showVideoAd that a pause
                // has already been reported.
                isPausedAuto = true;
                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayPause();
                }
            } else if (what == -41 && isPausedAuto && !coverVisible) {
                if (adData != null && adData.getVideoInfo() != null) {
                    adData.getVideoInfo().reportContinue(currentTime);
                    // 上报、回调
                    notifyAdContinue();
                    isPausedAuto = false;
                }
                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayContinue();
                }
            }
        }

        // Drives the timed card changes and keeps currentTime as the furthest position seen:
        // progress 8000 followed by a seek back to 3000 leaves currentTime at 8000 for pause,
        // continue and exit reports.
        @Override
        public void onProgress(long time) {
            if (adData != null) {
                updateCountdown(time, adData.getVideoDuration());
            }
            if (currentTime < time) {
                currentTime = time;
            }
        }

        @Override
        public void onVideoSizeChanged(int what, int extra) {
        }
    };

    /** 按位置隐藏或显示广告视图容器 */
    private TraceListener pageStart = new TraceListener() {
        // A visibility event naming this item's position hides the container as INVISIBLE, keeping
        // its layout space, or shows it again; other records are ignored and any exception stays
        // inside this listener.
        @Override
        public void onTrace(TraceRecord record) {
            try {
                if (record instanceof AdVisibilityEvent) {
                    AdVisibilityEvent event = (AdVisibilityEvent) record;
                    if (position2 == event.getPosition()) {
                        adContainer.setVisibility(event.isHidden() ? View.INVISIBLE : View.VISIBLE);
                    }
                }
            } catch (Throwable ignore) {}
        }
    };

    /**
     * total feeds the bottom offset calculation, wrapper is the slot config used for cache
     * polling, listener lookup and reports, callback is the list, and drawParams supplies the base
     * bottom offset.
     */
    public DrawVideoAdHolder2(int total, ReportEvent wrapper, AdUnit.BindingViewHolder callback, DPWidgetDrawParams drawParams) {
        this.batchSize = total;
        this.adConfig = wrapper;
        this.drawCallback = callback;
        this.drawParams = drawParams;
    }

    /**
     * 触发暂停事件 （上报，回调）
     */
    private void notifyAdPause() {
        // Each notify method uses the same pattern: report to EventReporter with the slot config,
        // then pass the extras map to the listener registered for this slot, if there is one.
        EventReporter.getInstance().reportPause(adConfig);
        IDPAdListener listener = findAdListener();
        if (listener != null) {
            listener.onDPAdPlayPause(buildAdExtras());
        }
    }

    /**
     * findAdListener
     */
    private IDPAdListener findAdListener() {
        // The listener is looked up by the slot's listener key. A missing cache, missing config or
        // unknown key gives null, and callers then skip the callback.
        if (AdCacheManager.getInstance().listenerCache != null && adConfig != null) {
            return AdCacheManager.getInstance().listenerCache.get(adConfig.getListenerKey());
        }
        return null;
    }

    /**
     * 回调：ViewHolder可见
     */
    @Override
    public void onVisible() {
        // Video ads start playing at once. Other ads that finished and wait for a replay get their
        // bottom layout, cards and ad view bound again before the detached video view is put back.
        super.onVisible();
        visibleToUser = true;

        if (isVideoAd(adData)) {
            playVideoAd();
        } else {
            if (needsRestart) {
                resetCommLayout();
                if (adData != null) {
                    showAdView(adData);
                }
                // bindAdView also registers the trace listener again, so visibility events keep
                // reaching this item after a rebind.
                bindAdView(adData, position2);
                needsRestart = false;
            }
            // Runs whether or not a rebind happened, and undoes the detachAdVideoView done in
            // onInvisible.
            reattachAdView();
        }
    }

    /**
     * notifyAdContinue
     */
    private void notifyAdContinue() {
        // Reports a resumed video and passes the same extras map as the other notifications.
        EventReporter.getInstance().reportContinue(adConfig);
        IDPAdListener callback = findAdListener();
        if (callback != null) {
            callback.onDPAdPlayContinue(buildAdExtras());
        }
    }

    /** 回调：视图创建时查找子视图 */
    @Override
    public void onViewCreated(AdContext model, int index, @NonNull View itemView) {
        // Resets per-item counters and looks up the container views; the card children are looked
        // up later in bindAdData, so those fields stay unset until a bind.
        item = model;
        position2 = index;
        playCount = 0;
        currentTime = 0;
        hasError = false;
        playerActive = false;
        playIcon = itemView.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = itemView.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = itemView.findViewById(R.id.ttdp_draw_item_ad_player);
        adContainer = itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        smallCardLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    /** 调整小卡、大卡的底部边距 */
    private void adjustBottomMargins() {
        // The offset comes from DrawFragment using the batch size and the widget's base offset,
        // and it is also passed to the bottom info layout.
        int bottomOffset = DrawFragment.computeBottomOffset(this.batchSize, drawParams.mBottomOffset);
        commLayout.ILLlLIllLl1l(bottomOffset);
        // 边距不超过屏幕高度的一半
        int margin = ScreenUtils2.dp2px(bottomOffset);
        margin = margin < 0 ? 0 : margin;
        // Example: if the offset converts to 60 px on a 1920 px screen, max is min(60, 960) = 60,
        // so the small card gets dp2px(36) + 60 and the big card dp2px(12) + 60. A negative offset
        // becomes 0, and anything past half the screen is capped at 960.
        int max = Math.min(margin, ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()) / 2);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        params.bottomMargin = ScreenUtils2.dp2px(36.0f) + max;
        smallCardLayout.setLayoutParams(params);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        params2.bottomMargin = max + ScreenUtils2.dp2px(12.0f);
        bigCardLayout.setLayoutParams(params2);
    }

    /**
     * 回调：条目回收，释放状态和资源
     */
    @Override
    public void onRecycled() {
        // Order matters: views are cleared and the timer released first, exit is reported while
        // adData still exists, the player listener is removed before the player call, and only
        // then is the ad destroyed.
        isPausedAuto = false;
        playCount = 0;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        ticker.release();
        // Matches the register in bindAdView, so a recycled item no longer reacts to visibility
        // events.
        TraceDispatcher.getInstance().unregister(pageStart);
        // 重置状态
        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }
        if (overLayout != null) {
            overLayout.setVisibility(View.GONE);
        }
        hideVideoLayouts();
        // 上报退出播放
        if (playerActive && !needsRestart) {
            if (isVideoAd(adData)) {
                if (adData != null && adData.getVideoInfo() != null) {
                    adData.getVideoInfo().reportExit(currentTime);
                }
            }
        }
        if (playerView != null) {
            playerView.setVideoListener(null);
            playerView.Il11ll1Ii1();
        }

        // Destroying and clearing the ad makes bindAdData poll a fresh one from the cache on the
        // next bind.
        if (adData != null) {
            adData.destroy();
            adData = null;
        }

        if (commLayout != null) {
            commLayout.il1IilL();
        }
    }

    /** 大卡片 */
    private void bindBigCard(@NonNull AdItem item) {
        // The button is kept for the click list in registerAdView; the icon is loaded
        // center-cropped at 30 dp square.
        bigCardButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        // 大卡标题、描述
        TextView title = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(item.getTitle());
        TextView desc = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(item.getDescription());
        // icon、关闭
        ImageView icon = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView close = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);
        ImageRequest request = ImageLoader.with(icon.getContext()).load(item.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils2.dp2px(30.0f), ScreenUtils2.dp2px(30.0f));
        request.into(icon);
        ScreenUtils2.expandTouchArea(close, ScreenUtils2.dp2px(10.0f));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sets isVideoType, which stops updateCountdown from showing the big card
                // until onBindData or an overlay replay clears it, and brings back the small
                // button, source line and marquee.
                isVideoType = true;
                smallBtnLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                commLayout.setMarqueeVisible(true);
            }
        });
        bigCardButton.setText(item.getButtonText());
    }

    /** 绑定遮罩 */
    private void bindOverlay(@NonNull AdItem item, int index) {

        // smallTitle and bigCardDesc are found by the same IDs as title and desc inside the
        // overlay, so they are those same views, and they join the click list.
        TextView title = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(item.getTitle());
        TextView desc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(item.getDescription());
        overlayButton = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        adIcon = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        smallTitle = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        bigCardDesc = overLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);

        ImageRequest request = ImageLoader.with(adIcon.getContext()).load(item.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils2.dp2px(30.0f), ScreenUtils2.dp2px(30.0f));
        request.into(adIcon);

        // 点击遮罩后重新开始播放
        overLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap, or a performClick from the timer or the container handler, clears the
                // closed flag, hides the overlay and cards, re-arms the timed reveals, and rebinds
                // the player with resetPlayer true.
                isVideoType = false;
                overLayout.setVisibility(View.GONE);
                hideVideoLayouts();
                resetFlags();
                showAdView(item);
                bindVideoPlayer(true, item, index);
            }
        });
        overlayButton.setText(item.getButtonText());
    }

    /**
     * 注册广告视图的展示和点击
     */
    private void registerAdView(AdItem provider, int index) {
        // Nothing is registered without an ad. The two card layouts go in as dynamic views and the
        // buttons, icon, title and description as click views; the bind methods must have looked
        // them up before this runs.
        if (provider == null) {
            return;
        }
        showAdView(provider);

        List<View> dynamicViews = new ArrayList<>();
        dynamicViews.add(smallCardLayout);
        dynamicViews.add(bigCardLayout);

        // 可点击的创意区域
        List<View> clickViews = new ArrayList<>();
        clickViews.add(smallCardButton);
        clickViews.add(bigCardButton);
        clickViews.add(overlayButton);
        clickViews.add(adIcon);
        clickViews.add(smallTitle);
        clickViews.add(bigCardDesc);

        // 头像是否可点击
        if (avatarView != null && AppConfig2.getInstance().isAvatarClickable()) {
            clickViews.add(avatarView);
        }

        provider.registerViewForInteraction(adContainer, dynamicViews, clickViews, new AdItem.InteractionListener() {
            // The show callback reports an impression. Both click callbacks below send the same
            // click report and the same listener call, so the reports do not tell creative clicks
            // from plain clicks.
            @Override
            public void onAdShow(AdItem item) {
                // 上报、回调
                EventReporter.getInstance().reportShow(adConfig);
                IDPAdListener callback = findAdListener();
                if (callback != null) {
                    callback.onDPAdShow(buildAdExtras());
                }
            }

            @Override
            public void onAdClicked(View v, AdItem item) {
                // 上报、回调
                EventReporter.getInstance().reportClick(adConfig);
                IDPAdListener callback = findAdListener();
                if (callback != null) {
                    callback.onDPAdClicked(buildAdExtras());
                }
            }

            @Override
            public void onAdCreativeClick(View v, AdItem item) {
                EventReporter.getInstance().reportClick(adConfig);
                IDPAdListener callback = findAdListener();
                if (callback != null) {
                    callback.onDPAdClicked(buildAdExtras());
                }
            }
        });
    }

    /** 布局资源 */
    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    /** 将广告视图中的视频视图从父布局移除 */
    public void detachAdVideoView() {
        // Without a bound ad there is nothing to detach. The video view is searched inside the
        // ad's own view and its parent is kept in adParent, so reattachAdView can put it back;
        // errors are swallowed.
        if (adData == null) {
            return;
        }
        try {
            dpAdView = findVideoAdView(adView);
            if (dpAdView == null) {
                return;
            }
            ViewParent parent = dpAdView.getParent();
            if (parent instanceof ViewGroup) {
                adParent = (ViewGroup) parent;
            }
            if (adParent != null && dpAdView != null) {
                adParent.removeView(dpAdView);
            }
        } catch (Throwable ignore) {}
    }

    /**
     * 按播放进度切换小卡按钮与大卡
     */
    private void updateCountdown(long time, long total) {
        // Videos under 12000 ms are skipped here, because showAdView shows their button blue from
        // the start. For a 15000 ms video, 5000–6999 fades the small button in, 7000–11999 turns
        // it blue, and 12000 or more shows the big card unless it was closed. Each step runs once
        // until resetFlags.
        if (total < 12000) return; // 总时长不足12秒时不处理
        if (time >= 5000 && time < 7000) {
            if (smallBtnAnimated) return;
            smallBtnAnimated = true;
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
            smallBtnLayout.startAnimation(getFadeInAnim());
            smallBtnLayout.setVisibility(View.VISIBLE);
        } else if (time >= 7000 && time < 12000) {
            if (btnBlueShown) return;
            // 变更为蓝色
            btnBlueShown = true;
            smallCardButton.startAnimation(getFadeInAnim());
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else if (time >= 12000 && !isVideoType) {
            // 大卡片显示
            if (bigCardShown) return;
            bigCardShown = true;
            bigCardLayout.startAnimation(getFadeInAnim());
            bigCardLayout.setVisibility(View.VISIBLE);
            smallBtnLayout.setVisibility(View.GONE);
            sourceLayout.setVisibility(View.GONE);
            commLayout.setMarqueeVisible(false);
        }
    }

    /** Alpha 动画 */
    private Animation getFadeInAnim() {
        // One lazily built 500 ms fade from transparent to opaque, with acceleration, is shared by
        // the small button fade-in, its blue switch and the big card.
        if (alphaAnim == null) {
            alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setDuration(500);
            alphaAnim.setInterpolator(new AccelerateInterpolator());
        }
        return alphaAnim;
    }

    /**
     * 绑定音乐图标
     */
    private void bindMusicInfo(AdItem item) {
        // The ad icon stands in for the music cover, with a default placeholder while it loads;
        // nothing happens if the layout has no music image.
        if (commLayout.getMusicImgView() != null) {
            ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(item.getIconUrl());
            request.placeholder(R.drawable.ttdp_music_avatar_default);
            request.centerCrop();
            request.resize(ScreenUtils2.dp2px(30.0f), ScreenUtils2.dp2px(30.0f));
            request.into(commLayout.getMusicImgView());
        }
    }

    /**
     * 绑定小卡片布局
     */
    private void bindSmallCard(@NonNull AdItem item) {
        // 小卡片的按钮
        smallCardButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        // These three fields are used by showAdView and updateCountdown, so this has to run before
        // either of them.
        smallBtnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        // 信息图标
        ImageView icon;
        icon = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        smallCardButton.setText(item.getButtonText());
        // 小卡标题、描述
        TextView title;
        title = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(item.getTitle());
        TextView desc;
        desc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(item.getDescription());
        // 请求资源
        ImageRequest request = ImageLoader.with(icon.getContext()).load(item.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils2.dp2px(30.0f), ScreenUtils2.dp2px(30.0f));
        request.into(icon);
    }

    /**
     * 回调：界面隐藏
     */
    @Override
    public void onInvisible() {
        // Non-video ads get their embedded video view detached; video ads go through showVideoAd,
        // which resets the cards and may report a pause.
        super.onInvisible();
        visibleToUser = false;

        if (!isVideoAd(adData)) {
            detachAdVideoView();
        } else {
            showVideoAd();
        }
    }

    /**
     * 按配置显示遮罩并安排延时
     */
    private void updateOverlayVisibility() {
        // The overlay shows only when it is enabled with a positive delay. Mode 0 marks a replay
        // as pending with no timer, mode 1 leaves it unmarked and schedules the timer, and mode 2
        // marks it and schedules. Any other mode leaves needsRestart and the timer unchanged. A
        // disabled overlay passes delay 0.
        if (overLayout == null) {
            return;
        }
        final boolean show = AppConfig2.getInstance().isOverlayEnabled();
        final int mode = AppConfig2.getInstance().getOverlayMode();
        final int delay = show ? AppConfig2.getInstance().getOverlayDelay() : 0;
        overLayout.setVisibility((show && delay > 0) ? View.VISIBLE : View.GONE);
        if (mode == 0) {
            needsRestart = true;
        } else if (mode == 1) {
            needsRestart = false;
            ticker.schedule(tickerListener, mode, delay);
        } else if (mode == 2) {
            needsRestart = true;
            ticker.schedule(tickerListener, mode, delay);
        }
    }

    /**
     * 非视频方式展示时，放入广告返回的视图
     */
    private void bindAdView(AdItem provider, int index) {
        // Used for ads that are not played in the player: it registers for visibility events,
        // hooks the ad's own video callbacks, then replaces the container content with the ad's
        // view if it has one.
        if (provider == null) {
            return;
        }
        TraceDispatcher.getInstance().register(pageStart);
        // 回调处理
        bindAdCallbacks(provider, index);
        adView = provider.getAdView();
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * notifyAdFinished
     */
    private void notifyAdFinished() {
        EventReporter.getInstance().reportComplete(adConfig);
        IDPAdListener callback = findAdListener();
        if (callback != null) {
            callback.onDPAdPlayComplete(buildAdExtras());
        }
    }

    /**
     * 显示底部信息和小卡
     */
    private void showAdView(AdItem item) {
        // Ads under 12000 ms never reach the timed steps in updateCountdown, so their small button
        // and source line appear at once on the blue background. Longer ads show only the source
        // line and wait for the 5000 ms step.
        commLayout.setVisibility(View.VISIBLE);
        commLayout.setMarqueeVisible(true);
        if (item.getVideoDuration() < 12000) {
            smallBtnLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);
            smallCardButton.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * bindAdCallbacks
     */
    private void bindAdCallbacks(AdItem provider, final int index) {
        if (provider == null) {
            return;
        }
        // These callbacks come from the ad's own video, used when the ad view sits in the
        // container instead of the player.
        provider.setVideoListener(new AdItem.VideoListener() {
            @Override
            public void onVideoLoaded(AdItem provider) {}

            @Override
            public void onVideoPaused(AdItem provider) {
                // The pause is reported only while no replay is pending. After completion the flag
                // is cleared again, so a later onVideoContinued reports a start instead of a
                // continue. The list's play listener is told in both cases.
                isPausedAuto = true;
                if (commLayout != null) {
                    commLayout.il1IilL();
                    bindMusicInfo(provider);
                }
                if (!needsRestart) {
                    notifyAdPause();
                } else {
                    isPausedAuto = false;
                }
                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayPause();
                }
            }

            @Override
            public void onVideoContinued(AdItem provider) {
                // Restores the bottom layout and cards. A report is sent only when this item is
                // the list's current position: a continue after a reported pause, otherwise a
                // start.
                resetCommLayout();
                // 设置可见性
                if (adData != null) {
                    showAdView(adData);
                }
                if (drawCallback != null && drawCallback.getCurrentPosition() == index) {
                    if (isPausedAuto) {
                        notifyAdContinue();
                        isPausedAuto = false;
                    } else {
                        notifyAdStart();
                    }
                }
                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayContinue();
                }
            }

            @Override
            public void onVideoError(int code, int extras) {
                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayError();
                }
            }

            // ========================================= 共用 =========================================

            @Override
            public void onVideoCompleted(AdItem provider) {
                // needsRestart marks the ad as finished, so pauses go unreported and onVisible
                // rebinds. playCount rises here and in onRestart: complete (1), restart (2),
                // complete (3) hides the cards and bottom info and resets the count to 0.
                needsRestart = true;
                // 播放两次后隐藏底部信息
                if (++playCount >= 2) {
                    playCount = 0;
                    hideVideoLayouts();
                    commLayout.setVisibility(View.GONE);
                }

                // 只在当前页上报
                if (drawCallback != null && drawCallback.getCurrentPosition() == index) {
                    notifyAdFinished();
                }

                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayComplete();
                }
            }

            @Override
            public void onVideoStarted(AdItem videoModel) {
                // Start is reported only for the current position, but the list's onAdVideoStart
                // and play listener are told of every start.
                clickEnabled = true;
                resetCommLayout();
                // 只在当前页上报
                if (drawCallback != null && drawCallback.getCurrentPosition() == index) {
                    notifyAdStart();
                }
                if (drawCallback != null) {
                    drawCallback.onAdVideoStart(item);
                }
                // 回调
                if (drawCallback != null && drawCallback.getAdPlayListener() != null) {
                    drawCallback.getAdPlayListener().onAdPlayStart();
                }
            }

            @Override
            public void onProgressUpdate(long playTime, long totalTime) {
                updateCountdown(playTime, totalTime);
            }
        });
        provider.setRestartListener(new AdItem.RestartListener() {
            @Override
            public void onRestart() {
                // A replay counts as a play, hides the cards, re-arms the timed reveals and shows
                // the bottom info. When the ad is not a video ad, it also clears the pause and
                // restart flags and reports a new start.
                playCount++;
                hideVideoLayouts();
                resetFlags();
                if (adData != null) {
                    showAdView(adData);
                }
                if (!isVideoAd(adData)) {
                    isPausedAuto = false;
                    needsRestart = false;
                    notifyAdStart();
                }
            }

            @Override
            public void onRestartCancel() {}
        });
    }

    /**
     * findVideoAdView
     */
    private View findVideoAdView(View view) {
        // Depth-first search of the ad view for the first descendant whose simple class name
        // equals the string from StringDecoder.decodeBytes; a view that is not a group, or no
        // match, gives null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String childName = child.getClass().getSimpleName();
                if (StringDecoder.decodeBytes(new byte[]{}, 147).equals(childName)) {
                    return child;
                } else {
                    View found = findVideoAdView(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 播放视频
     */
    public void playVideoAd() {
        // Sets hasError so the next onRenderStart reports the start, clears needsRestart so pauses
        // count again, and hides the play icon and the overlay before the player calls.
        hasError = true;
        needsRestart = false;

        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);

        overLayout.setVisibility(View.GONE);
        resetCommLayout();

        if (adData != null) {
            showAdView(adData);
        }
        playerView.setLooping(false);
        playerView.f();
    }

    /**
     * 触发开始事件 （上报，回调）
     */
    private void notifyAdStart() {
        EventReporter.getInstance().reportStart(adConfig);
        IDPAdListener listener = findAdListener();
        if (listener != null) {
            listener.onDPAdPlayStart(buildAdExtras());
        }
    }

    /** 绑定头像显示 */
    private void bindAvatar(@NonNull AdItem item) {
        // avatarView is kept for the click list in registerAdView. The icon loads with a head
        // placeholder, and the music image then gets the same icon.
        avatarView = commLayout.getAvatarView();
        if (avatarView != null) {
            ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(item.getIconUrl());
            request.placeholder(R.drawable.ttdp_head);
            request.centerCrop();
            request.resize(ScreenUtils2.dp2px(30.0f), ScreenUtils2.dp2px(30.0f));
            request.into(avatarView);
        }
        bindMusicInfo(item);
    }

    /**
     * 比例动画-初始化
     */
    private Animation getScaleAnimation() {
        // Lazily built: it shrinks from 1.5x to normal size around the view's center in 150 ms and
        // keeps its end state, so the play icon settles at normal size.
        if (scaleAnim == null) {
            scaleAnim = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setFillAfter(true);
            scaleAnim.setDuration(150);
            scaleAnim.setInterpolator(new AccelerateInterpolator());
        }
        return scaleAnim;
    }

    /**
     * 视频广告绑定播放器，否则放入广告视图
     */
    private void bindVideoPlayer(boolean resetPlayer, AdItem provider, int index) {
        // Video ads get the player set up; playback starts now only if this item is the list's
        // current position and is visible, otherwise a later onVisible starts it. Other ads fall
        // back to the ad's own view.
        if (provider == null) {
            return;
        }
        if (isVideoAd(provider)) {
            playerView.setVisibility(View.VISIBLE);
            // resetPlayer is true only for the overlay replay; the first bind in bindAdData passes
            // false.
            if (resetPlayer) {
                playerView.garteVia();
                playerView.setLooping(false);
            }
            bindVideoClickListeners(provider);
            // 只在当前页且可见时播放
            if (drawCallback.getCurrentPosition() == index && visibleToUser) {
                playVideoAd();
            }
        } else {
            bindAdView(provider, index);
        }
    }

    /**
     * 绑定来源信息
     */
    private void bindSourceInfo(@NonNull AdItem item) {
        { // 发布者信息
            // The source line is the decodeBytes result followed by the ad title; the description
            // and the ad logo bitmap fill the rest of the small card.
            TextView source = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
            source.setText(StringDecoder.decodeBytes(new byte[]{}, 133) + item.getTitle());
        }
        TextView descTv = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        ImageView logo = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);
        descTv.setText(item.getDescription());
        logo.setImageBitmap(item.getAdLogo());
    }

    /**
     * 把移除的视频视图重新放回父布局
     */
    public void reattachAdView() {
        // Removing before adding avoids adding a view that still has a parent, which Android
        // rejects; addView without an index puts it last among adParent's children. Nothing
        // happens until detachAdVideoView has recorded both views.
        try {
            if (adParent != null && dpAdView != null) {
                adParent.removeView(dpAdView);
                adParent.addView(dpAdView);
            }
        } catch (Throwable ignore) {}
    }

    /**
     * 重置底部公共信息布局
     */
    private void resetCommLayout() {
        // After the layout call, the ad icon is put on the music image again whenever an ad is
        // bound.
        commLayout.iLILL1Lill();
        if (adData != null) {
            bindMusicInfo(adData);
        }
    }

    /**
     * 绑定数据：没有数据时从缓存中取一条
     */
    private void bindAdData(int index) {
        // An ad already held is kept across rebinds. Only when none is held is one polled from the
        // cache for this slot, and if the cache gives nothing, no views are bound.
        AdItem adData2 = adData;
        if (adData2 == null) {
            adData2 = AdCacheManager.getInstance().pollItem(adConfig);
            if (adData2 == null) {
                return;
            }
        }
        // Order matters: the avatar and the three card binders look up the views that
        // bindVideoPlayer, showAdView and registerAdView then use, so they must run first.
        adData = adData2;

        // 绑定头像显示
        bindAvatar(adData2);
        // 小卡片数据
        bindSmallCard(adData2);
        // 来源信息
        bindSourceInfo(adData2);

        // 大卡片数据
        bindBigCard(adData2);

        // 遮罩数据
        bindOverlay(adData2, index);
        // 绑定视频播放对象
        bindVideoPlayer(false, adData2, index);
        // 注册广告视图
        registerAdView(adData2, index);
    }

    /**
     * 绑定视频点击和播放监听，并设置视频地址
     */
    private void bindVideoClickListeners(AdItem provider) {
        // Sets the container tap handler, attaches the player listener and passes the video URL to
        // the player. The provider must have video info, which isVideoAd checks before this is
        // reached.
        if (provider == null) {
            return;
        }

        // 点击视频切换播放/暂停
        adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the player is ready do nothing.
                if (!playerActive) {
                    return;
                }
                // A finished video waiting for a replay is restarted through the overlay click
                // instead of being toggled; otherwise the player call below handles the tap. If
                // the overlay is missing in that case, only the icon below is updated.
                if (needsRestart && !playerView.h()) {
                    if (overLayout != null) {
                        overLayout.performClick();
                        return;
                    }
                } else {
                    playerView.I1ll1lIi11Ill();
                }
                // Depending on playerView.h(), one branch hides the icon and resets the bottom
                // layout, and the other shows the icon with the scale animation and puts the ad
                // icon on the music image.
                playIcon.clearAnimation();
                if (playerView.h()) {
                    playIcon.setVisibility(View.GONE);
                    resetCommLayout();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getScaleAnimation());
                    commLayout.il1IilL();
                    bindMusicInfo(provider);
                }
            }
        });
        playerView.setVideoListener(videoListener);
        playerView.setLooping(false);
        playerView.il1lIill(provider.getVideoInfo().getVideoUrl(), "");
    }

    /**
     * 回调：绑定条目数据
     */
    @Override
    public void onBindData(boolean releaseLater, AdContext model, int index, @NonNull View itemView) {
        // With releaseLater, the player call runs before any rebinding. Then progress, counters
        // and flags are reset, including the closed big card, so a reused holder starts again from
        // zero.
        if (releaseLater) {
            playerView.iLILL1Lill();
        }
        item = model;
        position2 = index;
        playCount = 0;
        currentTime = 0;
        hasError = false;
        playerActive = false;
        isVideoType = false;

        resetFlags();

        // 刷新布局界面
        adjustBottomMargins();

        // The bottom layout gets the list callback for its own clicks.
        commLayout.setClickDrawListener(drawCallback);

        // 动态数据
        bindAdData(index);
    }

    /**
     * resetFlags
     */
    private void resetFlags() {
        // Clearing these three lets updateCountdown run its 5000, 7000 and 12000 ms steps again.
        bigCardShown = false;
        btnBlueShown = false;
        smallBtnAnimated = false;
    }

    /**
     * 计时器到点后的回调
     */
    private final DelayedMessageTimer.TimerListener tickerListener = new DelayedMessageTimer.TimerListener() {
        // This timer callback replays the ad by clicking the overlay, which runs the same path as
        // a user tap.
        @Override
        public void onTimerOne() {
            if (overLayout != null) {
                overLayout.performClick();
            }
        }

        // This timer callback tells the list that the overlay timed out.
        @Override
        public void onTimerTwo() {
            if (drawCallback != null) {
                drawCallback.onOverlayTimeout(true);
            }
        }
    };

    /**
     * 判断是否按视频广告处理
     */
    private boolean isVideoAd(AdItem item) {
        // An ad is played in the player only if it exists, has video info with a non-empty URL,
        // and video ads are enabled in configuration; each failed check logs and returns false.
        // The result can change between calls when configuration changes, and callers call it
        // again each time.
        if (item == null) {
            DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 143), StringDecrypt.decrypt2(new byte[]{}, 128));
            return false;
        }
        // 没有视频信息时不播放视频
        if (item.getVideoInfo() == null) {
            DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 21), StringDecoder.decodeBytes(new byte[]{}, 63));
            return false;
        }
        // 视频地址为空时不播放视频
        if (TextUtils.isEmpty(item.getVideoInfo().getVideoUrl())) {
            DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 64), StringDecoder.decodeBytes(new byte[]{}, 64));
            return false;
        }
        if (!AppConfig2.getInstance().isVideoAdEnabled()) {
            DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 225), StringDecoder.decodeBytes(new byte[]{}, 225));
            return false;
        }
        DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 221), StringDecrypt.decrypt2(new byte[]{}, 57));
        return true;
    }

    /**
     * 暂停视频
     */
    public void pauseVideo() {
        // Pauses the timer, clears hasError so a late render start is not reported, and sets
        // resumePending so resumeVideo knows to restart playback; the player call runs only when
        // playerView.h() is true.
        ticker.pause();

        hasError = false;
        resumePending = true;

        if (playerView != null) {
            if (playerView.h()) {
                playerView.g();
                playIcon.clearAnimation();
            }
        }
    }

    /**
     * 回调：页面恢复显示
     */
    @Override
    public void onRetry() {
        // Marks the item visible again before resuming, so later binds may start playback.
        super.onRetry();
        visibleToUser = true;
        resumeVideo();
    }

    /**
     * 恢复视频播放
     */
    public void resumeVideo() {
        // Playback restarts only after a pauseVideo, when no timer is pending, the ad is a video
        // ad and no replay is pending. The timer is resumed for video ads whether or not playback
        // restarted: paused with the overlay timer still pending, the video stays still and the
        // timer carries on.
        if (resumePending && playerView != null) {
            resumePending = false;
            // 如果有定时，则不继续视频
            if (!ticker.isPending() && isVideoAd(adData)) {
                if (!needsRestart) {
                    playVideoAd();
                }
            }
        }
        if (isVideoAd(adData)) {
            ticker.resume();
        }
    }

    /**
     * 回调：页面暂停
     */
    @Override
    public void onError() {
        // Marks the item hidden and pauses both video and timer.
        super.onError();
        visibleToUser = false;
        pauseVideo();
    }

    /**
     * showVideoAd
     */
    public void showVideoAd() {
        // Runs when a video ad leaves view. It clears the play flags and sets coverVisible so a
        // later -41 info code is not reported as a continue, then cancels the timer and stops the
        // card animations.
        hasError = false;
        coverVisible = true;
        isPlaying = false;

        playerView.iiL11iLI1iI1L();
        ticker.cancel();

        // 重置状态
        playIcon.clearAnimation();
        smallCardButton.clearAnimation();
        smallBtnLayout.clearAnimation();
        bigCardLayout.clearAnimation();

        overLayout.setVisibility(View.GONE);

        // 上报该视频暂停
        if (isVideoAd(adData)) {
            // For video ads the timed reveals are re-armed and the cards hidden. A pause is
            // reported only if none was reported yet and the video had not finished.
            resetFlags();
            hideVideoLayouts();
            if (adData != null) {
                if (adData.getVideoInfo() != null && !isPausedAuto && !needsRestart) {
                    adData.getVideoInfo().reportPause(currentTime);
                    notifyAdPause();
                }
            }
        }

        // Unless a replay is pending, isPausedAuto is set, so a second call does not report the
        // pause again.
        if (!needsRestart) {
            isPausedAuto = true;
        }
    }

    /**
     * 把 Activity 和监听交给广告
     */
    @Override
    public void onBind(Activity callback, AdItem.AdItemActivityListener listener) {
        // Passes the activity and listener to the ad only when one is bound; before bindAdData
        // this does nothing.
        if (adData != null) {
            adData.bindActivity(callback, listener);
        }
    }

    /**
     * hideVideoLayouts
     */
    private void hideVideoLayouts() {
        // The null checks allow calls from onRecycled and player callbacks even before
        // bindSmallCard and onViewCreated have set these fields.
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
        if (smallBtnLayout != null) {
            smallBtnLayout.setVisibility(View.GONE);
        }
        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * buildAdExtras
     */
    private Map<String, Object> buildAdExtras() {
        // Returns an empty map without slot config or ad. Otherwise it holds the slot's ad unit ID
        // and the ad ID under two keys from StringDecrypt, then the ad's extra info; putAll lets
        // an extra entry with the same key overwrite either ID.
        Map<String, Object> extras = new HashMap<>();
        if (adConfig == null || adData == null) {
            return extras;
        }
        extras.put(StringDecrypt.decrypt2(new byte[]{}, 12), adConfig.getAdUnitId());
        extras.put(StringDecrypt.decrypt2(new byte[]{}, 141), adData.getAdId());
        Map<String, Object> extraInfo = adData.getExtraInfo();
        if (extraInfo != null) {
            extras.putAll(extraInfo);
        }
        return extras;
    }
}
