/*
 * Binds one item of a vertical video feed to its views and runs its playback and reporting.
 * onInitView looks up the views by id and wires the seek bar; the pageStep player listener then
 * moves shared state (ready, playing, released, seek target, retry count) as the player reports
 * play, stop, error, seek and progress. Click listeners and the like-trace listener read the bound
 * feed and pass actions to the item listener, the reporter, the like button or the host's
 * DPWidgetDrawParams listener. Completions and pauses build a map of item details that goes to the
 * host listener and to one of two luck listeners, picked by feed type. onClose resets the player,
 * releases any shown ad and empties the ad container so attachAdView can fill it again on the next
 * bind.
 */
package app.draw.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawRingtoneView;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import app.text.decrypt.StringDecrypt;
import ad.cache.AdItem;
import sdk.content.core.feed.app.event.LikeEvent;
import app.profile.model.FeedItem;
import sdk.content.core.feed.app.player.PlayerCallback;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.track.event.EventLabels;
import app.cache.util.AppUtils;
import app.cache.util.DebugLog;

import java.util.HashMap;
import java.util.Map;
import android.text.TextUtils;
import com.text.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import ad.cache.ReportEvent;
import app.player.listener.PlayerListener;
import app.sdk.init.LuckViewProvider;
import app.track.event.EventLogger;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import com.bytedance.sdk.dp.R;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;
import app.sdk.init.AppContextHolder;
import app.config.NewsConfig;
/**
 * Holds the views and per-item playback state; it overrides onInitView, createItemView and onClose
 * from AppInfo, and the anonymous listeners below reach its state through the static accessors.
 */
public class DrawItemHolder extends AppInfo<FeedItem> {
    public String category;
    public int position;
    public FrameLayout playerLayout;
    public TextView titleView;
    public ImageView shareImage;
    public ImageView commentImage;
    public ImageView moreImage;
    public TextView commentCountView;
    public DPDrawCoverView coverView;
    public TextView authorNameView;
    public ImageView pauseImage;
    public DPCircleImage avatarImage;
    public AdItem adItem;
    public DPErrorView errorView;
    public FeedItem feed;
    public TextView descView;
    public Animation musicAnimation;
    public ImageView playImage;
    public DPDrawSeekLayout seekLayout;
    public TextView timeView;
    public DPMarqueeView marqueeView;
    public DPDrawLineBar lineBar;
    public View bottomView;
    public LinearLayout authorLayout;
    public DPPlayerView playerView;
    public LinearLayout commentLayout;
    public DPLikeButton likeButton;
    public DPDrawRingtoneView ringtoneView;
    public Animation avatarAnimation;
    public AdItem pendingAdItem;
    public TextView likeCountView;
    public RelativeLayout contentLayout;
    public TextView shareCountView;
    public DPLikeAnimLayout likeAnimLayout;
    public DPMusicLayout musicLayout;
    public int progress;
    public LinearLayout likeLayout;
    /**
     * Progress bookkeeping starts at zero for each new holder.
     */
    public int lastProgress = 0;
    public int maxProgress = 0;
    /**
     * These flags are volatile, so a write on one thread is seen by reads on another without
     * locking.
     */
    public volatile boolean isPrepared = false;
    public volatile boolean isRendered = false;
    public boolean isPaused = false;
    public boolean selected = false;
    public DrawReporter reporter = new DrawReporter();
    public long playTime = 0L;
    public long startTime = -1L;
    public boolean hasReportedPlay = false;
    public boolean hasReportedOver = false;
    public boolean isAdShown = false;
    public boolean isLoadFailed = false;
    public boolean isUserPaused = false;
    /**
     * A no-op callback, so code holding it can call it without a null check.
     */
    public PlayerCallback playerCallback = new PlayerCallback() {};

    // Opens the author's page when author clicks are enabled.
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The author click is reported whenever author clicks are enabled, even if the feed
            // has no author; the page opens only when an author object exists.
            if (DrawItemHolder.isAuthorClickable(DrawItemHolder.this)) {
                DrawItemHolder.getReporter(DrawItemHolder.this)
                        .reportAuthorClick(DrawItemHolder.getFeed(DrawItemHolder.this));
            }
            if (DrawItemHolder.isAuthorClickable(DrawItemHolder.this)
                    && DrawItemHolder.getFeed(DrawItemHolder.this).getAuthor() != null) {
                // The page is opened with the author's id.
                DPBrowserActivity.iLIllLLlilL(DrawItemHolder.getFeed(DrawItemHolder.this).getAuthor().getId());
            }
        }
    };

    /**
     * Forwards a tap on the item, with the bound feed, only when an item listener is set.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DrawItemHolder.getItemListener(DrawItemHolder.this) != null) {
                DrawItemHolder.getItemListener(DrawItemHolder.this)
                        .onItemClick(view, DrawItemHolder.getFeed(DrawItemHolder.this));
            }
        }
    };

    /**
     * Tells the item listener, then reports the comment click in every case, and only then, when
     * the host supplied draw params with a listener and a feed is bound, hands the host a map of
     * feed id and level label.
     */
    public View.OnClickListener commentListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DrawItemHolder.getItemListener(DrawItemHolder.this) != null) {
                DrawItemHolder.getItemListener(DrawItemHolder.this)
                        .onItemAction(view, DrawItemHolder.getFeed(DrawItemHolder.this));
            }
            DrawItemHolder.getReporter(DrawItemHolder.this)
                    .reportCommentClick(DrawItemHolder.getFeed(DrawItemHolder.this),
                    DrawItemHolder.getSourceType(DrawItemHolder.this), DrawItemHolder.getSourcePosition(DrawItemHolder.this));
            if (DrawItemHolder.getDrawParams(DrawItemHolder.this) != null
                    && DrawItemHolder.getDrawParams(DrawItemHolder.this).mListener != null
                    && DrawItemHolder.getFeed(DrawItemHolder.this) != null) {
                // The map keys are produced at run time by the decoder calls, so the key text does
                // not appear in source.
                Map<String, Object> map = new HashMap();
                map.put(StringDecrypt.decrypt(new byte[]{}, 226),
                        DrawItemHolder.getFeed(DrawItemHolder.this).getId());
                map.put(StringDecoder.decode(new byte[]{}, 237),
                        EventLabels.levelLabel(DrawItemHolder.getSourceType(DrawItemHolder.this),
                        DrawItemHolder.getSourcePosition(DrawItemHolder.this)));
                // The host listener gets the same map that is written to the debug log below.
                DrawItemHolder.getDrawParams(DrawItemHolder.this).mListener.onDPClickComment(map);
                DebugLog.log(StringDecoder.decode(new byte[]{}, 158),
                        StringDecrypt.decrypt(new byte[]{}, 85) + map.toString());
            }
        }
    };

    /**
     * Lets a larger like area act as the like button by forwarding the click, so the button's own
     * like handling runs.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DrawItemHolder.getLikeButton(DrawItemHolder.this) != null) {
                DrawItemHolder.getLikeButton(DrawItemHolder.this).performClick();
            }
        }
    };

    // Syncs the like state and count when a like event for this item arrives.
    public TraceListener likeListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord traceData) {
            // Only LikeEvent records whose owner id matches the bound feed's id change anything;
            // all other trace records are ignored.
            if (traceData instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) traceData;
                if (likeEvent.getOwnerId() == DrawItemHolder.getFeed(DrawItemHolder.this).getId()) {
                    // The feed is updated from the event before the count is read, so the text set
                    // below shows the count after this event.
                    DrawItemHolder.getFeed(DrawItemHolder.this).pagePadding(likeEvent.dataIndex());
                    DrawItemHolder.getFeed(DrawItemHolder.this).threadPriority(likeEvent.position());
                    // setLiked runs only when the button's current value differs from the event's,
                    // so a matching event does not touch the button.
                    if (DrawItemHolder.getLikeButton(DrawItemHolder.this).IILLlIl() != likeEvent.dataIndex()) {
                        DrawItemHolder.getLikeButton(DrawItemHolder.this).setLiked(likeEvent.dataIndex());
                    }
                    // The count text is rebuilt from the feed rather than from the event.
                    DrawItemHolder.getLikeCountView(DrawItemHolder.this)
                            .setText(AppUtils.formatCount(DrawItemHolder.getFeed(DrawItemHolder.this)
                            .getLikeCount(), 2));
                }
            }
        }
    };

    public FrameLayout frameLayout;
    public ImageView loadingIcon;
    public Animation fadeAnim;
    public ImageView iconView;
    public View contentView;
    public LinearLayout actionBar;
    public AdItem boundItem;
    public RelativeLayout controlLayout;
    public TextView authorNameText;
    public int pageIndex;
    public LinearLayout footerBar;
    public int feedType = 0;
    /**
     * Both flags are volatile because player callbacks read and write them through the accessors.
     */
    public volatile boolean active = false;
    public volatile boolean released = false;
    public boolean isHidden = false;
    /**
     * Initialized in the constructor with the resolved scene, group id and extra params.
     */
    public Evaluator commentHelper = new Evaluator();
    /**
     * Holds -1 until onSeek records a furthest position; onStop sets it to Integer.MAX_VALUE,
     * which onSeek treats as final and never overwrites.
     */
    public long seekTarget = -1L;
    public boolean isAutoPlay = false;
    public boolean isCommentShown = false;
    public boolean isFavorite = false;
    public boolean isAutoPlay2 = false;
    public boolean isDestroyed = false;
    /**
     * Player callbacks for this item; each one changes holder state only through the static
     * helpers.
     */
    public PlayerListener pageStep = new PlayerListener() {

        @Override
        public void onPlay() {
            // Marks the holder as playing.
            setPlaying(DrawItemHolder.this, true);
        }

        @Override
        public void onPause() {
            // The page-start notice is sent before the readiness check, so it goes out even when
            // the method returns early.
            if (pageCallbackOf(DrawItemHolder.this) != null) {
                pageCallbackOf(DrawItemHolder.this).onPageStart();
            }
            // While the item is not ready, only the player call below runs, and the cover, seek
            // state and flags stay as they were.
            if (!isItemReady(DrawItemHolder.this)) {
                playerOf(DrawItemHolder.this).iiL11iLI1iI1L();
                return;
            }

            if (pageCallbackOf(DrawItemHolder.this) != null) {
                pageCallbackOf(DrawItemHolder.this).onPageSelected(itemDataOf(DrawItemHolder.this));
            }

            if (musicLayoutOf(DrawItemHolder.this) != null) {
                musicLayoutOf(DrawItemHolder.this).iLILL1Lill();
            }

            // Seek state is reset and ready cleared before playing is set, so readers of playing
            // never see stale seek state.
            resetSeek(DrawItemHolder.this);
            setReady(DrawItemHolder.this, false);
            setPlaying(DrawItemHolder.this, true);
            lineBarOf(DrawItemHolder.this).il1lIill();

            // fade the cover out once the video shows
            coverViewOf(DrawItemHolder.this).clearAnimation();
            // One shared fade animation is reused; setAnimationListener replaces the earlier
            // listener, so only this call's listener hides the cover.
            Animation animation = fadeAnimOf(DrawItemHolder.this);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE removes the cover from layout once the fade ends; clearing the
                    // animation drops the fill-after state left on it.
                    coverViewOf(DrawItemHolder.this).setVisibility(View.GONE);
                    coverViewOf(DrawItemHolder.this).clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            coverViewOf(DrawItemHolder.this).startAnimation(animation);
        }

        @Override
        public void onStop() {
            // Integer.MAX_VALUE marks the video as completed, which stops onSeek from moving the
            // seek target again.
            setSeekTarget(DrawItemHolder.this, Integer.MAX_VALUE);
            // With no item bound the map stays empty but is still passed to every listener below.
            Map<String, Object> trackArgs = new HashMap<>();
            if (itemDataOf(DrawItemHolder.this) != null) {
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 170), itemDataOf(DrawItemHolder.this).getId());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 213), itemDataOf(DrawItemHolder.this).getName());
                // The level label is added only when an evaluator exists.
                if (evaluatorOf(DrawItemHolder.this) != null) {
                    trackArgs.put(StringDecoder.decodeBytes(new byte[]{}, 62),
                            EventLogger.EventLabels.levelLabel(feedTypeOf(DrawItemHolder.this),
                                    pageFontSizeOf(DrawItemHolder.this)));
                }
                trackArgs.put(StringDecoder.decodeBytes(new byte[]{}, 116), itemDataOf(DrawItemHolder.this).getType());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 142), itemDataOf(DrawItemHolder.this).getSource());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 210), itemDataOf(DrawItemHolder.this).getLength());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 38), itemDataOf(DrawItemHolder.this).getCategory());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 80), itemDataOf(DrawItemHolder.this).isLive());
                // The extra value is added only when the item has an extra object, so the map may
                // lack that key.
                if (itemDataOf(DrawItemHolder.this).getExtra() != null) {
                    trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 224),
                            itemDataOf(DrawItemHolder.this).getExtra().getValue());
                }
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 188), itemDataOf(DrawItemHolder.this).getCover());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 41), itemDataOf(DrawItemHolder.this).getAuthor());
            }

            // The host gets the completion map, and it is logged, only when draw params and their
            // listener exist.
            if (drawParamsOf(DrawItemHolder.this) != null && drawParamsOf(DrawItemHolder.this).mListener != null) {
                drawParamsOf(DrawItemHolder.this).mListener.onDPVideoCompletion(trackArgs);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 192),
                        StringDecoder.decodeBytes(new byte[]{}, 81) + trackArgs.toString());
            }

            if (pageCallbackOf(DrawItemHolder.this) != null && pageCallbackOf(DrawItemHolder.this).getCallback() != null) {
                pageCallbackOf(DrawItemHolder.this).getCallback().onPageFinished(itemDataOf(DrawItemHolder.this));
            }

            IDPLuckListener luckListener;
            // Feed types 1 and 11 send completion to the state listener; every other type goes to
            // the reward listener.
            if (feedTypeOf(DrawItemHolder.this) != 1 && feedTypeOf(DrawItemHolder.this) != 11) {
                luckListener = LuckViewProvider.rewardListener;
            } else {
                luckListener = LuckViewProvider.stateListener;
            }
            if (luckListener != null) {
                luckListener.onDPVideoCompletion(trackArgs);
            }

            // The page is marked not visible as the last step, after all completion notices.
            if (pageCallbackOf(DrawItemHolder.this) != null) {
                pageCallbackOf(DrawItemHolder.this).setPageVisible(false);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable extra) {
            // broken play info is retried once, anything else shows the error view
            boolean fileHasWrong = code == -9999 || code == -9997 || code == -9959
                    || code == -9990 && itemDataOf(DrawItemHolder.this).getPlayUrl() == null;
            // Because && binds tighter than ||, the null play-url check applies only to -9990;
            // -9999, -9997 and -9959 count here whatever the URL.
            boolean shouldRetry = retryCountOf(DrawItemHolder.this) < 1;

            // With retry count 0 the first such error retries and raises the count to 1; the next
            // one fails the < 1 test and takes the else branch.
            if (fileHasWrong && shouldRetry) {
                incrementRetry(DrawItemHolder.this);
                showErrorState(DrawItemHolder.this);
            } else {
                // All other errors, and repeats after the one retry, go through the error view and
                // hideError.
                errorViewOf(DrawItemHolder.this).ILLlLIllLl1l(true);
                hideError(DrawItemHolder.this);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
            // Width -42 calls completed and then sets ready; width -41 restarts only when the user
            // paused; every other width is ignored here.
            if (width == -42) {
                completed(DrawItemHolder.this);
                setReady(DrawItemHolder.this, true);
            } else if (width == -41 && isPausedByUser(DrawItemHolder.this)) {
                restartVideo(DrawItemHolder.this);
            }
        }

        @Override
        public void onSeek(long progress) {
            // keep the furthest position reached, unless playback already completed
            if (seekTargetOf(DrawItemHolder.this) < progress
                    && seekTargetOf(DrawItemHolder.this) != Integer.MAX_VALUE) {
                // Example: target 1000 and progress 1500 moves it to 1500; progress 800 leaves
                // 1000; once onStop has stored MAX_VALUE it stays there.
                setSeekTarget(DrawItemHolder.this, progress);
            }
            if (seekLayoutOf(DrawItemHolder.this) != null) {
                // The long position is narrowed to int for the seek bar.
                seekLayoutOf(DrawItemHolder.this).setProgress(Long.valueOf(progress).intValue());
            }

            // When the holder is released, or auto-play is on, and the player's h() returns true,
            // the player's g() is called.
            if (isReleased(DrawItemHolder.this) && playerOf(DrawItemHolder.this) != null
                    && playerOf(DrawItemHolder.this).h()) {
                playerOf(DrawItemHolder.this).g();
            }

            if (isAutoPlayOn(DrawItemHolder.this) && playerOf(DrawItemHolder.this) != null
                    && playerOf(DrawItemHolder.this).h()) {
                playerOf(DrawItemHolder.this).g();
            }

            // Unless stopped, the completion and released flags are cleared, so a later completion
            // or release starts from false.
            if (!isStopped(DrawItemHolder.this)) {
                setHasComplete(DrawItemHolder.this, false);
                setReleased(DrawItemHolder.this, false);
            }
        }

        @Override
        public void onProgress(int totalDuration, int currentProgress) {
            // The cover view gets each duration and progress pair when it exists.
            if (coverViewOf(DrawItemHolder.this) != null) {
                coverViewOf(DrawItemHolder.this).iLILL1Lill(totalDuration, currentProgress);
            }
        }
    };
    public String scene;
    public String groupId;
    public AdUnit.BindingViewHolder pageCallback;
    public DPWidgetDrawParams drawParams;
    public ReportEvent reportEvent;
    public ReportEvent videoInfo;
    public Map<String, Object> extraParams;

    /**
     * Stores the page and host settings; the scene is resolved before commentHelper is set up so
     * the helper gets the final value.
     */
    public DrawItemHolder(int feedType, AdUnit.BindingViewHolder pageCallback, DPWidgetDrawParams drawParams,
            int position, String scene, String groupId, ReportEvent event, ReportEvent reportEvent,
            ReportEvent videoInfo, Map<String, Object> extraParams) {
        this.feedType = feedType;
        this.scene = scene;
        this.groupId = groupId;
        this.position = position;
        this.pageCallback = pageCallback;
        this.drawParams = drawParams;
        this.reportEvent = reportEvent;
        this.videoInfo = videoInfo;
        this.extraParams = extraParams;
        // A null or empty scene falls back to the draw params' scene, or to "" when there are no
        // params.
        if (TextUtils.isEmpty(scene)) {
            DPWidgetDrawParams params = this.drawParams;
            this.scene = params == null ? "" : params.mScene;
        }
        commentHelper.init(this.scene, this.groupId, extraParams);
    }

    /**
     * Static accessors like these let the anonymous listeners read and change holder state.
     */
    public static boolean isReleased(DrawItemHolder holder) {
        return holder.released;
    }

    public static DPWidgetDrawParams drawParamsOf(DrawItemHolder holder) {
        return holder.drawParams;
    }

    public static void refreshViewsOf(DrawItemHolder holder) {
        holder.refreshViews();
    }

    public static TextView authorNameTextOf(DrawItemHolder holder) {
        return holder.authorNameText;
    }
    public TextView shareCountText;
    public TextView likeCountText;
    public ImageView coverImage;
    public ImageView pauseIcon;
    public ImageView playIcon;
    public LinearLayout actionContainer;
    public FrameLayout adContainer;
    public TextView userNameText;
    public TextView authorView;
    public TextView commentCountText;
    public TextView nicknameView;
    public ImageView itemData;

    /**
     * Playback state starts at 0 and is reset to 0 on every bind.
     */
    public int playState = 0;

    public FeedItem item;
    public int index;
    public String cacheKey;
    public DrawBinding.BindingViewHolder bindingHolder;
    public int position3;
    public Animation rotateAnim;

    public Evaluator evaluator = new Evaluator();

    public long lastClickTime = 0L;

    public AdItem shownAd;

    /**
     * Resets per-bind state, then fills the view fields by id; the id decides what a field holds,
     * for example pauseIcon gets the comment icon view.
     */
    @Override
    public void onInitView(FeedItem data, int position, @NonNull View parent) {
        // Clearing these before the lookups means a reused holder starts each bind with no click
        // time, not active and not hidden.
        playState = 0;
        position3 = position;
        lastClickTime = 0L;
        item = data;
        active = false;
        isHidden = false;
        errorView = parent.findViewById(R.id.ttdp_draw_item_error);
        playerView = parent.findViewById(R.id.ttdp_draw_item_player);
        controlLayout = parent.findViewById(R.id.ttdp_draw_item_control_layout);
        lineBar = parent.findViewById(R.id.ttdp_draw_item_line_bar);
        playIcon = parent.findViewById(R.id.ttdp_draw_item_play);
        coverView = parent.findViewById(R.id.ttdp_draw_item_cover);
        avatarImage = parent.findViewById(R.id.ttdp_draw_item_avatar);
        userNameText = parent.findViewById(R.id.ttdp_draw_item_name);
        pauseIcon = parent.findViewById(R.id.ttdp_draw_item_comment_icon);
        authorView = parent.findViewById(R.id.ttdp_draw_item_comment);
        coverImage = parent.findViewById(R.id.ttdp_draw_item_share_icon);
        commentCountText = parent.findViewById(R.id.ttdp_draw_item_share);
        likeButton = parent.findViewById(R.id.ttdp_draw_item_like_button);
        shareCountText = parent.findViewById(R.id.ttdp_draw_item_like);
        likeCountText = parent.findViewById(R.id.ttdp_draw_item_desc);
        contentView = parent.findViewById(R.id.ttdp_draw_copy_link);
        seekLayout = parent.findViewById(R.id.ttdp_draw_item_seek_layout);
        musicLayout = parent.findViewById(R.id.ttdp_draw_item_music_layout);
        marqueeView = parent.findViewById(R.id.ttdp_draw_item_music_name);
        footerBar = parent.findViewById(R.id.ttdp_draw_item_music_name_layout);
        authorNameText = parent.findViewById(R.id.ttdp_draw_item_ringtone);
        itemData = parent.findViewById(R.id.ttdp_draw_item_ringtone_icon);
        ringtoneView = parent.findViewById(R.id.ttdp_draw_item_ringtone_title);
        likeAnimLayout = parent.findViewById(R.id.ttdp_draw_item_like_anim_layout);
        actionBar = parent.findViewById(R.id.ttdp_search_layout);
        nicknameView = parent.findViewById(R.id.ttdp_search_words);
        adContainer = parent.findViewById(R.id.ttdp_draw_item_ad_interstitial);
        actionContainer = parent.findViewById(R.id.ttdp_top_left_container);
        loadingIcon = parent.findViewById(R.id.ttdp_enter_live_icon);

        // The seek bar style comes from draw params only when the host gave them; otherwise the
        // layout's style stays.
        if (drawParams != null) {
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging the bar sets both seeking and touch tracking, which the progress code
                // reads.
                DrawItemHolder.setSeeking(DrawItemHolder.this, true);
                DrawItemHolder.setTrackingTouch(DrawItemHolder.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the flags are cleared and progress updates resumed before the player
                // is touched, so the new position is not overwritten by a pending update.
                DrawItemHolder.setSeeking(DrawItemHolder.this, false);
                DrawItemHolder.setTrackingTouch(DrawItemHolder.this, false);
                DrawItemHolder.resumeProgressUpdate(DrawItemHolder.this, true);
                DrawItemHolder.notifySeekFinished(DrawItemHolder.this, true);
                if (DrawItemHolder.isPlaying(DrawItemHolder.this)) {
                    // Only a playing video is paused and then handed the bar's progress through
                    // the player view's a().
                    DrawItemHolder.pausePlayback(DrawItemHolder.this);
                    DrawItemHolder.getPlayerView(DrawItemHolder.this).a(seekBar.getProgress());
                }
                // The buffered percentage decides whether the chosen position needs more data.
                float progress = DrawItemHolder.getPlayerView(DrawItemHolder.this).getBufferedPercentage();
                // Seeking past the buffered part needs a connection; tell the user when there is none
                if (seekBar.getProgress() > progress / 100 * seekBar.getMax()) {
                    // Example: bar max 1000 and 40% buffered gives a limit of 400; dropping at 600
                    // with no active connection shows the tip, dropping at 300 shows nothing.
                    if (!NetworkUtils.hasActiveConnection(AppContextHolder.getAppContext())) {
                        ToastHelper.showText(AppContextHolder.getAppContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
                    }
                }
            }
        });
    }

    /**
     * Returns the layout resource id, boxed as an Object, for the base class to inflate.
     */
    @Override
    public Object createItemView() {
        return R.layout.ttdp_item_draw_video;
    }

    /**
     * Created on first use and reused: a 300 ms fade from opaque to transparent whose fill-after
     * keeps the view transparent when it ends.
     */
    public final Animation getFadeAnimation() {
        if (fadeAnim == null) {
            fadeAnim = new AlphaAnimation(1.0f, 0.0f);
            fadeAnim.setFillAfter(true);
            fadeAnim.setDuration(300);
        }
        return fadeAnim;
    }

    /**
     * Attaches the ad view only when every guard passes; any failed guard leaves the container as
     * it is.
     */
    public final void attachAdView() {
        if (adItem == null) return;

        // A container that already has a child is left alone, so the ad is attached at most once
        // per bind until onClose empties it.
        if (adContainer == null || adContainer.getChildCount() != 0) {
            return;
        }

        if (item.isDeleted() || adItem.getLoader() == null) {
            return;
        }
        // The loader id must equal the bound item's id, so an ad loaded for another item is not
        // attached here.
        if (adItem.getLoader().getLoaderId() != item.getId()) {
            return;
        }
        // An ad still loading is skipped; a later call can attach it.
        if (adItem.getLoader().isLoading()) {
            return;
        }

        View adView = adItem.getAdView();
        // A view that already has a parent cannot be added again; addView would throw
        // IllegalStateException.
        if (adView == null || adView.getParent() != null) {
            return;
        }

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    /**
     * Checks the bar's position against the configured share and starts auto-play once; after
     * isAutoPlay is set, calls return at once until onClose clears it.
     */
    public final void checkAutoPlay(boolean isAutoPlay) {
        if (this.isAutoPlay) {
            return;
        }
        if (playerView == null) {
            return;
        }
        int percent = NewsConfig.getInstance().getAutoPlayPercent();
        // A configured share of zero or less turns the feature off.
        if (percent <= 0) {
            return;
        }

        long duration = playerView != null ? playerView.getDuration() : 0L;
        long current = this.seekLayout.getProgress();
        // Example: duration 20000 and bar progress 15000 give 75, which passes a setting of 70; a
        // zero duration gives 0, which never passes a positive setting.
        long ratio = duration != 0L ? current * 100L / duration : 0L;
        if (ratio >= NewsConfig.getInstance().getAutoPlayPercent()) {
            this.isAutoPlay = true;
            autoPlayIfReady();
        }
    }

    /**
     * Hiding also hides the play icon, but showing restores only the control layout, so the play
     * icon stays as it was.
     */
    public final void setControlsHidden(boolean isHidden) {
        if (isHidden) {
            controlLayout.setVisibility(View.GONE);
            playIcon.setVisibility(View.GONE);
        } else {
            controlLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClose() {
        // The base close runs first, then the player is reset before the shown ad is released.
        super.onClose();
        resetPlayer();
        if (shownAd != null) {
            shownAd.release();
        }
        // Clearing isAutoPlay lets checkAutoPlay fire again on the next bind.
        isAutoPlay = false;
        isCommentShown = false;
        isFavorite = false;
        // Emptying the container lets the child-count guard in attachAdView pass on the next bind.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    /**
     * Created on first use and reused: a 150 ms scale from 1.5 to 1.0 around the view's center
     * (relative-to-self pivots at 0.5), speeding up toward the end.
     */
    public final Animation getRotateAnimation() {
        if (rotateAnim == null) {
            rotateAnim = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim.setFillAfter(true);
            rotateAnim.setDuration(150);
            rotateAnim.setInterpolator(new AccelerateInterpolator());
        }

        return rotateAnim;
    }

    /**
     * Builds a map of item details and the current position and sends it to the host listener, the
     * binding, one luck listener and finally notifyVideoPause.
     */
    public final void reportVideoPause() {
        String level;
        // The evaluator runs before the level label is built; with no evaluator the level is "".
        if (evaluator != null) {
            evaluator.evaluate(item, feedType, index);
            level = EventLogger.levelLabel(feedType, index);
        } else {
            level = "";
        }
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 152), this.item.getId());
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 91), level);
        // Position is 0 when there is no player view.
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 19), playerView != null ? playerView.getCurrentPosition() : 0L);
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 35), item.getAuthorName());
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 94), item.getShareCount());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 31), item.getLikeCount());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 149), item.getCommentCount());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 100), item.getPlayDuration());
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 237), item.isCommentAllowed());

        // The author's user id is added only when the item has an author.
        if (item.getAuthor() != null) {
            extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 2), item.getAuthor().getUserId());
        }
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 58), item.getCategory());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 136), item.getVideoUrl());

        // The host listener gets the map and it is logged only when draw params and their listener
        // exist.
        if (drawParams != null && drawParams.mListener != null && item != null) {
            drawParams.mListener.onDPVideoPause(extraValue);
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 94), StringDecoder.decodeBytes(new byte[]{}, 60) + extraValue.toString());
        }

        // The binding is told of the pause only when the holder and its binding exist.
        if (bindingHolder != null && bindingHolder.getBinding() != null) {
            bindingHolder.getBinding().onVideoPause(item);
        }
        // Feed types 1 and 11 report to the state listener, all others to the reward listener
        IDPLuckListener listener;
        if (feedType != 1 && feedType != 11) {
            listener = LuckViewProvider.rewardListener;
        } else {
            listener = LuckViewProvider.stateListener;
        }
        if (listener != null) {
            listener.onDPVideoPause(extraValue);
        }

        // Runs after every listener has had the pause map.
        notifyVideoPause();
    }
}
