/*
 * Holds the views and per-item state for one video feed entry, and handles that entry's like taps,
 * its release from the player and its opening. Other code assigns the public fields, and the
 * static helpers reach them through whichever holder they are given. onLikeClick keeps several
 * things in step: the item's liked flag and count, the id sets in TopicRegistryFacade, the shown
 * count and the logged events. It then reports the result and notifies commentHelper. onOpen
 * brings the entry on screen, while releasePlayer undoes attachment at most once per attach,
 * guarded by isAttached.
 */
package app.content.sdk.feed.core.draw;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import app.cache.util.AppUtils;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.config.NewsConfig;
import ad.cache.AdItem;
import ad.cache.ReportEvent;
import app.content.sdk.feed.core.event.ReportBuilder;
import java.util.Map;

public class AdapterFactory extends ActivityCallback<FeedItem> {
    public TextView authorView;
    public TextView authorNameText;
    public TextView nicknameView;
    public TextView timeView;
    public TextView likeCountText;
    public TextView shareCountText;
    public TextView commentCountText;

    public ImageView playIcon;

    public FrameLayout rootLayout;

    public View contentView;
    public DPPlayerView playerView;
    public DPDrawCoverView coverView;
    public ImageView coverImage;

    public ImageView musicIcon;

    public DPErrorView errorView;

    public RelativeLayout bottomBar;
    public LinearLayout footerBar;
    public LinearLayout actionBar;

    public DPLikeAnimLayout likeAnimLayout;
    public DPLikeButton likeButton;

    public DPDrawRingtoneView ringtoneView;
    public DPDrawSeekLayout seekLayout;
    public DPDrawLineBar lineBar;
    public ImageView itemData;
    public DPMusicLayout musicLayout;
    public DPMarqueeView marqueeView;

    public Animation likeAnimation;
    public Animation fadeAnim;

    /**
     * onLikeClick and releasePlayer dereference item without a null check, so it must be bound
     * before either runs.
     */
    public FeedItem item;

    public int position;
    public AdItem adItem;
    public AdItem boundItem;
    /**
     * Holds an AdUnit.BindingViewHolder; within this class it is only read back, through
     * getBatchSizeOf.
     */
    public AdUnit.BindingViewHolder batchSize;
    /**
     * feedType, position and index are passed unchanged to commentHelper.notifyChanged at the end
     * of every like toggle.
     */
    public int feedType = 0;
    /**
     * Starts at 0; within this class only incrementPlayState changes it.
     */
    public int playState = 0;
    /**
     * Declared volatile so a write on one thread is seen by reads on another; releasePlayer tests
     * isAttached and clears it before doing anything else.
     */
    public volatile boolean active = false;
    public volatile boolean isAttached = false;

    public boolean isHidden = false;

    public boolean isFullscreen = false;
    /**
     * Created with the holder, so onLikeClick can call notifyChanged on it without a null check.
     */
    public Evaluator commentHelper = new Evaluator();
    /**
     * Starts at 0 and is only stored and read through the static helpers here.
     */
    public long lastClickTime = 0L;
    public long imageQuality = -1L;
    public boolean isDestroyed = false;
    public boolean isAutoPlay = false;
    public boolean isCommentShown = false;
    public boolean isFavorite = false;
    public boolean autoPlayPending = false;

    public String preloadKey;
    /**
     * Passed as the first argument to both logEvent and logCancelEvent in onLikeClick.
     */
    public String cacheKey;

    public int index;

    public ReportEvent videoInfo;

    public Map<String, Object> extras;

    /**
     * Each static helper below takes the holder as its first argument and does one thing: it
     * forwards to an instance method, reads a field, or assigns a field. The put helpers return
     * the value they just assigned, so a caller can use the assignment as an expression.
     */
    public static void invokeSetPlayIconVisible(AdapterFactory holder, boolean visible) {
        holder.setPlayIconVisible(visible);
    }

    public static AdItem putBoundItem(AdapterFactory holder, AdItem newItem) {
        holder.boundItem = newItem;
        return newItem;
    }

    public static void invokeAutoPlayIfReady(AdapterFactory holder) {
        holder.autoPlayIfReady();
    }

    public static FeedItem getItemOf(AdapterFactory holder) {
        return holder.item;
    }

    public static boolean isFullscreenOf(AdapterFactory holder) {
        return holder.isFullscreen;
    }

    public static DPMusicLayout getMusicLayoutOf(AdapterFactory holder) {
        return holder.musicLayout;
    }

    public static DPDrawCoverView getCoverViewOf(AdapterFactory holder) {
        return holder.coverView;
    }

    public static Animation invokeCreateExitAnimation(AdapterFactory holder) {
        return holder.createExitAnimation();
    }

    public static AdItem getBoundItemOf(AdapterFactory holder) {
        return holder.boundItem;
    }

    public static boolean putDestroyed(AdapterFactory holder, boolean destroyed) {
        holder.isDestroyed = destroyed;
        return destroyed;
    }

    public static boolean invokeCanPlay(AdapterFactory holder) {
        return holder.canPlay();
    }

    public static boolean putFavorite(AdapterFactory holder, boolean favorite) {
        holder.isFavorite = favorite;
        return favorite;
    }

    public static int getPositionOf(AdapterFactory holder) {
        return holder.position;
    }

    public static DPMarqueeView getMarqueeViewOf(AdapterFactory holder) {
        return holder.marqueeView;
    }

    public static DPErrorView getErrorViewOf(AdapterFactory holder) {
        return holder.errorView;
    }

    public static DPDrawSeekLayout getSeekLayoutOf(AdapterFactory holder) {
        return holder.seekLayout;
    }

    /**
     * Post-increment, so the value before the increment is returned; on a fresh holder the first
     * call returns 0 and leaves playState at 1.
     */
    public static int incrementPlayState(AdapterFactory holder) {
        return holder.playState++;
    }

    public static Animation invokeCreateEnterAnimation(AdapterFactory holder) {
        return holder.createEnterAnimation();
    }

    public static TextView getLikeCountTextOf(AdapterFactory holder) {
        return holder.likeCountText;
    }

    public static AdItem putAdItem(AdapterFactory holder, AdItem newItem) {
        holder.adItem = newItem;
        return newItem;
    }

    public static AdUnit.BindingViewHolder getBatchSizeOf(AdapterFactory holder) {
        return holder.batchSize;
    }

    public static boolean putActive(AdapterFactory holder, boolean newActive) {
        holder.active = newActive;
        return newActive;
    }

    public static void invokeSetControlsVisible(AdapterFactory holder, boolean visible) {
        holder.setControlsVisible(visible);
    }

    public static long putLastClickTime(AdapterFactory holder, long time) {
        holder.lastClickTime = time;
        return time;
    }

    public static void invokeRestartPlayback(AdapterFactory holder) {
        holder.restartPlayback();
    }

    public static void invokeStartPlay(AdapterFactory holder) {
        holder.startPlay();
    }

    public static ReportEvent getVideoInfoOf(AdapterFactory holder) {
        return holder.videoInfo;
    }

    public static AdItem getAdItemOf(AdapterFactory holder) {
        return holder.adItem;
    }

    public static TextView getShareCountTextOf(AdapterFactory holder) {
        return holder.shareCountText;
    }

    public static DPPlayerView getPlayerViewOf(AdapterFactory holder) {
        return holder.playerView;
    }

    public static FrameLayout getRootLayoutOf(AdapterFactory holder) {
        return holder.rootLayout;
    }

    public static int getPlayStateOf(AdapterFactory holder) {
        return holder.playState;
    }

    public static Evaluator getCommentHelperOf(AdapterFactory holder) {
        return holder.commentHelper;
    }

    public static long getLastClickTimeOf(AdapterFactory holder) {
        return holder.lastClickTime;
    }

    public static boolean putFullscreen(AdapterFactory holder, boolean fullscreen) {
        holder.isFullscreen = fullscreen;
        return fullscreen;
    }

    public static void invokeStopPlayback(AdapterFactory holder) {
        holder.stopPlayback();
    }

    public static String getCacheKeyOf(AdapterFactory holder) {
        return holder.cacheKey;
    }

    public static boolean isDestroyedOf(AdapterFactory holder) {
        return holder.isDestroyed;
    }

    public static String getPreloadKeyOf(AdapterFactory holder) {
        return holder.preloadKey;
    }

    public static void invokeShowPausedState(AdapterFactory holder) {
        holder.showPausedState();
    }

    public static void invokeOnPlayStateChanged(AdapterFactory holder, boolean value) {
        holder.onPlayStateChanged(value);
    }

    public static ImageView getPlayIconOf(AdapterFactory holder) {
        return holder.playIcon;
    }

    public static DPLikeButton getLikeButtonOf(AdapterFactory holder) {
        return holder.likeButton;
    }

    public static void invokeUpdateViews(AdapterFactory holder) {
        holder.updateViews();
    }

    public static DPDrawLineBar getLineBarOf(AdapterFactory holder) {
        return holder.lineBar;
    }

    public static boolean isActiveOf(AdapterFactory holder) {
        return holder.active;
    }

    public static boolean isHiddenOf(AdapterFactory holder) {
        return holder.isHidden;
    }

    public static boolean isFavoriteOf(AdapterFactory holder) {
        return holder.isFavorite;
    }

    public static void invokeHandleItemView(AdapterFactory holder, View view, FeedItem feedItem) {
        holder.handleItemView(view, feedItem);
    }

    public static int getIndexOf(AdapterFactory holder) {
        return holder.index;
    }

    public static void invokeOnLikeClick(AdapterFactory holder) {
        holder.onLikeClick();
    }

    public static int getFeedTypeOf(AdapterFactory holder) {
        return holder.feedType;
    }

    public static void invokeSetSeekVisible(AdapterFactory holder, boolean visible) {
        holder.setSeekVisible(visible);
    }

    public static void invokeResetViews(AdapterFactory holder) {
        holder.resetViews();
    }

    /**
     * Returns the raw Map type, so callers get no compile-time checks on key or value types.
     */
    public static Map getExtrasOf(AdapterFactory holder) {
        return holder.extras;
    }

    /**
     * 点赞 / 取消点赞
     */
    public final void onLikeClick() {
        // The like branch runs only when the item is unliked and its id is not pending. A liked
        // item or a pending id falls to the unlike branch, which makes each tap a toggle. Example:
        // an unliked item with count 10 leaves this branch liked with count 11.
        if (!item.isLiked() && !TopicRegistryFacade.isIdPending(item.getItemId())) {
            // Scheduling the id before changing the flag means the next pass through the check
            // above takes the unlike branch even if the flag were still false.
            TopicRegistryFacade.scheduleId(item.getItemId());
            item.setLiked(true);
            item.setLikeCount(item.getLikeCount() + 1);
            // The new like count is formatted by AppUtils.formatCount with 2 as its second
            // argument and written into shareCountText.
            shareCountText.setText(AppUtils.formatCount(item.getLikeCount(), 2));
            // The stale mark limits the like event to one log per id while the mark stays set; a
            // re-like with the mark still present changes state and text but logs nothing.
            if (!TopicRegistryFacade.isIdStale(item.getItemId())) {
                TopicRegistryFacade.markIdStale(item.getItemId());
                AppServiceFacade.getInstance().logEvent(cacheKey, item.getItemId(), null);
            }
        } else {
            // Unlike path: the id leaves the pending set and the count drops, so the example item
            // goes from 11 back to 10.
            TopicRegistryFacade.clearId(item.getItemId());
            item.setLiked(false);
            item.setLikeCount(item.getLikeCount() - 1);
            shareCountText.setText(AppUtils.formatCount(item.getLikeCount(), 2));
            // The cancel event is logged only when the id is not active, and removeId runs just
            // before that log call.
            if (!TopicRegistryFacade.isIdActive(item.getItemId())) {
                TopicRegistryFacade.removeId(item.getItemId());
                AppServiceFacade.getInstance().logCancelEvent(cacheKey, item.getItemId(), null);
            }
        }
        // A pending id counts as liked even when the item flag is false, so the report and the
        // notification follow the pending set as well as the flag.
        boolean isLiked = item.isLiked() || TopicRegistryFacade.isIdPending(item.getItemId());
        // The report carries the item id, the combined liked state and the current count; build()
        // is called for its effect and its result is not kept.
        ReportBuilder report = new ReportBuilder();
        report.setItemId(item.getItemId());
        report.setLiked(isLiked);
        report.setCount(item.getLikeCount());
        report.build();
        // Runs on both branches, after the count and text are updated, so listeners see the final
        // state of this tap.
        commentHelper.notifyChanged(isLiked, item, feedType, position, index);
    }

    /**
     * Does nothing unless the holder is attached and has a player view. Clearing isAttached first
     * makes repeated calls no-ops until it is set again. A destroyed holder skips the paused-state
     * display. ILLl111IL on the marquee view runs only when the item is loaded, while iLILL1Lill
     * on musicLayout runs on every release that passes the first check.
     */
    public final void releasePlayer() {
        if (isAttached && playerView != null) {
            isAttached = false;
            if (!isDestroyed) {
                showPausedState();
            }
            if (item.isLoaded()) {
                marqueeView.ILLl111IL();
            }
            musicLayout.iLILL1Lill();
        }
    }

    /**
     * The order of steps is fixed. It calls super.onOpen, then resumeOnShow, then shows timeView
     * and likeCountText only if they are bound. Autoplay starts only when NewsConfig reports a
     * preload count of 0, and hideAnimation runs only when getRemain returns 0. Both config values
     * are read again on every open.
     */
    @Override
    public void onOpen() {
        super.onOpen();
        resumeOnShow();
        if (timeView != null) {
            timeView.setVisibility(View.VISIBLE);
        }
        if (likeCountText != null) {
            likeCountText.setVisibility(View.VISIBLE);
        }
        if (NewsConfig.getInstance().getPreloadCount() == 0) {
            autoPlayIfReady();
        }
        if (NewsConfig.getInstance().getRemain() == 0) {
            hideAnimation();
        }
    }
}
