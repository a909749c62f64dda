/*
 * Binds one feed entry into a video page holder and clears it again when the holder is recycled.
 * bindData first resets all per-item state. It then fills counters, text and images, wires the
 * click, like, retry and search listeners, and points the player at the item's URL. onRecycled
 * later detaches the player listener, releases the ad objects and drops image drawables.
 * openAuthorPage and reportVideoPlay are shared helpers that forward item details to the host's
 * draw, page and luck listeners as maps. attachVideoListener relays ad playback to a cached ad
 * listener, and loadVideoInfo fetches a payload-backed item, showing the error view when the reply
 * does not match.
 */
package app.draw.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPBrowserActivity;
import com.bytedance.sdk.dp.act.DPSearchActivity;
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

import app.profile.model.FeedItem;
import app.profile.model.VideoInfo;
import app.text.decrypt.StringDecrypt;
import app.like.touch.LikeButtonListener;
import app.pager.adapter.MultiClickListener;
import app.trace.dispatch.TraceDispatcher;
import app.sdk.init.AppContextHolder;
import app.cache.util.DebugLog;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.StringUtils;
import app.cache.util.TextHelper;
import app.cache.util.ToastHelper;
import app.track.event.EventLogger;
import app.settings.DrawSettings;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.event.center.EventCenter;
import app.analytics.params.EventBuilder;
import ad.cache.AdItem;
import ad.cache.ReportEvent;

import java.util.HashMap;
import java.util.Map;
import android.app.Activity;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.act.DPAuthorActivity;
import app.cache.util.AdLogger;
import app.config7.AppConfig2;
import app.sdk.init.LuckViewProvider;
import app.track.event.EventLabels;
import androidx.annotation.Nullable;
import com.bytedance.sdk.dp.IDPAdListener;
import app.net.response.DataResponse;
import app.profile.model.LazyJsonItem;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
/**
 * Holds every view of one feed page plus the state of the item currently bound. Fields are public
 * and are reached both directly and through static accessors such as getItem(this), which the
 * anonymous listeners below use instead of capturing fields.
 */
public class AdapterFactory extends AppInfo<FeedItem> {
    public FrameLayout mContentView;
    public TextView tvFavorite;
    public ImageView ivPlay;
    public ImageView ivComment;
    public ImageView ivRingtone;
    public TextView tvFeedSearchContent;
    public DPDrawCoverView coverView;
    public TextView tvRingtone;
    public ImageView ivShare;
    public DPCircleImage ivAvatar;
    /**
     * Set to null at the start of every bind, together with boundItem.
     */
    public AdItem adItem;
    public DPErrorView loadingView;
    /**
     * The entry of the latest bind, assigned in bindData before any view is filled.
     * reportVideoPlay and loadVideoInfo read it to build their maps and requests.
     */
    public FeedItem item;
    public TextView tvForwardNum;
    public Animation iconAnimation;
    public ImageView ivGuide;
    public DPDrawSeekLayout rlSeekbar;
    public TextView tvCollect;
    public DPMarqueeView musicMarqueeLayout;
    public DPDrawLineBar lineBar;
    public View copyView;
    public LinearLayout rlFeedSearch;
    public DPPlayerView playerView;
    public LinearLayout searchContainer;
    public DPLikeButton likeButton;
    public DPDrawRingtoneView ringtoneView;
    public Animation showAnimation;
    /**
     * Ad object whose playback events attachVideoListener relays. bindData nulls it without
     * releasing it; onRecycled releases it and then nulls it.
     */
    public AdItem boundItem;
    public TextView tvCommentNum;
    public RelativeLayout bottomLayout;
    public TextView authorTv;
    public DPLikeAnimLayout likeAnimLayout;
    public DPMusicLayout musicLayout;
    /**
     * Index passed to bindData. Combined with scene, it yields the category, group id and request
     * id sent with click and search events.
     */
    public int position;
    public LinearLayout musicBar;
    /**
     * Selects behaviour in several places. 2 makes openAuthorPage finish the current Activity, and
     * 1 or 11 route play events to the state luck listener. Only 0 lets a non-zero guide mode
     * register eventReceiver.
     */
    public int feedType = 0;
    public int playState = 0;
    /**
     * Volatile, so a write from one thread is seen by readers on another. It is reset to false on
     * every bind, and while it is false the like-animation handler a() returns at once.
     */
    public volatile boolean active = false;
    public volatile boolean isAttached = false;
    public boolean isHidden = false;
    public boolean isFullscreen = false;
    /**
     * Reset and re-scoped with scene, cacheKey and extraParams at the start of each bind, so
     * exposure state from one item never carries into the next.
     */
    public ExposureTracker exposureTracker = new ExposureTracker();
    /**
     * Both this and imageQuality are restored to these defaults on every bind.
     */
    public long lastClickTime = 0L;
    public long imageQuality = -1L;
    public boolean isDestroyed = false;
    public boolean isAutoPlay = false;
    public boolean isCommentShown = false;
    public boolean isFavorite = false;
    public boolean isAutoPlay2 = false;
    public String scene;
    public String cacheKey;
    public int index;
    /**
     * Optional. When it is null, reportVideoPlay falls back to fixed tag and page-type strings and
     * a duration of zero.
     */
    public AdUnit.BindingViewHolder pageCallback;
    /**
     * Host configuration. When it is null, openAuthorPage passes a null ad code, scene and
     * listener with a 64.0F top padding, and the search bar falls back to its default margins.
     */
    public DPWidgetDrawParams drawParams;
    public ReportEvent videoInfo;
    /**
     * Passed unchanged to the exposure tracker and to the author activity.
     */
    public Map<String, Object> extraParams;

    /**
     * Rebinds this holder to feedItem at index i. Flags are cleared first, then each view is
     * filled and its listeners replaced, the player gets a URL, and refreshViews then afterBind
     * run last, once everything else is set. When prevPaused is true, playerView.iLILL1Lill() runs
     * before any reset. rootView supplies the context for image loading and the anchor for the
     * long-press helper.
     */
    @Override
    public void bindData(boolean prevPaused, FeedItem feedItem, int i, @NonNull View rootView) {
        // Registers traceListener with the shared dispatcher each time the holder is bound.
        TraceDispatcher.getInstance().register(traceListener);
        if (prevPaused) {
            this.playerView.iLILL1Lill();
        }
        // Every per-item flag returns to its default before views are touched, because until now
        // the holder still carries the previous item's values.
        this.playState = 0;
        this.position = i;
        lastClickTime = 0L;
        imageQuality = -1L;
        exposureTracker.reset();
        exposureTracker.setScene(scene, cacheKey, extraParams);
        this.item = feedItem;
        this.active = false;
        isHidden = false;
        boundItem = null;
        adItem = null;
        isAutoPlay = false;
        isCommentShown = false;
        isFavorite = false;
        // Cover sizing from the video's width and height happens only when video metadata exists.
        if (item.getVideo() != null) {
            this.coverView.iLILL1Lill(item.getVideo().getWidth(), item.getVideo().getHeight());
        }
        // Hides the loading view and stops running animations on the play icon and cover, so a
        // half-finished animation from the previous item cannot appear over the new one.
        this.loadingView.ILLlLIllLl1l(false);
        this.ivPlay.clearAnimation();
        this.coverView.clearAnimation();
        this.ivPlay.setVisibility(View.GONE);
        this.coverView.setVisibility(View.VISIBLE);
        this.lineBar.il1lIill();
        this.musicLayout.IILLlIl();
        this.musicMarqueeLayout.IILLlIl();
        // The music layout follows the global music switch alone, while the music bar also needs a
        // live item. For example, a non-live item with music enabled shows the layout but hides
        // the bar.
        this.musicLayout.setVisibility(DrawSettings.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        this.musicBar.setVisibility(feedItem.isLive() && DrawSettings.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        // The ringtone text, icon and ringtone view all follow isAuthorVisible(), and the text and
        // icon share one click listener.
        this.tvRingtone.setVisibility(isAuthorVisible() ? View.VISIBLE : View.GONE);
        this.tvRingtone.setOnClickListener(ringtoneClickListener);
        this.ivRingtone.setVisibility(isAuthorVisible() ? View.VISIBLE : View.GONE);
        this.ivRingtone.setOnClickListener(ringtoneClickListener);
        this.ringtoneView.iLILL1Lill(isAuthorVisible());
        this.ringtoneView.setTextSize(DrawSettings.getInstance().getRingtoneTextSize());
        // The ringtone title is read only when the ringtone object exists, which avoids a null
        // dereference for items without one.
        if (isAuthorVisible() && item.getRingtone() != null) {
            this.ringtoneView.setTitle(feedItem.getRingtone().getTitle());
        }
        // Tracks the click when canTrack allows it. It opens the ringtone link in the browser
        // activity only under the same check and only if the item has a ringtone.
        this.ringtoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdapterFactory.canTrack(AdapterFactory.this)) {
                    AdapterFactory.getTracker(AdapterFactory.this).onRingtoneClick(AdapterFactory.getItem(AdapterFactory.this));
                }
                if (AdapterFactory.canTrack(AdapterFactory.this) && AdapterFactory.getItem(AdapterFactory.this).getRingtone() != null) {
                    DPBrowserActivity.iLIllLLlilL(AdapterFactory.getItem(AdapterFactory.this).getRingtone().getLinkUrl());
                }
            }
        });
        initHandlers();
        // The content view may be absent. When it has no layout params yet, fresh wrap-content
        // params are created before the width is overwritten.
        if (mContentView != null) {
            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Width is two thirds of the screen width; for example, a 1080 px screen gives 1080 *
            // 2 / 3 = 720 px. Multiplying before dividing keeps integer math exact, where 1080 / 3
            // * 2 would also work but 1000 / 3 * 2 would lose a pixel.
            layoutParams.width = ScreenUtils2.getScreenWidth(mContentView.getContext()) * 2 / 3;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContentView.setLayoutParams(layoutParams);
        }
        this.bottomLayout.setVisibility(View.VISIBLE);
        // The seek bar is shown and accepts seeking only when duration exceeds 15. Its max is
        // duration × 1000, the scale in which progress from getCurrentPosition is given; a
        // duration of 20 gives a max of 20000.
        this.rlSeekbar.setVisibility(feedItem.getDuration() > 15 ? View.VISIBLE : View.GONE);
        this.rlSeekbar.setSeekEnabled(feedItem.getDuration() > 15);
        this.rlSeekbar.il1lIill(false);
        this.rlSeekbar.setMax(feedItem.getDuration() * 1000);
        this.rlSeekbar.setProgress((int) this.playerView.getCurrentPosition());
        // The author label is updated only when an author exists; the name is placed into a format
        // template from StringDecrypt.
        if (feedItem.getAuthor() != null) {
            this.authorTv.setText(StringUtils.format(StringDecrypt.decrypt2(new byte[]{}, 221), feedItem.getAuthor().getName()));
        }
        this.authorTv.setTextSize(DrawSettings.getInstance().getAuthorTextSize());
        // A comment or share count of zero or less shows a placeholder string resource instead of
        // a number. Like, comment and share counts all go through formatCount with 2.
        if (feedItem.getCommentCount() > 0) {
            this.tvCommentNum.setText(TextHelper.formatCount(feedItem.getCommentCount(), 2));
        } else {
            this.tvCommentNum.setText(R.string.ttdp_str_comment_tag1);
        }
        if (feedItem.getShareCount() > 0) {
            this.tvForwardNum.setText(TextHelper.formatCount(feedItem.getShareCount(), 2));
        } else {
            this.tvForwardNum.setText(R.string.ttdp_str_share_tag1);
        }
        this.tvFavorite.setText(TextHelper.formatCount(feedItem.getLikeCount(), 2));
        // The play count is shown as a plain string, and the view is hidden when its resulting
        // text is empty.
        this.tvCollect.setText(String.valueOf(feedItem.getPlayCount()));
        this.tvCollect.setTextSize(DrawSettings.getInstance().getTitleTextSize());
        this.tvCollect.setVisibility(TextUtils.isEmpty(this.tvCollect.getText().toString()) ? View.GONE : View.VISIBLE);
        this.musicMarqueeLayout.setTextSize(DrawSettings.getInstance().getMusicTextSize());
        // Only live items fill the marquee. A name already starting with the decrypted prefix is
        // shown as is; any other name is wrapped in a format template. The marquee is then started
        // with ILLl111IL(). getMusic() is used unchecked here, so live items must carry music.
        if (feedItem.isLive()) {
            if (feedItem.getMusic().getName() != null && feedItem.getMusic().getName().startsWith(StringDecrypt.decrypt2(new byte[]{}, 93))) {
                this.musicMarqueeLayout.setText(feedItem.getMusic().getName());
            } else {
                this.musicMarqueeLayout.setText(StringUtils.format(StringDecrypt.decrypt2(new byte[]{}, 112), feedItem.getMusic().getName()));
            }
            this.musicMarqueeLayout.ILLl111IL();
        }
        // Tracks the click and opens the author page. When the host listener and item exist, it
        // notifies the host with the item id and category and logs the map. It always reports the
        // click to the tracker last.
        this.authorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdapterFactory.canTrack(AdapterFactory.this)) {
                    AdapterFactory.getTracker(AdapterFactory.this).onAuthorNameClick(AdapterFactory.getItem(AdapterFactory.this));
                }
                AdapterFactory.openAuthorPage(AdapterFactory.this, view, feedItem);
                if (AdapterFactory.getDrawParams(AdapterFactory.this) != null
                        && AdapterFactory.getDrawParams(AdapterFactory.this).mListener != null
                        && AdapterFactory.getItem(AdapterFactory.this) != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 166), AdapterFactory.getItem(AdapterFactory.this).getId());
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 246), EventLogger.categoryOf(AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this)));
                    AdapterFactory.getDrawParams(AdapterFactory.this).mListener.onDPClickAuthorName(map);
                    DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 164), StringDecrypt.decrypt2(new byte[]{}, 119) + map.toString());
                }
                AdapterFactory.getTracker(AdapterFactory.this).reportAuthorNameClick(AdapterFactory.getItem(AdapterFactory.this),
                        AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this));
            }
        });
        // MultiClickListener filters taps before onValidClick runs. An empty or null share text
        // copies nothing and shows no toast.
        this.copyView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onValidClick() {
                super.onValidClick();
                String s = AdapterFactory.getItem(AdapterFactory.this).getShareText();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                TextHelper.copyText(AppContextHolder.getAppContext(), s);
                Context context = AppContextHolder.getAppContext();
                ToastHelper.showText(context, context.getResources().getString(R.string.ttdp_str_copy_success));
            }
        });
        // Same sequence as the author-name handler, but it calls onDPClickAvatar and
        // reportAvatarClick, and its map keys come from different string lookups.
        this.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdapterFactory.canTrack(AdapterFactory.this)) {
                    AdapterFactory.getTracker(AdapterFactory.this).onAvatarClick(AdapterFactory.getItem(AdapterFactory.this));
                }
                AdapterFactory.openAuthorPage(AdapterFactory.this, view, feedItem);
                if (AdapterFactory.getDrawParams(AdapterFactory.this) != null
                        && AdapterFactory.getDrawParams(AdapterFactory.this).mListener != null
                        && AdapterFactory.getItem(AdapterFactory.this) != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 189), AdapterFactory.getItem(AdapterFactory.this).getId());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 67), EventLogger.categoryOf(AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this)));
                    AdapterFactory.getDrawParams(AdapterFactory.this).mListener.onDPClickAvatar(map);
                    DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 77), StringDecoder.decodeBytes(new byte[]{}, 107) + map.toString());
                }
                AdapterFactory.getTracker(AdapterFactory.this).reportAvatarClick(AdapterFactory.getItem(AdapterFactory.this),
                        AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this));
            }
        });
        // Comment and share each attach one listener to both their count text and their icon, so
        // tapping either one behaves the same.
        this.tvCommentNum.setOnClickListener(commentClickListener);
        this.ivComment.setOnClickListener(commentClickListener);
        this.tvForwardNum.setOnClickListener(shareClickListener);
        this.ivShare.setOnClickListener(shareClickListener);
        // likeButton.il1IilL() runs before the new listener is set; onRecycled calls the same
        // method.
        this.likeButton.il1IilL();
        // Both directions first call onLikeClicked, then reportLike with false for a like and true
        // for an unlike.
        this.likeButton.setOnLikeListener(new LikeButtonListener() {
            @Override
            public void onLike(DPLikeButton button) {
                AdapterFactory.onLikeClicked(AdapterFactory.this);
                AdapterFactory.reportLike(AdapterFactory.this, false);
            }

            @Override
            public void onUnlike(DPLikeButton button) {
                AdapterFactory.onLikeClicked(AdapterFactory.this);
                AdapterFactory.reportLike(AdapterFactory.this, true);
            }
        });
        this.tvFavorite.setOnClickListener(likeClickListener);
        // The liked state comes from the item or the local LikeCache, so a like recorded locally
        // still shows when the item data says not liked.
        if (item.isLiked() || LikeCache.isLiked(item.getId())) {
            this.likeButton.setLiked(true);
        } else {
            this.likeButton.setLiked(false);
        }
        // z gates the like views and showAuthor gates the share views. showFollow gates the
        // comment views and is false whenever isAuthorVisible() is true, even with comments
        // enabled.
        boolean z = DrawSettings.getInstance().isLikeEnabled();
        boolean showAuthor = DrawSettings.getInstance().isShareEnabled();
        boolean showFollow = DrawSettings.getInstance().isCommentEnabled() && !isAuthorVisible();
        // With likes on, the comment icon, and the ringtone icon when shown, get a 14 dp top
        // margin below the like button. With likes off, both margins drop to 0, so the column
        // closes up.
        if (z) {
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) this.ivComment.getLayoutParams();
            layoutParams2.topMargin = ScreenUtils2.dp2px(14.0F);
            this.ivComment.setLayoutParams(layoutParams2);
            if (isAuthorVisible()) {
                ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) this.ivRingtone.getLayoutParams();
                layoutParams3.topMargin = ScreenUtils2.dp2px(14.0F);
                this.ivRingtone.setLayoutParams(layoutParams3);
            }
            this.tvFavorite.setVisibility(View.VISIBLE);
            this.likeButton.setVisibility(View.VISIBLE);
            this.likeAnimLayout.setCanShowLikeAnim(true);
        } else {
            ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) this.ivComment.getLayoutParams();
            layoutParams4.topMargin = 0;
            this.ivComment.setLayoutParams(layoutParams4);
            if (isAuthorVisible()) {
                ViewGroup.MarginLayoutParams layoutParams5 = (ViewGroup.MarginLayoutParams) this.ivRingtone.getLayoutParams();
                layoutParams5.topMargin = 0;
                this.ivRingtone.setLayoutParams(layoutParams5);
            }
            this.tvFavorite.setVisibility(View.GONE);
            this.likeButton.setVisibility(View.GONE);
            this.likeAnimLayout.setCanShowLikeAnim(false);
        }
        if (showFollow) {
            this.tvCommentNum.setVisibility(View.VISIBLE);
            this.ivComment.setVisibility(View.VISIBLE);
        } else {
            this.tvCommentNum.setVisibility(View.GONE);
            this.ivComment.setVisibility(View.GONE);
        }
        if (showAuthor) {
            this.tvForwardNum.setVisibility(View.VISIBLE);
            this.ivShare.setVisibility(View.VISIBLE);
        } else {
            this.tvForwardNum.setVisibility(View.GONE);
            this.ivShare.setVisibility(View.GONE);
        }
        // The cover is decoded in RGB_565. When the video has a positive width and height, it is
        // downscaled to half on each side and blurred; for example, 720×1280 loads at 360×640.
        // Missing or zero sizes load it without resize or blur.
        ImageRequest helpViewSize = ImageLoader.with(rootView.getContext()).load(feedItem.getCover());
        helpViewSize.placeholder(StringDecoder.decodeBytes(new byte[]{}, 120));
        helpViewSize.config(Bitmap.Config.RGB_565);
        VideoInfo video = item.getVideo();
        if (video != null && video.getWidth() > 0 && video.getHeight() > 0) {
            helpViewSize.resize(video.getWidth() / 2, video.getHeight() / 2);
            helpViewSize.blur();
        }
        helpViewSize.into(this.coverView);
        // url stays null when there is no author; the request still runs, with ttdp_head set as
        // its error image.
        String url = null;
        if (feedItem.getAuthor() != null) {
            url = feedItem.getAuthor().getAvatarUrl();
        }
        ImageRequest load = ImageLoader.with(rootView.getContext()).load(url);
        load.placeholder(StringDecoder.decodeBytes(new byte[]{}, 189));
        load.config(Bitmap.Config.RGB_565);
        load.resize(ScreenUtils2.dp2px(24.5F), ScreenUtils2.dp2px(24.5F));
        load.error(R.drawable.ttdp_head);
        load.circle();
        load.into(this.ivAvatar);
        // The music icon loads the music cover for live items and the author avatar otherwise,
        // circled at 13.5 dp with its own default error image.
        String url2 = feedItem.isLive() ? feedItem.getMusic().getUrl() : url;
        ImageRequest load2 = ImageLoader.with(rootView.getContext()).load(url2);
        load2.placeholder(StringDecoder.decodeBytes(new byte[]{}, 119));
        load2.error(R.drawable.ttdp_music_avatar_default);
        load2.resize(ScreenUtils2.dp2px(13.5F), ScreenUtils2.dp2px(13.5F));
        load2.config(Bitmap.Config.RGB_565);
        load2.circle();
        load2.into(this.musicLayout.getIconView());
        // likeAnimLayout.iLILL1Lill() runs before its listener is replaced; onRecycled calls the
        // same method.
        this.likeAnimLayout.iLILL1Lill();
        this.likeAnimLayout.setListener(new DPLikeAnimLayout.ILLlLIllLl1l() {
            @Override
            public void a() {
                // a() does nothing unless this holder is active. It calls the player's
                // I1ll1lIi11Ill() before checking h().
                if (!AdapterFactory.isActive(AdapterFactory.this)) {
                    return;
                }
                AdapterFactory.getPlayerView(AdapterFactory.this).I1ll1lIi11Ill();
                AdapterFactory.getPlayIcon(AdapterFactory.this).clearAnimation();
                // When h() is true, the play icon is hidden and the music visuals take one set of
                // calls. Otherwise the play icon is shown with its animation and the opposite
                // calls are made. The marquee is touched only for live items.
                if (AdapterFactory.getPlayerView(AdapterFactory.this).h()) {
                    AdapterFactory.getPlayIcon(AdapterFactory.this).setVisibility(View.GONE);
                    if (AdapterFactory.getItem(AdapterFactory.this).isLive()) {
                        AdapterFactory.getMusicMarquee(AdapterFactory.this).ILLl111IL();
                    }
                    AdapterFactory.getMusicLayout(AdapterFactory.this).iLILL1Lill();
                } else {
                    AdapterFactory.getPlayIcon(AdapterFactory.this).setVisibility(View.VISIBLE);
                    AdapterFactory.getPlayIcon(AdapterFactory.this).startAnimation(AdapterFactory.getPlayIconAnimation(AdapterFactory.this));
                    if (AdapterFactory.getItem(AdapterFactory.this).isLive()) {
                        AdapterFactory.getMusicMarquee(AdapterFactory.this).ILLlLIllLl1l();
                    }
                    AdapterFactory.getMusicLayout(AdapterFactory.this).il1lIill();
                }
            }

            @Override
            public void b() {
                // b() clicks the like button only when likes are enabled and the item is not liked
                // in either the item or LikeCache, so it can never turn a like off.
                if (DrawSettings.getInstance().isLikeEnabled() && !AdapterFactory.getItem(AdapterFactory.this).isLiked()
                        && !LikeCache.isLiked(AdapterFactory.getItem(AdapterFactory.this).getId())
                        && AdapterFactory.getLikeButton(AdapterFactory.this) != null) {
                    AdapterFactory.getLikeButton(AdapterFactory.this).performClick();
                }
            }

            @Override
            public void c() {
                // c() hands rootView and the current item to the long-press helper.
                AdapterFactory.getLongPressHelper(AdapterFactory.this).show(rootView, AdapterFactory.getItem(AdapterFactory.this));
            }
        });
        this.loadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context appContext = AppContextHolder.getAppContext();
                // A slow or absent network stops the retry with a toast and leaves the player
                // untouched.
                if (!NetworkUtils.isFastNetwork(appContext)) {
                    ToastHelper.showText(appContext, appContext.getString(R.string.ttdp_str_no_network_tip));
                    return;
                }
                // The player is reset with garteVia() before the URL is set again. A play URL is
                // preferred over the video object, the same choice the initial bind makes below.
                AdapterFactory.getPlayerView(AdapterFactory.this).garteVia();
                if (feedItem.getPlayUrl() != null) {
                    AdapterFactory.getPlayerView(AdapterFactory.this).setUrl(feedItem.getPlayUrl());
                } else {
                    AdapterFactory.getPlayerView(AdapterFactory.this).setUrl(feedItem.getVideo());
                }
                AdapterFactory.startPlay(AdapterFactory.this);
            }
        });
        // The video listener is set before the URL; the URL choice matches the retry path, with
        // the play URL first and the video object otherwise.
        this.playerView.setVideoListener(videoListener);
        if (feedItem.getPlayUrl() != null) {
            this.playerView.setUrl(feedItem.getPlayUrl());
        } else {
            this.playerView.setUrl(feedItem.getVideo());
        }
        DrawSettings instance = DrawSettings.getInstance();
        // The search bar appears only when search mode is 1 and the item's search word is not
        // blank.
        boolean z2 = instance.getSearchMode() == 1 && !StringUtils.isBlank(item.getSearchWord());
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) this.searchContainer.getLayoutParams();
        int i2;
        // Left margin is the host's value when it is zero or more. Otherwise it is 16 dp if the
        // close button is hidden and 39 dp if not; for example, mSearchLayoutLeftMargin -1 with
        // mIsHideClose true gives 16 dp. Top margin keeps the layout's own value unless the host
        // gives one that is zero or more.
        int dp2px = drawParams != null && drawParams.mSearchLayoutLeftMargin >= 0 ? drawParams.mSearchLayoutLeftMargin : ScreenUtils2.dp2px(drawParams != null && drawParams.mIsHideClose ? 16.0F : 39.0F);
        if (drawParams == null || drawParams.mSearchLayoutTopMargin < 0) {
            i2 = layoutParams6.topMargin;
        } else {
            i2 = drawParams.mSearchLayoutTopMargin;
        }
        layoutParams6.leftMargin = dp2px;
        layoutParams6.topMargin = i2;
        this.searchContainer.setLayoutParams(layoutParams6);
        // Guide mode requires a non-zero guide setting, feedType 0 and a content type other than
        // 2. This expression reads drawParams without a null check. ivGuide is hidden either way,
        // and eventReceiver is registered only in that case.
        isAutoPlay2 = instance.getGuideMode() != 0 && this.feedType == 0 && this.drawParams.mDrawContentType != 2;
        this.ivGuide.setVisibility(View.GONE);
        if (isAutoPlay2) {
            EventCenter.register(eventReceiver);
        }
        if (z2) {
            this.rlFeedSearch.setVisibility(View.VISIBLE);
            this.tvFeedSearchContent.setText(this.item.getSearchWord());
            this.rlFeedSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens search with the item's title, id and search word plus the derived
                    // category, group and request ids. The same values are then sent as an event.
                    DPSearchActivity.IIILL11iIIL(AdapterFactory.getItem(AdapterFactory.this).getTitle(),
                            AdapterFactory.getSearchFrom(AdapterFactory.this),
                            EventLogger.enterFromOf(AdapterFactory.getItem(AdapterFactory.this), AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this)),
                            AdapterFactory.getItem(AdapterFactory.this).getId(),
                            AdapterFactory.getItem(AdapterFactory.this).getSearchWord(),
                            StringDecoder.decodeBytes(new byte[]{}, 157),
                            AdapterFactory.getSearchSource(AdapterFactory.this),
                            EventLogger.categoryOf(AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this)),
                            EventLogger.groupIdOf(AdapterFactory.getPosition(AdapterFactory.this)),
                            EventLogger.requestIdOf(AdapterFactory.getPosition(AdapterFactory.this)),
                            AdapterFactory.getSearchTag(AdapterFactory.this));
                    // The event is created from the search source and tag. The item id is added
                    // with add() and the rest with put(), and it is sent once per click.
                    EventBuilder il1lIill = EventBuilder.create(AdapterFactory.getSearchFrom(AdapterFactory.this), StringDecrypt.decrypt2(new byte[]{}, 232),
                            AdapterFactory.getSearchSource(AdapterFactory.this), AdapterFactory.getSearchTag(AdapterFactory.this));
                    il1lIill.add(StringDecrypt.decrypt2(new byte[]{}, 99), AdapterFactory.getItem(AdapterFactory.this).getId());
                    il1lIill.put(StringDecrypt.decrypt2(new byte[]{}, 214), AdapterFactory.getItem(AdapterFactory.this).getMusicId());
                    il1lIill.put(StringDecoder.decodeBytes(new byte[]{}, 89), EventLogger.categoryOf(AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this)));
                    il1lIill.put(StringDecrypt.decrypt2(new byte[]{}, 201), EventLogger.enterFromOf(AdapterFactory.getItem(AdapterFactory.this), AdapterFactory.getPosition(AdapterFactory.this), AdapterFactory.getScene(AdapterFactory.this)));
                    il1lIill.put(StringDecoder.decodeBytes(new byte[]{}, 26), AdapterFactory.getItem(AdapterFactory.this).getSearchWord());
                    il1lIill.put(StringDecoder.decodeBytes(new byte[]{}, 3), StringDecrypt.decrypt2(new byte[]{}, 198));
                    il1lIill.put(StringDecoder.decodeBytes(new byte[]{}, 111), EventLogger.groupIdOf(AdapterFactory.getPosition(AdapterFactory.this)));
                    il1lIill.put(StringDecoder.decodeBytes(new byte[]{}, 105), EventLogger.requestIdOf(AdapterFactory.getPosition(AdapterFactory.this)));
                    il1lIill.send();
                }
            });
        } else {
            this.rlFeedSearch.setVisibility(View.GONE);
        }
        // refreshViews and afterBind run after every listener, image request and URL is in place.
        refreshViews();
        afterBind();
    }           // 封面图
    public ImageView playIcon;           // 音乐图标
    public DPCircleImage avatarImage;             // 点赞按钮
    public DPMarqueeView marqueeView;           // 滚动标题
    public FrameLayout container;
    /**
     * Second ad reference, released and nulled in onRecycled alongside boundItem.
     */
    public AdItem cachedAd;
    public int pageIndex;
    public int position3;
    /**
     * Its evaluate() decides whether reportVideoPlay reports a play; position3 and pageIndex are
     * passed to it.
     */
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
            // Clearing the listener first stops later player events from reaching this holder
            // while it is cleared; Il11ll1Ii1() is then called on the player.
            playerView.setVideoListener(null);
            playerView.Il11ll1Ii1();
        }
        // Each ad object is released and then nulled, so a second onRecycled call skips it instead
        // of releasing it twice.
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
        // The cover is hidden and its drawable dropped, as are the avatar's and the music icon's,
        // so their bitmaps are not held while the holder waits to be rebound.
        if (coverView != null) {
            coverView.clearAnimation();
            coverView.setVisibility(View.GONE);
            coverView.setImageDrawable(null);
        }
        if (avatarImage != null) {
            avatarImage.setImageDrawable(null);
        }

        // The music layout, marquee, line bar and like-animation layout each get their own reset
        // call, each guarded against a null view.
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
        // A null view means there is no click context, so nothing happens.
        if (context == null) return;

        // Nothing happens at all unless AppConfig2 reports isRotateEnabled().
        if (!AppConfig2.getInstance().isRotateEnabled()) return;
        // feedType 为 2 时只关闭当前页面
        if (feedType == 2 && context.getContext() instanceof Activity) {
            // With feedType 2 and an Activity context, that Activity is finished instead of
            // opening a new author page.
            Activity activity = (Activity) context.getContext();
            activity.finish();  // 关闭当前Activity
            return; // 直接返回
        }

        // 否则打开作者页
        String url = feedItem.getVideoInfo().getPlayUrl();
        // The play URL of the item's video info and the host parameters go to the author activity.
        // Without drawParams, the ad code, scene and listener are null and the top padding
        // defaults to 64.0F.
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
        // tag comes from pageCallback when there is one and from a fixed string otherwise.
        if (pageCallback != null) {
            tag = pageCallback.getTag(item);
        } else {
            tag = StringDecoder.decodeBytes(new byte[]{}, 184);
        }

        String pageType;
        // pageType is the callback's source only when tag equals one specific string and a
        // callback exists; in every other case it is the same fallback string.
        if (StringDecoder.decodeBytes(new byte[]{}, 183).equals(tag)) {
            if (pageCallback != null) {
                pageType = pageCallback.getSource();
            } else {
                pageType = StringDecrypt.decrypt2(new byte[]{}, 221);
            }
        } else {
            pageType = StringDecrypt.decrypt2(new byte[]{}, 221);
        }

        // duration stays 0 without a callback.
        long duration = 0L;
        if (pageCallback != null) {
            duration = pageCallback.getDuration();
        }
        // evaluate() decides whether this play is reported at all. With commentHelper null,
        // nothing is sent.
        if (commentHelper != null && commentHelper.evaluate(item, feedType, position3, pageIndex, tag, pageType, duration)) {
            // 构建视频播放数据Map
            Map<String, Object> map = new HashMap<>();
            // One map is built and given to the draw listener and to one luck listener; the page
            // handler receives only the item.
            map.put(StringDecoder.decodeBytes(new byte[]{}, 115), item.getId());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 1), EventLabels.levelLabel(feedType, pageIndex));
            map.put(StringDecrypt.decrypt2(new byte[]{}, 216), item.getAuthorName());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 61), item.getCategory());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 75), item.getVideoUrl());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 233), item.isLive());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 114), item.getCoverUrl());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 109), item.getTitle());
            // The duration entry is present only when video info exists, so receivers must treat
            // that key as optional.
            if (item.getVideoInfo() != null) {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 156), item.getVideoInfo().getDuration());
            }
            // 点赞数
            map.put(StringDecrypt.decrypt2(new byte[]{}, 91), item.getLikeCount());
            // 评论数
            map.put(StringDecrypt.decrypt2(new byte[]{}, 196), item.getCommentCount());

            // The host's draw listener is notified only when both drawParams and its listener
            // exist, and each notification is logged with the map.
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
            // feedType 1 or 11 picks the state listener; every other value, 0 and 2 included,
            // picks the reward listener. A null listener is skipped.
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
    /**
     * Sent with the item's payload in loadVideoInfo's feed request.
     */
    public String itemId;
    public TextView timeView;
    public ImageView itemData;
    /**
     * Shown when loadVideoInfo cannot load or match the item, and hidden once a matching reply
     * arrives.
     */
    public DPErrorView errorView;
    public View contentView;

    /**
     * 为广告设置播放监听，并把播放事件转发给外部广告监听器
     */
    public final void attachVideoListener() {
        // With no ad bound, no listener is installed.
        if (boundItem == null) {
            return;
        }

        // extras are read once here and merged into every event map after the label and value
        // entries. A key in extras equal to one of those replaces it, because putAll overwrites.
        Map extras = boundItem.getExtras();
        boundItem.setVideoListener(new AdItem.AdItemVideoListener() {
            // Records that onPlayStart has fired; onPlayContinue forwards to the host only after
            // that.
            private boolean started = false;
            @Override
            public void onPlayStart() {
                started = true;
                // Start reports to EventReporter, and to the host listener, only while the
                // holder's state equals the target state. The map is still built when the states
                // differ.
                if (AdapterFactory.getHolder(AdapterFactory.this) != null
                        && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                    EventReporter.getInstance().reportError(AdapterFactory.threadPriority(AdapterFactory.this));
                }
                if (AdCacheManager.getInstance().listenerCache != null && AdapterFactory.threadPriority(AdapterFactory.this) != null){
                    Map<String,Object> map = new HashMap<>();


                    map.put(StringDecrypt.decrypt2(new byte[]{}, 151),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 207),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    // The host listener is looked up by the level of the same object whose label
                    // fills the map.
                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                    if (idpAdListener != null && AdapterFactory.getHolder(AdapterFactory.this) != null
                            && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                        idpAdListener.onDPAdPlayStart(map);
                    }
                }
            }

            @Override
            public void onPlayPause() {
                // Pause reports cancel and forwards to the host without the holder-state check the
                // other events use.
                EventReporter.getInstance().reportCancel(AdapterFactory.threadPriority(AdapterFactory.this));
                if (AdCacheManager.getInstance().listenerCache != null && AdapterFactory.threadPriority(AdapterFactory.this) != null){
                    Map<String,Object> map = new HashMap<>();
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 42),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 77),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                    if (idpAdListener != null){
                        idpAdListener.onDPAdPlayPause(map);
                    }
                }
            }

            @Override
            public void onPlayContinue() {
                if (AdapterFactory.getHolder(AdapterFactory.this) != null
                        && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                    // Continue is reported to EventReporter through reportPause, and only while
                    // the holder matches the target state.
                    EventReporter.getInstance().reportPause(AdapterFactory.threadPriority(AdapterFactory.this));
                }
                if (AdCacheManager.getInstance().listenerCache != null && started){
                    if (AdapterFactory.threadPriority(AdapterFactory.this) != null) {
                        Map<String,Object> map = new HashMap<>();
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 63),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 17),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                        if (extras != null) {
                            map.putAll(extras);
                        }

                        IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                        if (idpAdListener != null && AdapterFactory.getHolder(AdapterFactory.this) != null
                                && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                            idpAdListener.onDPAdPlayContinue(map);
                        }
                    }
                }
            }

            @Override
            public void onPlayComplete() {
                if (AdapterFactory.getHolder(AdapterFactory.this) != null
                        && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                    // Completion is reported to EventReporter through reportOpen, with the same
                    // holder-state check applied before the host is called.
                    EventReporter.getInstance().reportOpen(AdapterFactory.threadPriority(AdapterFactory.this));
                }
                if (AdCacheManager.getInstance().listenerCache != null && AdapterFactory.threadPriority(AdapterFactory.this) != null){
                    Map<String,Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 46),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 110),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                    if (idpAdListener != null && AdapterFactory.getHolder(AdapterFactory.this) != null
                            && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                        idpAdListener.onDPAdPlayComplete(map);
                    }
                }
            }

            // Progress, buffer, error and prepare events are ignored.
            @Override
            public void onProgressUpdate(long position, long duration) {

            }

            @Override
            public void onBufferUpdate(int position, int duration) {

            }

            @Override
            public void onError() {
            }

            @Override
            public void onPrepare() {

            }
        });
    }

    /**
     * 加载短剧信息，成功后设置播放地址，失败时展示错误页
     */
    public final void loadVideoInfo() {
        // Without an item or payload, no request is made; the error view is shown and the cover
        // refreshed at once.
        if (item == null || item.getPayload() == null) {
            errorView.ILLlLIllLl1l(true);
            refreshCover();
            return;
        }
        // The request carries itemId and the item's payload; both callbacks end in either a bound
        // video item or the error view.
        AppServiceFacade.getInstance().requestFeed(itemId, item.getPayload(),
                new ResultCallback<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        boolean isCorrectFeed = false;
                        try {
                            LazyJsonItem videoItem = dataResponse.getData();
                            // A reply is used only when coverIcon exists and the returned item has
                            // both a label and JSON.
                            if (AdapterFactory.coverIcon(AdapterFactory.this) != null && videoItem != null && videoItem.getLabel() != null && videoItem.getJson() != null) {
                                // It is also accepted when the current video item is absent, its
                                // label is empty, or the labels are equal. For example, a current
                                // label A with a reply label B is rejected.
                                if (AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem() == null
                                        || TextUtils.isEmpty(AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem().getLabel())
                                        || videoItem.getLabel().equals(AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem().getLabel())) {
                                    isCorrectFeed = true;
                                    AdapterFactory.coverIcon(AdapterFactory.this).setVideoItem(videoItem);
                                    // The player is reset before the new URL is set. The error
                                    // view is then hidden, the like state refreshed and the holder
                                    // told the item loaded.
                                    AdapterFactory.getPlayerView(AdapterFactory.this).garteVia();
                                    AdapterFactory.getPlayerView(AdapterFactory.this).setUrl(AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem());
                                    AdapterFactory.getErrorView(AdapterFactory.this).ILLlLIllLl1l(false);
                                    AdapterFactory.refreshLike(AdapterFactory.this);
                                    if (AdapterFactory.getHolder(AdapterFactory.this) != null) {
                                        AdapterFactory.getHolder(AdapterFactory.this).onItemLoaded(videoItem);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Any exception while handling the reply counts as a mismatch, so the
                            // error view is shown.
                            isCorrectFeed = false;
                        }
                        if (!isCorrectFeed) {
                            AdapterFactory.getErrorView(AdapterFactory.this).ILLlLIllLl1l(true);
                            AdapterFactory.showError(AdapterFactory.this);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, @Nullable DataResponse dataResponse) {
                        // Request failures show the same error state as a mismatched reply.
                        AdapterFactory.getErrorView(AdapterFactory.this).ILLlLIllLl1l(true);
                        AdapterFactory.showError(AdapterFactory.this);
                    }
                });
    }

    /**
     * 重置播放器和封面状态
     */
    public final void resetPlayer() {
        // Clears the hidden flag and calls the player's iiL11iLI1iI1L(). Animations on the play
        // icon and cover are stopped before the cover is refreshed.
        isHidden = false;
        playerView.iiL11iLI1iI1L();
        playIcon.clearAnimation();
        coverView.clearAnimation();
        refreshCover();
    }
}
