/*
 * Shows one advertising page in a vertical draw feed: it loads an AdItem through AdCacheManager
 * and fills the small card, big card, overlay, avatar and music views from it. If checkAdValid
 * passes, the ad video plays in the holder's own DPPlayerView; otherwise the ad's own view is
 * placed in adFrame and drives its own playback. Lifecycle calls (onSelected, onUnselected,
 * onResume, onPause, onLeave, onDestroy) and two callback paths (playerListener, and the AdItem
 * interaction listener) share the flags playEnded, adHidden, autoStopped, playPending and
 * progressMs. These callbacks report to EventReporter, the registered IDPAdListener and
 * pageHolder's video listener. Playback progress reveals the cards in timed stages, and the end of
 * playback shows an overlay that may start a timer to replay or scroll on. initView must run
 * before bindData, because bindData uses the views found there.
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

import com.text.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdCache;
import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdLoadCallbacks;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.sdk.content.core.feed.events.StopTraceRecord;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.sdk.init.AppContextHolder;
import app.profile.model.FeedItem;
import app.config7.AppConfig2;
import app.sdk.content.core.feed.trace.EventBus;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.player.listener.PlayerListener;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draw 视频流广告 holder
 */
public class DrawVideoAdHolder extends AppInfo<FeedItem> {
    public ImageView playIcon;
    public FrameLayout overlayLayout;

    public ImageView coverView;
    public FrameLayout adFrame;
    public DPPlayerView playerView;
    public ViewGroup parentView;
    public View embeddedView;

    public ViewGroup smallCardLayout;
    public ViewGroup bigCardLayout;
    public Button overlayBtn;
    public Button smallCardBtn;
    public Button bigCardBtn;
    public TextView overlayTitle;
    public TextView descView;

    public ImageView adIcon;
    /**
     * Set by the big card's close button so that updateCardAnim does not show the big card again;
     * cleared only by bindData and by an overlay click.
     */
    public boolean bigCardClosed;

    public DPCircleImage avatarView;
    public DPDrawAdCommLayout adCommLayout;
    /**
     * One-shot guards for the three card stages in updateCardAnim (5 s, 7 s, 12 s), so repeated
     * progress ticks inside a window start each animation once; all three are cleared together by
     * resetFlags.
     */
    public boolean btnAnimFirst;
    public boolean btnAnimated;
    public boolean bigCardShown;
    public RelativeLayout btnLayout;
    public LinearLayout sourceLayout;

    public Animation alphaAnim;
    public Animation scaleAnim;

    public ReportEvent reportEvent;
    public AdItem adData;
    public View adView;
    public FeedItem feedItem;

    public DrawAdapter.BindingViewHolder pageHolder;
    public DPWidgetDrawParams drawParams;
    public int viewHeight;

    public int position;

    /**
     * Set when the player reports play or start; bindVideoClick ignores taps on adFrame until it
     * is true, and onDestroy reports a break only if it is true.
     */
    public volatile boolean playPending;
    public boolean playing;
    /**
     * Set to true by pauseVideo and consumed by onResumeAd, which uses it to decide whether
     * playback must be restarted after a pause.
     */
    public volatile boolean musicLoaded;
    public boolean clickPending = false;
    /**
     * True once playback has finished or the overlay mode marks it finished; it suppresses
     * pause/continue reporting and makes a tap on adFrame replay through the overlay.
     */
    public boolean playEnded;
    /**
     * Set by stopVideo and cleared when a new start is reported, so an info event after a forced
     * stop is not reported as a continue.
     */
    public boolean autoStopped;
    public boolean recycled = false;
    /**
     * Marks that a pause was reported, so that the next resume is reported once as a continue and
     * not as a new start.
     */
    public boolean adHidden;
    /**
     * Chooses the error report in onError: a playback error after the video has started, otherwise
     * a load error.
     */
    public boolean hasPlayed;
    public boolean adVideoStarted;
    public boolean isCurrent = false;
    /**
     * Counts completions and restarts of the ad's own video; on reaching 2 in onVideoCompleted the
     * cards and comm layout are hidden and the count starts again from 0.
     */
    public int playCount;
    /**
     * Furthest playback position seen, in ms; onProgress never lowers it and onStop sets it to the
     * full duration, so pause, continue and break reports carry the furthest point reached.
     */
    public long progressMs;
    /**
     * Limits onLeave to one slide report per selection; it is cleared by initView, bindData and
     * onSelected.
     */
    public boolean reported = false;


    /**
     * viewHeight is kept for layoutComm; the ReportEvent is the key for every report and for the
     * IDPAdListener lookup.
     */
    public DrawVideoAdHolder(int viewHeight, ReportEvent event, DrawAdapter.BindingViewHolder pageHolder, DPWidgetDrawParams params) {
        this.viewHeight = viewHeight;
        reportEvent = event;
        this.pageHolder = pageHolder;
        drawParams = params;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad_native;
    }

    @Override
    public void initView(FeedItem feedItem, int position, @NonNull View itemView) {
        // Per-item state is reset here as well as in bindData, because a recycled holder can carry
        // flags from a previous ad.
        this.feedItem = feedItem;
        this.position = position;
        recycled = false;
        playCount = 0;
        progressMs = 0L;
        playing = false;
        playPending = false;
        clickPending = false;
        reported = false;
        // Only the top-level containers are found here; their children (buttons, title, source
        // layout) are looked up later by the bind* methods, so those fields stay null until an ad
        // is bound.
        playIcon = itemView.findViewById(R.id.ttdp_draw_item_video_ad_play);
        coverView = itemView.findViewById(R.id.ttdp_draw_item_video_ad_cover);
        playerView = itemView.findViewById(R.id.ttdp_draw_item_ad_player);
        adFrame = itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        adCommLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
        smallCardLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_small_card_layout);
        bigCardLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_big_card_layout);
        overlayLayout = itemView.findViewById(R.id.ttdp_draw_item_video_ad_over_layout);
    }

    @Override
    public void bindData(boolean contentResume, FeedItem feedItem, int position, @NonNull View itemView) {
        // When content resumes, the player is handed to its own reset call before this holder
        // rebinds it.
        if (contentResume) {
            playerView.iLILL1Lill();
        }

        this.feedItem = feedItem;
        this.position = position;
        recycled = false;
        playCount = 0;
        progressMs = 0L;
        playing = false;
        playPending = false;
        bigCardClosed = false;
        clickPending = false;
        reported = false;
        // The card stage guards must be cleared with the other flags, or a rebound item would skip
        // its 5 s, 7 s and 12 s card animations.
        resetFlags();

        // Margins are set before the ad binds, so the cards appear at their final position once
        // the ad fills them.
        layoutComm();
        adCommLayout.setClickDrawListener(pageHolder);

        // The ad may load asynchronously, so views that depend on adData are filled only when
        // loading completes.
        bindDrawAd(position);
    }

    @Override
    public void bindDislike(Activity activity, AdItem.AdItemActivityListener l) {
        if (adData != null)
            adData.setActivityListener(activity, l);
    }

    @Override
    public void onLeave(boolean autoScrolled) {
        super.onLeave(autoScrolled);

        // A slide is reported only while the end-of-play overlay is visible and only once until
        // the next selection. clickPending, which onTimerTwo sets before it scrolls, is passed
        // with the manual slide report and then cleared.
        if (!reported) {
            if (overlayLayout != null && overlayLayout.isShown()) {
                if (autoScrolled) {
                    //自动滑走上报
                    EventReporter.getInstance().reportAutoSlide(reportEvent, feedItem);
                } else {
                    EventReporter.getInstance().reportSlide(reportEvent, feedItem, clickPending);
                    clickPending = false;
                }
                reported = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isCurrent = true;
        onResumeAd();
    }

    public void onResumeAd() {
        // musicLoaded is true only after pauseVideo. Playback restarts only if the overlay timer
        // has not fired, the holder owns a playable video and playback had not ended, so a
        // finished ad stays on its overlay.
        if (musicLoaded && playerView != null) {
            musicLoaded = false;

            if (!timer.isTriggered() && checkAdValid(adData) && !playEnded) {
                startPlay();
            }

        }

        // The overlay timer paused in pauseVideo is resumed whenever the holder plays the video
        // itself, even if playback was not restarted.
        if (checkAdValid(adData)) {
            timer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isCurrent = false;
        // pauseVideo also pauses the overlay timer, so the delayed replay or scroll cannot fire
        // while the page is in the background.
        pauseVideo();
    }

    @Override
    public void onUnselected() {
        super.onUnselected();
        isCurrent = false;

        // For an ad that shows its own view, its inner video view is detached from its parent when
        // the page leaves; onSelected puts it back through resumeDetachedView.
        if (!checkAdValid(adData)) {
            findAdView();
        } else {
            stopVideo();
        }
    }

    @Override
    public void onSelected() {
        super.onSelected();
        isCurrent = true;
        reported = false;

        // A valid ad restarts from the holder's player on every selection; an ad using its own
        // view is restored only if it had ended, by rebuilding the comm layout and cover before
        // the detached video view is reattached.
        if (checkAdValid(adData)) {
            startPlay();
        } else {
            if (playEnded) {
                resetPlayer();
                if (adData != null) {
                    showCommLayout(adData);
                }
                loadCover(adData, position);
                playEnded = false;
            }
            resumeDetachedView();
        }
    }

    @Override
    public void onDestroy() {
        // recycled makes a still-pending onAdLoaded drop its result, so an ad arriving after
        // destruction is not bound.
        recycled = true;
        adHidden = false;
        playCount = 0;

        if (adFrame != null)
            adFrame.removeAllViews();

        timer.release();

        EventBus.getInstance().unregister(traceListener);

        if (coverView != null) {
            coverView.setVisibility(View.GONE);
        }

        if (overlayLayout != null) {
            overlayLayout.setVisibility(View.GONE);
        }

        hideCardViews();

        // A break is reported only when playback had started, had not ended and ran in the
        // holder's own player; it carries the furthest position reached.
        if (playPending && !playEnded && checkAdValid(adData)) {
            if (adData != null && adData.getVideoModel() != null)
                adData.getVideoModel().reportVideoBreak(progressMs);
        }

        if (playerView != null) {
            // The video listener is cleared before the player call that follows, so no
            // playerListener callback reaches this holder once it is torn down.
            playerView.setVideoListener(null);
            playerView.Il11ll1Ii1();
        }

        // adData is destroyed and nulled, so the next bindData goes through bindDrawAd and loads a
        // fresh ad.
        if (adData != null) {
            adData.destroy();
            adData = null;
        }

        if (adCommLayout != null) {
            adCommLayout.il1IilL();
        }
    }

    public void pauseVideo() {
        timer.pause();

        // musicLoaded = true tells onResumeAd that a restart is needed; playing = false makes a
        // late player callback in playerListener take the non-playing branch instead of reporting
        // a start.
        playing = false;
        musicLoaded = true;
        if (playerView != null) {
            if (playerView.h()) {
                playerView.g();
                playIcon.clearAnimation();
            }
        }
    }

    public void startPlay() {
        // playing is set before the player is started, so the start callback in playerListener
        // takes the reporting branch.
        playing = true;
        playEnded = false;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);

        // The overlay is hidden and the comm layout rebuilt, so a replay after the end screen
        // starts with the normal ad cards.
        overlayLayout.setVisibility(View.GONE);
        resetPlayer();
        if (adData != null) {
            showCommLayout(adData);
        }

        playerView.setLooping(false);
        playerView.f();
    }

    public void stopVideo() {
        // Relies on smallCardBtn, btnLayout and bigCardLayout having been found by bindSmallCard
        // and bindBigCardView.
        playing = false;
        autoStopped = true;
        hasPlayed = false;

        playerView.iiL11iLI1iI1L();

        timer.stop();

        playIcon.clearAnimation();
        smallCardBtn.clearAnimation();
        btnLayout.clearAnimation();
        bigCardLayout.clearAnimation();

        overlayLayout.setVisibility(View.GONE);

        // A pause is reported only for ads that play in the holder's player, were not already
        // reported hidden and had not finished; for example, a stop at 4 s reports a pause at
        // progressMs 4000 and then sets adHidden.
        if (checkAdValid(adData)) {
            resetFlags();
            hideCardViews();

            if (adData != null && adData.getVideoModel() != null && !adHidden && !playEnded) {
                adData.getVideoModel().reportVideoPause(progressMs);
                notifyPlayPause();
            }
        }

        // With adHidden and autoStopped both true, the -41 branch of onInfo stays silent until a
        // new start clears autoStopped.
        if (!playEnded) {
            adHidden = true;
        }
    }

    public void findAdView() {
        if (adData == null) {
            return;
        }

        try {
            // The video child of the ad's own view is found and detached, and it is kept with its
            // parent so resumeDetachedView can reattach it; any exception leaves both fields as
            // they were.
            embeddedView = findVideoView(adView);

            if (embeddedView == null) {
                return;
            }

            ViewParent pr = embeddedView.getParent();

            // If the parent is not a ViewGroup, the parent remembered from an earlier call is kept
            // and used for the removal.
            if (pr instanceof ViewGroup) {
                parentView = (ViewGroup) pr;
            }

            if (parentView != null && embeddedView != null) {
                parentView.removeView(embeddedView);
            }

        } catch (Throwable ignored) {

        }
    }

    public void resumeDetachedView() {
        try {
            // The view is removed first because addView throws if the child still has a parent;
            // removing a view that is not a child does nothing, so the pair is safe to repeat. The
            // view is re-added as the parent's last child.
            if (parentView != null && embeddedView != null) {
                parentView.removeView(embeddedView);

                parentView.addView(embeddedView);
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Receives callbacks from the holder's own DPPlayerView and turns them into reports, flag
     * changes and pageHolder notifications.
     */
    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPlay() {
            playPending = true;
        }

        @Override
        public void onPause() {
            // If the holder is no longer playing, the player is handed back to its own call.
            // Otherwise the callback reports a video start to the video model, EventReporter and
            // IDPAdListener, and clears the pause and stop flags.
            if (pageHolder != null) pageHolder.onVideoPrepared();

            if (!playing) {
                playerView.iiL11iLI1iI1L();
            } else {
                if (adData != null && adData.getVideoModel() != null) {
                    adData.getVideoModel().reportVideoStart();
                    updateAdReport();

                    if (pageHolder != null) {
                        pageHolder.onItemPlay(feedItem);
                    }
                }

                adHidden = false;
                autoStopped = false;
                playEnded = false;
                playPending = true;
                hasPlayed = true;

                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoStart();
                }
            }
        }

        @Override
        public void onStop() {
            // End of playback: the overlay decides whether playEnded is set. The cards are hidden
            // only when the overlay feature is enabled, and progress is fixed at the full duration
            // before the completion report.
            adHidden = false;
            showOverLayer();

            if (AppConfig2.getInstance().isOverLayerEnabled()) {
                hideCardViews();
            }

            if (adData != null) {
                progressMs = adData.getVideoDuration();

                if (adData.getVideoModel() != null) {
                    adData.getVideoModel().reportVideoComplete();
                    notifyPlayComplete();
                }

            }

            if (pageHolder != null && pageHolder.getVideoListener() != null) {
                pageHolder.getVideoListener().onVideoComplete();
            }
        }

        @Override
        public void onInfo(int what, int extra) {
            // The codes -42 and -41 choose between a pause report and a continue report. A pause
            // is reported only if playback had not ended, and a continue only after a reported
            // pause (adHidden) that was not caused by stopVideo (autoStopped).
            if (what == -42 && !playEnded) {
                if (adData != null && adData.getVideoModel() != null) {
                    adData.getVideoModel().reportVideoPause(progressMs);
                    notifyPlayPause();
                }
                adHidden = true;
                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoPause();
                }
            } else if (what == -41 && adHidden && !autoStopped) {
                if (adData != null && adData.getVideoModel() != null) {
                    adData.getVideoModel().reportVideoContinue(progressMs);
                    notifyPlayContinue();
                    adHidden = false;
                }

                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoContinue();
                }
            }
        }

        @Override
        public void onError(int what, String extra, Throwable tr) {
            //黑屏 填补封面
            if (null != adData && !TextUtils.isEmpty(adData.getCoverUrl())) {
                coverView.setVisibility(View.VISIBLE);
                ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(adData.getCoverUrl());
                request.centerCrop();
                request.resize(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) / 2f), ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()) / 2f));
                request.into(coverView);
            }
            if (adData != null && adData.getVideoModel() != null){
                // The error code what is passed for both code arguments of the report.
                if (hasPlayed)
                    adData.getVideoModel().reportVideoError(progressMs, what, what);
                else
                    adData.getVideoModel().reportVideoLoadError(what, what);
            }

            if (pageHolder != null && pageHolder.getVideoListener() != null) {
                pageHolder.getVideoListener().onVideoError();
            }
        }

        @Override
        public void onProgress(long currProgress) {
            if (adData != null) {
                // The ad's own duration is used, so updateCardAnim returns early for ads shorter
                // than 12 s.
                updateCardAnim(currProgress, adData.getVideoDuration());
            }

            // Keeps the maximum: ticks of 3000 then 2500 leave progressMs at 3000.
            if (progressMs < currProgress) {
                progressMs = currProgress;
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {

        }
    };

    public final void showCommLayout(AdItem ad) {
        adCommLayout.setVisibility(View.VISIBLE);
        adCommLayout.setMarqueeVisible(true);

        // Ads under 12 s show the button and source at once with the blue background; longer ads
        // show only the source, and the button appears at 5 s through updateCardAnim. A 10000 ms
        // ad shows the button at once; a 15000 ms ad waits.
        if (ad.getVideoDuration() < 12000) {
            btnLayout.setVisibility(View.VISIBLE);
            sourceLayout.setVisibility(View.VISIBLE);

            smallCardBtn.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void hideCardViews() {
        // Null checks let this run from onDestroy or a stop before bindSmallCard and
        // bindBigCardView have found these views.
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }

        if (btnLayout != null) {
            btnLayout.setVisibility(View.GONE);
        }

        if (sourceLayout != null) {
            sourceLayout.setVisibility(View.GONE);
        }
    }

    public final void showOverLayer() {
        if (overlayLayout == null) {
            return;
        }

        // The overlay is shown only when it is enabled and the delay is positive; when it is
        // disabled the delay is 0.
        boolean enabled = AppConfig2.getInstance().isOverLayerEnabled();
        int mode = AppConfig2.getInstance().getOverLayerMode();
        int delay;
        if (enabled) {
            delay = AppConfig2.getInstance().getOverLayerDelay();
        } else {
            delay = 0;
        }
        boolean show = enabled && delay > 0;

        overlayLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            EventReporter.getInstance().reportOverlayShow(reportEvent, feedItem);
        }

        // 按配置的模式决定是否启动延时任务
        if (mode == 0) {
            playEnded = true;
        } else if (mode == 1) {
            playEnded = false;
            timer.start(timerListener, mode, delay);
        } else if (mode == 2) {
            playEnded = true;
            timer.start(timerListener, mode, delay);
        }
    }

    /**
     * Hides or shows adFrame when a StopTraceRecord for this page's position arrives; it is
     * registered in loadCover and unregistered in onDestroy.
     */
    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onEvent(TraceRecord trace) {
            try {
                if (trace instanceof StopTraceRecord) {
                    StopTraceRecord stopTrace = (StopTraceRecord) trace;

                    if (position == stopTrace.getPosition()) {

                        if (stopTrace.isHidden()) {
                            adFrame.setVisibility(View.INVISIBLE);
                        } else {
                            adFrame.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Throwable ignored) {

            }
        }
    };

    public final void bindDrawAd(int position) {
        // A new ad is loaded only when none is bound. A load error leaves the holder without an
        // ad, and an empty result is ignored, as is any result arriving after onDestroy.
        if (adData == null) {
            //开始加载广告
            AdCache cache = AdCache.create();
            cache.setAdExtra(feedItem.getAdExtra());
            AdCacheManager.getInstance().loadAd(reportEvent, cache, new AdLoadCallbacks.LoadCallback() {
                @Override
                public void onError(int code, String s) {

                }

                @Override
                public void onAdLoaded(List<AdItem> ads) {
                    if (recycled) {
                        return;
                    }

                    if (ads == null || ads.isEmpty()) {
                        return;
                    }

                    // Only the first loaded ad is used; position is the one passed to bindDrawAd,
                    // not the holder's current field.
                    adData = ads.get(0);
                    bindAll(position);
                }
            });
        } else {
            bindAll(position);
        }
    }

    public final void bindAll(int position) {
        // The order matters: bindSmallCard and bindOverlay find the buttons and layouts that
        // bindAdItem registers as clickable, and that showCommLayout uses once bindPlayer starts
        // playback.
        bindAvatar(adData);
        bindSmallCard(adData);
        bindSourceText(adData);
        bindBigCardView(adData);
        bindOverlay(adData, position);
        bindPlayer(false, adData, position);
        bindAdItem(adData, position);
    }

    public final void bindAdItem(AdItem ad, final int position) {
        if (ad == null) {
            return;
        }

        // The comm layout is shown before registration, so the small-card button and source layout
        // are visible when the ad starts tracking its views.
        showCommLayout(ad);

        // Both card layouts are registered as containers, and the three buttons plus overlay icon,
        // title and description as click targets. The avatar is added only when the configuration
        // allows avatar clicks.
        ArrayList<View> container = new ArrayList<>();
        container.add(smallCardLayout);
        container.add(bigCardLayout);

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(smallCardBtn);
        clickableViews.add(bigCardBtn);
        clickableViews.add(overlayBtn);
        clickableViews.add(adIcon);
        clickableViews.add(overlayTitle);
        clickableViews.add(descView);

        if (avatarView != null && AppConfig2.getInstance().isAvatarClickable()) {
            clickableViews.add(avatarView);
        }

        ad.registerViewForInteraction(adFrame, container, clickableViews, new AdItem.AdItemClickListener() {
            @Override
            public void onClickOne(AdItem ad) {
                // Reported as the ad show, both to EventReporter and to the IDPAdListener with the
                // map from buildAdMap.
                EventReporter.getInstance().reportShow(reportEvent);
                IDPAdListener listener = getAdListener();

                if (listener != null) {
                    listener.onDPAdShow(buildAdMap());
                }
            }


            @Override
            public void onAdClicked(View view, AdItem Ad) {

                // Both click callbacks report the same way: a plain click always, and an extra
                // click-with-overlay event when the end overlay is visible.
                EventReporter.getInstance().reportClick(reportEvent);
                if (overlayLayout != null && overlayLayout.isShown()) {
                    EventReporter.getInstance().reportClickWithOverlay(reportEvent, feedItem);
                }

                IDPAdListener listener = getAdListener();

                if (listener != null) {
                    listener.onDPAdClicked(buildAdMap());
                }

            }

            @Override
            public void onCreativeClick(View view, AdItem Ad) {
                EventReporter.getInstance().reportClick(reportEvent);

                if (overlayLayout != null && overlayLayout.isShown()) {
                    EventReporter.getInstance().reportClickWithOverlay(reportEvent, feedItem);
                }

                IDPAdListener listener = getAdListener();

                if (listener != null) {
                    listener.onDPAdClicked(buildAdMap());
                }
            }
        });
    }

    public final void bindPlayer(boolean reset, AdItem ad, int position) {
        if (ad == null) {
            return;
        }

        // Playable ads get the holder's player and click handling. Playback starts only when
        // pageHolder's current position is this page and the holder is current, so off-screen
        // pages stay idle. Other ads fall back to the ad's own view through loadCover.
        if (checkAdValid(ad)) {
            playerView.setVisibility(View.VISIBLE);

            // reset is true only for the overlay replay path, where the player is handed to its
            // own reset call and looping is turned off again.
            if (reset) {
                playerView.garteVia();
                playerView.setLooping(false);
            }

            bindVideoClick(ad);

            if (pageHolder.getCurrentPosition() == position) {
                if (isCurrent) {
                    startPlay();
                }
            }
        } else {
            loadCover(ad, position);
        }
    }

    public final void bindSmallCard(@NonNull AdItem ad) {
        // Caches the button, button layout and source layout in fields, because showCommLayout,
        // updateCardAnim and stopVideo change their visibility later.
        smallCardBtn = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        btnLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn_layout);
        sourceLayout = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source_layout);
        ImageView iv = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);

        smallCardBtn.setText(ad.getButtonText());
        TextView title = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(ad.getTitle());

        TextView desc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(ad.getDescription());

        ImageRequest request = ImageLoader.with(iv.getContext()).load(ad.getIconUrl());
        request.centerCrop();
        // Icons are requested at 30 dp square, and the same size is used for every icon in this
        // holder.
        request.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
        request.into(iv);
    }

    public final void bindOverlay(@NonNull AdItem ad, int position) {
        overlayTitle = overlayLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        //立即查看
        overlayBtn = overlayLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        adIcon = overlayLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);

        descView = overlayLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);

        overlayTitle.setText(ad.getTitle());
        descView.setText(ad.getDescription());

        ImageRequest request = ImageLoader.with(adIcon.getContext()).load(ad.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
        request.into(adIcon);

        // A tap on the overlay replays the ad: it hides the overlay and cards, clears the stage
        // guards and rebinds the player with reset. onTimerOne triggers the same path through
        // performClick, and so does a tap on adFrame after playback ended.
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.getInstance().reportOverlayClick(reportEvent, feedItem);
                bigCardClosed = false;

                overlayLayout.setVisibility(View.GONE);
                hideCardViews();
                resetFlags();

                showCommLayout(ad);
                bindPlayer(true, ad, position);
            }
        });

        overlayBtn.setText(ad.getButtonText());
    }

    public final void bindBigCardView(@NonNull AdItem ad) {
        //去下载
        bigCardBtn = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);

        TextView title = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
        title.setText(ad.getTitle());

        TextView desc = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
        desc.setText(ad.getDescription());

        ImageView iv = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
        ImageView close = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);

        ImageRequest request = ImageLoader.with(iv.getContext()).load(ad.getIconUrl());
        request.centerCrop();
        request.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
        request.into(iv);

        // The close icon's touch area is grown by 10 dp on each side.
        ScreenUtils2.expandTouchAreaAll(close, ScreenUtils2.dp2px(10));

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the big card brings back the small-card button, source and marquee.
                // bigCardClosed stops the 12 s stage from reopening it until bindData or an
                // overlay click clears the flag.
                bigCardClosed = true;
                btnLayout.setVisibility(View.VISIBLE);
                sourceLayout.setVisibility(View.VISIBLE);
                bigCardLayout.setVisibility(View.GONE);
                adCommLayout.setMarqueeVisible(true);
            }
        });

        bigCardBtn.setText(ad.getButtonText());
    }

    public final void bindAvatar(@NonNull AdItem ad) {
        // The avatar shows the ad's icon with a default head as placeholder; the music cover is
        // bound right after so it also shows the icon.
        avatarView = adCommLayout.getAvatarView();

        if (avatarView != null) {
            ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(ad.getIconUrl());
            request.placeholder(R.drawable.ttdp_head);
            request.centerCrop();
            request.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
            request.into(avatarView);
        }

        bindMusic(ad);
    }

    public final void resetFlags() {
        bigCardShown = false;
        btnAnimated = false;
        btnAnimFirst = false;
    }

    public final void updateCardAnim(long currentMs, long total) {
        // Stages are keyed to elapsed ms and run only for ads of 12 s or longer. For a 15000 ms
        // ad, a tick at 5200 fades in the button layout, a tick at 8000 fades the button to blue,
        // and a tick at 12500 shows the big card unless it was closed. A tick that jumps past a
        // window skips that stage, but the later stages still run.
        if (total < 12000) {
            return;
        }

        if (currentMs >= 5 * 1000 && currentMs < 7 * 1000) {
            if (btnAnimFirst) {
                return;
            }

            btnAnimFirst = true;

            smallCardBtn.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg);
            btnLayout.startAnimation(getAlphaAnimation());
            btnLayout.setVisibility(View.VISIBLE);
        } else if (currentMs >= 7 * 1000 && currentMs < 12 * 1000) {
            if (btnAnimated) {
                return;
            }

            btnAnimated = true;

            smallCardBtn.startAnimation(getAlphaAnimation());
            smallCardBtn.setBackgroundResource(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue);
        } else if (currentMs >= 12 * 1000) {
            if (!bigCardClosed) {
                if (bigCardShown) {
                    return;
                }

                bigCardShown = true;

                // The big card replaces the small-card button, source and marquee while it is
                // visible.
                bigCardLayout.startAnimation(getAlphaAnimation());
                bigCardLayout.setVisibility(View.VISIBLE);
                btnLayout.setVisibility(View.GONE);
                sourceLayout.setVisibility(View.GONE);
                adCommLayout.setMarqueeVisible(false);
            }
        }
    }

    public final Animation getAlphaAnimation() {
        // Created once and reused by all three stages: a 500 ms fade from 0 to 1 with
        // acceleration.
        if (alphaAnim == null) {
            alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setDuration(500);
            alphaAnim.setInterpolator(new AccelerateInterpolator());
        }

        return alphaAnim;
    }

    public final View findVideoView(View view) {
        // Depth-first, pre-order search through every nested ViewGroup, not just one more level,
        // for the first child whose simple class name equals the decrypted string; it returns null
        // for a non-ViewGroup or when nothing matches.
        if (view instanceof ViewGroup) {
            ViewGroup fr = (ViewGroup) view;
            for (int i = 0; i < fr.getChildCount(); i++) {
                View childAt = fr.getChildAt(i);

                String name = childAt.getClass().getSimpleName();

                if (StringDecrypt.decrypt2(new byte[]{}, 136).equals(name)) {
                    return childAt;
                } else {
                    //再深度找一层
                    View found = findVideoView(childAt);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }

        return null;
    }

    public final void bindVideoClick(AdItem ad) {
        if (ad == null) {
            return;
        }

        adFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the player has reported play. After the end, if
                // playerView.h() is false, the tap is forwarded to the overlay's click handler,
                // which replays the ad.
                if (!playPending) {
                    return;
                }

                if (playEnded && !playerView.h()) {
                    if (overlayLayout != null) {
                        overlayLayout.performClick();
                        return;
                    }
                } else {
                    playerView.I1ll1lIi11Ill();
                }

                playIcon.clearAnimation();

                // Depending on playerView.h() after the call above, the play icon is hidden and
                // the comm layout reset, or the icon is shown with the scale animation and the
                // music cover rebound.
                if (playerView.h()) {
                    playIcon.setVisibility(View.GONE);
                    resetPlayer();
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.startAnimation(getScaleAnimation());
                    adCommLayout.il1IilL();
                    bindMusic(ad);
                }
            }
        });

        // The listener is set before the video URL is handed to the player, so the first callbacks
        // already reach this holder; the video model is non-null here because bindPlayer calls
        // this only after checkAdValid.
        playerView.setVideoListener(playerListener);
        playerView.setLooping(false);
        playerView.il1lIill(ad.getVideoModel().getVideoUrl(), "");
    }

    public final void loadCover(AdItem ad, int position) {
        if (ad == null) {
            return;
        }

        // Used for ads that show their own view: it subscribes to trace records, attaches the
        // interaction listeners and puts the ad's view into adFrame in place of any earlier
        // children.
        EventBus.getInstance().register(traceListener);

        loadCoverView(ad, position);

        adView = ad.getAdView();
        if (adView != null) {
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }

    public final void loadCoverView(AdItem ad, final int position) {
        if (ad == null) {
            return;
        }

        // Mirrors playerListener for ads that play inside their own view; these callbacks report
        // through the notify* methods and the pageHolder video listener, not through a video
        // model.
        ad.setInteractionListener(new AdItem.AdItemInteractionListener() {
            @Override
            public void onVideoError(int type, int errorCode) {
                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoError();
                }
            }

            @Override
            public void onVideoLoaded(AdItem ad) {
            }

            @Override
            public void onVideoPaused(AdItem ad) {
                // adHidden is set for every pause and cleared again if playback had already ended,
                // so a pause at the end is not reported and does not turn the next resume into a
                // continue.
                adHidden = true;

                if (adCommLayout != null) {
                    adCommLayout.il1IilL();
                    bindMusic(ad);
                }

                if (!playEnded) {
                    notifyPlayPause();
                } else {
                    adHidden = false;
                }

                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoPause();
                }
            }

            @Override
            public void onVideoCompleted(AdItem ad) {
                playEnded = true;

                // playCount rises by one here and by one in onVideoRestart; when it reaches 2 the
                // cards and comm layout are hidden and the count returns to 0.
                if (++playCount >= 2) {
                    playCount = 0;
                    hideCardViews();
                    adCommLayout.setVisibility(View.GONE);
                }

                // Completion is reported only when this page is the one currently shown.
                if (pageHolder != null && pageHolder.getCurrentPosition() == position) {
                    notifyPlayComplete();
                }

                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoComplete();
                }
            }

            @Override
            public void onVideoResumed(AdItem ad) {
                resetPlayer();

                if (adData != null) {
                    showCommLayout(adData);
                }

                if (pageHolder != null && pageHolder.getCurrentPosition() == position) {
                    // A resume after a reported pause is sent once as a continue; any other resume
                    // is reported as a play start.
                    if (adHidden) {
                        notifyPlayContinue();
                        adHidden = false;
                    } else {
                        updateAdReport();
                    }
                }

                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoContinue();
                }
            }

            @Override
            public void onVideoStarted(AdItem ad) {
                adVideoStarted = true;
                resetPlayer();

                if (pageHolder != null && pageHolder.getCurrentPosition() == position) {
                    updateAdReport();
                }

                if (pageHolder != null) {
                    pageHolder.onItemPlay(feedItem);
                }

                if (pageHolder != null && pageHolder.getVideoListener() != null) {
                    pageHolder.getVideoListener().onVideoStart();
                }
            }

            @Override
            public void onProgressUpdate(long currentMs, long total) {
                updateCardAnim(currentMs, total);
            }
        });

        ad.setDismissListener(new AdItem.AdItemDismissListener() {
            @Override
            public void onVideoRestart() {
                // A restart also counts toward playCount and clears the card stages so they run
                // again. For ads using their own view it clears the pause and end flags and
                // reports a fresh play start.
                playCount++;

                hideCardViews();
                resetFlags();

                if (adData != null) {
                    showCommLayout(adData);
                }

                if (!checkAdValid(adData)) {
                    adHidden = false;
                    playEnded = false;

                    updateAdReport();
                }
            }

            @Override
            public void onVideoClose() {

            }
        });
    }

    public final void notifyPlayComplete() {
        // Each of the notify methods sends its event to EventReporter first and then, if one is
        // registered, to the IDPAdListener with the map from buildAdMap.
        EventReporter.getInstance().reportPlayComplete(reportEvent);

        IDPAdListener listener = getAdListener();

        if (listener != null) {
            listener.onDPAdPlayComplete(buildAdMap());
        }
    }

    public final void notifyPlayPause() {
        EventReporter.getInstance().reportPlayPause(reportEvent);

        IDPAdListener listener = getAdListener();

        if (listener != null) {
            listener.onDPAdPlayPause(buildAdMap());
        }
    }

    public final void notifyPlayContinue() {
        EventReporter.getInstance().reportPlayContinue(reportEvent);

        IDPAdListener listener = getAdListener();

        if (listener != null) {
            listener.onDPAdPlayContinue(buildAdMap());
        }
    }

    public final void updateAdReport() {
        EventReporter.getInstance().reportPlayStart(reportEvent);

        IDPAdListener listener = getAdListener();

        if (listener != null) {
            listener.onDPAdPlayStart(buildAdMap());
        }
    }

    public final IDPAdListener getAdListener() {
        IDPAdListener listener = null;

        // The listener is looked up by the ReportEvent's listener key; the result is null when
        // there is no map, no ReportEvent or no entry.
        if (AdCacheManager.getInstance().listenerMap != null && reportEvent != null) {
            listener = AdCacheManager.getInstance().listenerMap.get(reportEvent.getListenerKey());
        }
        return listener;
    }

    public final Map<String, Object> buildAdMap() {
        Map<String, Object> map = new HashMap<>();

        // The map is empty without both a ReportEvent and an ad. The ad code id and ad id are put
        // first, then the media extra is merged, so an extra entry with the same key replaces
        // them.
        if (reportEvent != null && adData != null) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 197), reportEvent.getAdCodeId());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 210), adData.getAdId());

            Map<String, Object> extra = adData.getMediaExtra();

            if (extra != null) {
                map.putAll(extra);
            }
        }

        return map;
    }

    public final void bindSourceText(@NonNull AdItem ad) {

        TextView tv = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        // The source line is a decoded prefix followed by the ad title.
        tv.setText(StringDecoder.decodeBytes(new byte[]{}, 54) + ad.getTitle());


        //广告
        TextView desc = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);

        ImageView adLog = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_logo);

        desc.setText(ad.getDescription());

        adLog.setImageBitmap(ad.getAdLogo());
    }

    public final void layoutComm() {
        // The offset goes to adCommLayout before conversion, then is turned into px and clamped
        // between 0 and half the screen height. For example, 20 dp at density 3 gives 60 px; the
        // small card then gets 36 dp (108 px) + 60 = 168 px of bottom margin, and the big card
        // gets 60 + 36 = 96 px.
        int tab = DrawOffsetUtils.calcBottomOffset(viewHeight, drawParams.mBottomOffset);
        adCommLayout.ILLlLIllLl1l(tab);

        tab = ScreenUtils2.dp2px(tab);

        if (tab < 0) {
            tab = 0;
        }

        tab = Math.min(tab, ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()) / 2);

        ViewGroup.MarginLayoutParams cardlp = (ViewGroup.MarginLayoutParams) smallCardLayout.getLayoutParams();
        cardlp.bottomMargin = ScreenUtils2.dp2px(36) + tab;
        smallCardLayout.setLayoutParams(cardlp);

        ViewGroup.MarginLayoutParams bigCardlp = (ViewGroup.MarginLayoutParams) bigCardLayout.getLayoutParams();
        bigCardlp.bottomMargin = tab + ScreenUtils2.dp2px(12);
        bigCardLayout.setLayoutParams(bigCardlp);
    }

    public final void resetPlayer() {
        // Rebinds the music cover after the comm layout call, so the cover shows the ad icon
        // again.
        adCommLayout.iLILL1Lill();

        if (adData != null) {
            bindMusic(adData);
        }
    }

    public final Animation getScaleAnimation() {
        if (scaleAnim == null) {
            // Shrinks from 1.5x to 1x around the view centre in 150 ms; fillAfter keeps the icon
            // at its final size.
            scaleAnim = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setFillAfter(true);
            scaleAnim.setDuration(150);
            scaleAnim.setInterpolator(new AccelerateInterpolator());
        }

        return scaleAnim;
    }

    /**
     * True only when the ad, its video model and a non-empty video URL exist and the configuration
     * enables video ads. The result picks between the holder's own player and the ad's embedded
     * view, and each outcome is logged.
     */
    public final boolean checkAdValid(AdItem ad) {
        if (ad == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 115), StringDecoder.decodeBytes(new byte[]{}, 164));
            return false;
        }

        if (ad.getVideoModel() == null) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 12), StringDecrypt.decrypt2(new byte[]{}, 167));
            return false;
        }

        if (TextUtils.isEmpty(ad.getVideoModel().getVideoUrl())) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 102), StringDecoder.decodeBytes(new byte[]{}, 235));
            return false;
        }

        if (!AppConfig2.getInstance().isVideoAdEnabled()) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 10), StringDecrypt.decrypt2(new byte[]{}, 31));
            return false;
        }

        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 83), StringDecrypt.decrypt2(new byte[]{}, 225));
        return true;
    }

    /**
     * Shared overlay timer: started by showOverLayer, paused by pauseVideo, resumed by onResumeAd,
     * stopped by stopVideo and released in onDestroy.
     */
    public final DelayedMessageTimer timer = new DelayedMessageTimer();
    public final DelayedMessageTimer.TimerListener timerListener = new DelayedMessageTimer.TimerListener() {
        @Override
        public void onTimerOne() {
            // The first callback replays the ad through the overlay's click handler.
            if (overlayLayout != null) {
                overlayLayout.performClick();
            }
        }

        @Override
        public void onTimerTwo() {
            if (pageHolder != null) {
                // The second callback sets clickPending, which the manual branch of onLeave passes
                // with its slide report, and then scrolls the feed to the next page.
                clickPending = true;
                pageHolder.scrollToNext(true);
            }
        }
    };

    public final void bindMusic(AdItem ad){
        //音乐封面显示广告图标
        if (adCommLayout.getMusicImgView() != null) {
            ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(ad.getIconUrl());
            request.placeholder(R.drawable.ttdp_music_avatar_default);
            request.centerCrop();
            request.resize(ScreenUtils2.dp2px(30), ScreenUtils2.dp2px(30));
            request.into(adCommLayout.getMusicImgView());
        }
    }

}
