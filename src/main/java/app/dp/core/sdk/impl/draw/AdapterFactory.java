/*
 * Holds the views and state of one page in a vertical video feed for a FeedItem, and drives that
 * page's playback, layout and listener callbacks. loadRelatedVideos asks AdCacheManager for items
 * keyed on the video's play URL and keeps the first result in boundItem. autoPlayIfReady later
 * attaches that item's view only when the page callback's position matches this page and the
 * loader id matches the item id. The flags isHidden and isAttached are flipped by showPausedState
 * and startPlayback, and the bound item's render and close callbacks toggle the prepared state and
 * the player. Like and continue events are sent as maps to the draw params listener, and continue
 * events also go to the page callback and a luck listener.
 */
package app.dp.core.sdk.impl.draw;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPDrawLineBar;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;
import app.config.NewsConfig;
import app.sdk.init.AppContextHolder;
import app.sdk.init.LuckViewProvider;
import app.profile.model.FeedItem;
import app.track.event.EventLabels;
import app.cache.util.DebugLog;
import app.dp.core.sdk.impl.util.ScreenUtils;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most view fields are dereferenced without null checks in showPausedState and adjustBottomMargin,
 * so they must be set before those methods run.
 */
public class AdapterFactory extends AppInfo<FeedItem> {

    /**
     * 信息流类型
     */
    public int feedType = 0;

    public FeedItem item;
    /**
     * 当前列表中的位置
     */
    public int position3;
    /**
     * 页面下标
     */
    public int pageIndex;
    /**
     * Marked volatile so that a write on one thread is visible to reads on other threads without
     * locking.
     */
    public volatile boolean active = false;
    public volatile boolean isAttached = false;
    /**
     * Set to true by showPausedState and back to false by startPlayback.
     */
    public boolean isHidden = false;

    public Evaluator commentHelper = new Evaluator();
    public boolean isDestroyed = false;

    public boolean isAutoPlay = false;

    public DPDrawLineBar lineBar;
    //Content
    public View contentView;
    public DPPlayerView playerView;
    public ImageView playIcon;
    public DPDrawSeekLayout seekLayout;
    public RelativeLayout bottomBar;
    public DPErrorView errorView;
    public DPLikeAnimLayout likeAnimLayout;
    public LinearLayout actionContainer;
    public TextView authorView;
    public TextView nicknameView;
    public DPDrawCoverView coverView;

    public DPWidgetDrawParams drawParams;
    public Map<String, Object> extraParams;


    /**
     * Its b() is compared with position3 in autoPlayIfReady, d() supplies the view passed to
     * attachView, and c() receives onItemPlay.
     */
    public AdUnit.BindingViewHolder pageCallback;

    public ReportEvent videoInfo;
    public String cacheKey;
    /**
     * While this is non-null, loadRelatedVideos returns before sending a request, so each page
     * sends at most one request until this field is cleared.
     */
    public AdItem boundItem;


    @Override
    public void onRetry() {
        super.onRetry();
        releaseResources();
    }

    /**
     * 自动播放
     */
    public final void autoPlayIfReady() {
        // A destroyed page never attaches an item.
        if (isDestroyed) {
            return;
        }
        if (boundItem != null && pageCallback != null && pageCallback.b() == position3
                && !item.isLocked()) {
            // The loader id must equal the item id, so an item loaded for another video is not
            // attached; for example, item id 42 with loader id 7 does nothing.
            if (boundItem.getLoader() != null && boundItem.getLoader().getId() == item.getId() && !boundItem.getLoader().isLocked()) {
                prepareItem();
                // prepareItem runs before the view is attached.
                boundItem.attachView(pageCallback.d());
            }
        }
    }


    /**
     * 类型为 171 时返回 true
     */
    public final boolean isAuthorVisible() {

        return item.getItemType() == 171;

    }

    /**
     * 恢复播放
     */
    public final void resumeOnShow() {
        commentHelper.reset();
        showPausedState();
        // commentHelper is always reset and the paused state always applied, but start runs only
        // for items of type 171.
        if (isAuthorVisible()) {
            commentHelper.start(item);
        }
    }

    public final void startPlayback() {
        isHidden = false;
        isAttached = true;
        // The flags are set even when the player is null; g() and clearing the two animations
        // happen only when h() returns true.
        if (playerView != null && playerView.h()) {
            playerView.g();
            playIcon.clearAnimation();
            coverView.clearAnimation();
        }
    }

    public final void adjustBottomMargin() {
        // The offset is converted to px and clamped to the range from zero to half the screen
        // height; on a 2000 px screen, 1200 px becomes 1000 and a negative value becomes 0.
        int marginDp = AdHost.calcBottomOffset(feedType, drawParams.mBottomOffset);
        marginDp = ScreenUtils.dp2px(marginDp);
        if (marginDp < 0) {
            marginDp = 0;
        }

        marginDp = Math.min(marginDp, ScreenUtils.getScreenHeight(AppContextHolder.getAppContext()) / 2);

        // The same margin goes to the bottom bar, seek layout and line bar; each one's layout
        // params must be MarginLayoutParams or the cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomBar.getLayoutParams();
        params.bottomMargin = marginDp;
        bottomBar.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) seekLayout.getLayoutParams();
        params.bottomMargin = marginDp;
        seekLayout.setLayoutParams(params);
        params = (ViewGroup.MarginLayoutParams) lineBar.getLayoutParams();
        params.bottomMargin = marginDp;
        lineBar.setLayoutParams(params);
    }



    public final void showPausedState() {
        isHidden = true;
        playIcon.clearAnimation();
        playIcon.setVisibility(View.GONE);
        errorView.ILLlLIllLl1l(false);
        playerView.f();
        // The check runs after 300 ms, so isLoadingMore is read when the runnable runs, not when
        // it is posted.
        lineBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdapterFactory.isLoadingMore(AdapterFactory.this)) {
                    AdapterFactory.getLineBar(AdapterFactory.this).iLILL1Lill();
                }
            }
        }, 300);
    }

    public final void notifyClickLike(boolean liked) {
        // Nothing is reported unless drawParams, its listener and item are all present.
        if (drawParams != null && drawParams.mListener != null && item != null) {
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecrypt.decrypt2(new byte[]{}, 231), item.getId());
            // commentHelper is created at declaration, so the level entry is added unless the
            // field was set to null elsewhere.
            if (commentHelper != null) {
                params.put(StringDecrypt.decrypt2(new byte[]{}, 75), EventLabels.levelLabel(feedType, pageIndex));
            }
            drawParams.mListener.onDPClickLike(liked, params);
            // Logged only after the listener call returns.
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 123),
                    StringDecoder.decodeBytes(new byte[]{}, 124) + liked
                    + StringDecoder.decodeBytes(new byte[]{}, 60) + params.toString());
        }
    }

    public final void notifyVideoContinue() {
        String level = "";
        if (commentHelper != null) {
            // commentHelper gets the item, feed type and page index before the level label is
            // computed.
            commentHelper.setItem(item, feedType, pageIndex);
            level = EventLabels.levelLabel(feedType, pageIndex);
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecrypt.decrypt2(new byte[]{}, 170), item.getId());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 105), level);
        params.put(StringDecoder.decodeBytes(new byte[]{}, 227), item.getAuthorName());
        params.put(StringDecrypt.decrypt2(new byte[]{}, 56), item.getAuthorAvatar());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 55), item.getCommentCount());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 119), item.getLikeCount());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 205), item.getShareCount());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 159), item.getTitle());
        // Follower count is added only when an author exists; the other getters are called on item
        // directly, so item must be non-null here.
        if (item.getAuthor() != null) {
            params.put(StringDecoder.decodeBytes(new byte[]{}, 229), item.getAuthor().getFollowerCount());
        }
        params.put(StringDecoder.decodeBytes(new byte[]{}, 127), item.getDuration());
        params.put(StringDecoder.decodeBytes(new byte[]{}, 146), item.getCoverUrl());

        if (drawParams != null && drawParams.mListener != null) {
            if (drawParams != null && drawParams.mListener != null && item != null) {
                drawParams.mListener.onDPVideoContinue(params);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 150), StringDecrypt.decrypt2(new byte[]{}, 6) + params.toString());
            }
        }
        // The page callback is told the item started playing whether or not a draw listener
        // exists.
        if (pageCallback != null && pageCallback.c() != null) {
            pageCallback.c().onItemPlay(item);
        }
        IDPLuckListener listener = null;
        // Feed types 1 and 11 use rewardListener and every other type uses stateListener; for
        // example, feedType 11 goes to rewardListener and 0 goes to stateListener, each with the
        // same map.
        if (feedType == 1 || feedType == 11) {
            listener = LuckViewProvider.rewardListener;
        } else {
            listener = LuckViewProvider.stateListener;
        }
        if (listener != null) {
            listener.onDPVideoContinue(params);
        }
    }

    /**
     * 加载广告
     */
    public final void loadRelatedVideos() {
        if (item == null) {
            return;
        }
        FeedItem video = item.getVideoInfo();
        // Without a play URL there is nothing to key the request on, so no request is made.
        if (video == null || TextUtils.isEmpty(video.getPlayUrl())) {
            return;
        }

        if (boundItem != null) {
            return;
        }

        RequestBuilder builder = RequestBuilder.create();
        builder.setUrl(video.getPlayUrl());
        // The item itself is passed to the builder as its listener.
        builder.setListener(item);

        AdCacheManager.getInstance().bindListener(videoInfo, builder, new AdLoadCallbacks.LoadCallback() {
            @Override
            public void onAdLoaded(List<AdItem> ads) {
                // A null or empty result leaves any earlier bound item in place.
                if (ads != null && !ads.isEmpty()) {
                    if (AdapterFactory.getBoundItem(AdapterFactory.this) != null) {
                        // The earlier bound item gets o() before it is replaced.
                        AdapterFactory.getBoundItem(AdapterFactory.this).o();
                    }
                    // Only the first loaded item is kept.
                    AdapterFactory.setBoundItem(AdapterFactory.this, ads.get(0));
                    if (AdapterFactory.getBoundItem(AdapterFactory.this) != null) {
                        AdapterFactory.getBoundItem(AdapterFactory.this).setExpressListener(new AdItem.AdItemExpressListener() {
                            @Override
                            public void onAdClose() {
                                // Closing clears the prepared state and calls f() on the player
                                // only if the page is not released and h() returns false.
                                AdapterFactory.setPrepared(AdapterFactory.this, false);
                                if (!AdapterFactory.isReleased(AdapterFactory.this)
                                        && AdapterFactory.getPlayer(AdapterFactory.this) != null
                                        && !AdapterFactory.getPlayer(AdapterFactory.this).h()) {
                                    AdapterFactory.getPlayer(AdapterFactory.this).f();
                                }
                            }

                            @Override
                            public void onRenderSuccess(AdItem ad) {
                                // A successful render sets the prepared state and calls g() when
                                // h() returns true.
                                AdapterFactory.setPrepared(AdapterFactory.this, true);
                                if (AdapterFactory.getPlayer(AdapterFactory.this) != null
                                        && AdapterFactory.getPlayer(AdapterFactory.this).h()) {
                                    AdapterFactory.getPlayer(AdapterFactory.this).g();
                                }
                            }

                            @Override
                            public void onRenderFail(AdItem ad, String msg, int code) {

                            }

                            @Override
                            public void onAdClick(AdItem ad, float clickX, float clickY) {

                            }

                            @Override
                            public void onAdShow(View view, AdItem ad) {

                            }

                            @Override
                            public void onAdExposure(View view, AdItem ad) {

                            }
                        });
                    }
                    // Playback starts from the load callback only when the config mode is 0.
                    if (NewsConfig.getInstance().getMode() == 0) {
                        AdapterFactory.startPlayback(AdapterFactory.this);
                    }
                }
            }

            @Override
            public void onError(int err, String msg) {

            }
        });
    }
}
