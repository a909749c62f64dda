package app.draw.ui;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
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

import app.cache.util.DebugLog;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;
import app.track.event.EventLogger;
import app.sdk.init.AppContextHolder;
import app.sdk.init.LuckViewProvider;
import app.config.NewsConfig;
import app.profile.model.FeedItem;
import ad.cache.AdItem;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.Map;

public class DrawItemHolder extends AppInfo<FeedItem> {

    public DPDrawCoverView coverView;
    public TextView shareCountText;
    public TextView likeCountText;
    public DPMarqueeView marqueeView;
    public DPPlayerView playerView;
    public DPDrawLineBar lineBar;
    public DPDrawSeekLayout seekLayout;
    public DPLikeButton likeButton;
    public DPLikeAnimLayout likeAnimLayout;
    public DPCircleImage avatarImage;
    public DPMusicLayout musicLayout;
    public View contentView;
    public ImageView coverImage;
    public ImageView loadingIcon;
    public ImageView pauseIcon;
    public ImageView playIcon;
    public RelativeLayout controlLayout;
    public LinearLayout actionBar;
    public LinearLayout footerBar;
    public LinearLayout actionContainer;
    public FrameLayout adContainer;
    public DPErrorView errorView;
    public TextView userNameText;
    public TextView authorView;
    public TextView commentCountText;
    public TextView nicknameView;
    public TextView authorNameText;
    public ImageView itemData;
    public DPDrawRingtoneView ringtoneView;

    public int feedType = 0;

    public int playState = 0;

    public AdItem adItem;

    public FeedItem item;
    public int index;
    public Map<String, Object> extraParams;
    public String cacheKey;
    public DPWidgetDrawParams drawParams;
    public DrawBinding.BindingViewHolder bindingHolder;
    public int position3;
    public Animation fadeAnim;
    public Animation rotateAnim;

    public volatile boolean active = false;

    public boolean isHidden = false;

    public Evaluator evaluator = new Evaluator();

    public long lastClickTime = 0L;

    public AdItem shownAd;

    public boolean isAutoPlay = false;

    public boolean isCommentShown = false;

    public boolean isFavorite = false;

    @Override
    public void onInitView(FeedItem data, int position, @NonNull View parent) {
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

        if (drawParams != null) {
            seekLayout.setSeekBarStyle(drawParams.mProgressBarStyle);
        }
        seekLayout.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                DrawItemHolder.setSeeking(DrawItemHolder.this, true);
                DrawItemHolder.setTrackingTouch(DrawItemHolder.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DrawItemHolder.setSeeking(DrawItemHolder.this, false);
                DrawItemHolder.setTrackingTouch(DrawItemHolder.this, false);
                DrawItemHolder.resumeProgressUpdate(DrawItemHolder.this, true);
                DrawItemHolder.notifySeekFinished(DrawItemHolder.this, true);
                if (DrawItemHolder.isPlaying(DrawItemHolder.this)) {
                    DrawItemHolder.pausePlayback(DrawItemHolder.this);
                    DrawItemHolder.getPlayerView(DrawItemHolder.this).a(seekBar.getProgress());
                }
                float progress = DrawItemHolder.getPlayerView(DrawItemHolder.this).getBufferedPercentage();
                // Seeking past the buffered part needs a connection; tell the user when there is none
                if (seekBar.getProgress() > progress / 100 * seekBar.getMax()) {
                    if (!NetworkUtils.hasActiveConnection(AppContextHolder.getAppContext())) {
                        ToastHelper.showText(AppContextHolder.getAppContext(), seekBar.getResources().getString(R.string.ttdp_str_seek_net_tip));
                    }
                }
            }
        });
    }

    @Override
    public Object createItemView() {
        return R.layout.ttdp_item_draw_video;
    }

    public final Animation getFadeAnimation() {
        if (fadeAnim == null) {
            fadeAnim = new AlphaAnimation(1.0f, 0.0f);
            fadeAnim.setFillAfter(true);
            fadeAnim.setDuration(300);
        }
        return fadeAnim;
    }

    public final void attachAdView() {
        if (adItem == null) return;

        if (adContainer == null || adContainer.getChildCount() != 0) {
            return;
        }

        if (item.isDeleted() || adItem.getLoader() == null) {
            return;
        }
        if (adItem.getLoader().getLoaderId() != item.getId()) {
            return;
        }
        if (adItem.getLoader().isLoading()) {
            return;
        }

        View adView = adItem.getAdView();
        if (adView == null || adView.getParent() != null) {
            return;
        }

        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    public final void checkAutoPlay(boolean isAutoPlay) {
        if (this.isAutoPlay) {
            return;
        }
        if (playerView == null) {
            return;
        }
        int percent = NewsConfig.getInstance().getAutoPlayPercent();
        if (percent <= 0) {
            return;
        }

        long duration = playerView != null ? playerView.getDuration() : 0L;
        long current = this.seekLayout.getProgress();
        long ratio = duration != 0L ? current * 100L / duration : 0L;
        if (ratio >= NewsConfig.getInstance().getAutoPlayPercent()) {
            this.isAutoPlay = true;
            autoPlayIfReady();
        }
    }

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
        super.onClose();
        resetPlayer();
        if (shownAd != null) {
            shownAd.release();
        }
        isAutoPlay = false;
        isCommentShown = false;
        isFavorite = false;
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    public final Animation getRotateAnimation() {
        if (rotateAnim == null) {
            rotateAnim = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f, 1, 0.5f, 1, 0.5f);
            rotateAnim.setFillAfter(true);
            rotateAnim.setDuration(150);
            rotateAnim.setInterpolator(new AccelerateInterpolator());
        }

        return rotateAnim;
    }

    public final void reportVideoPause() {
        String level;
        if (evaluator != null) {
            evaluator.evaluate(item, feedType, index);
            level = EventLogger.levelLabel(feedType, index);
        } else {
            level = "";
        }
        Map<String, Object> extraValue = new HashMap<>();
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 152), this.item.getId());
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 91), level);
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 19), playerView != null ? playerView.getCurrentPosition() : 0L);
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 35), item.getAuthorName());
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 94), item.getShareCount());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 31), item.getLikeCount());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 149), item.getCommentCount());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 100), item.getPlayDuration());
        extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 237), item.isCommentAllowed());

        if (item.getAuthor() != null) {
            extraValue.put(StringDecrypt.decrypt2(new byte[]{}, 2), item.getAuthor().getUserId());
        }
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 58), item.getCategory());
        extraValue.put(StringDecoder.decodeBytes(new byte[]{}, 136), item.getVideoUrl());

        if (drawParams != null && drawParams.mListener != null && item != null) {
            drawParams.mListener.onDPVideoPause(extraValue);
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 94), StringDecoder.decodeBytes(new byte[]{}, 60) + extraValue.toString());
        }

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

        notifyVideoPause();
    }

}
