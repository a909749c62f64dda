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
    public AdItem adItem;
    public DPErrorView loadingView;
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
    public AdItem boundItem;
    public TextView tvCommentNum;
    public RelativeLayout bottomLayout;
    public TextView authorTv;
    public DPLikeAnimLayout likeAnimLayout;
    public DPMusicLayout musicLayout;
    public int position;
    public LinearLayout musicBar;
    public int feedType = 0;
    public int playState = 0;
    public volatile boolean active = false;
    public volatile boolean isAttached = false;
    public boolean isHidden = false;
    public boolean isFullscreen = false;
    public ExposureTracker exposureTracker = new ExposureTracker();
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
    public AdUnit.BindingViewHolder pageCallback;
    public DPWidgetDrawParams drawParams;
    public ReportEvent videoInfo;
    public Map<String, Object> extraParams;

    @Override
    public void bindData(boolean prevPaused, FeedItem feedItem, int i, @NonNull View rootView) {
        TraceDispatcher.getInstance().register(traceListener);
        if (prevPaused) {
            this.playerView.iLILL1Lill();
        }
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
        if (item.getVideo() != null) {
            this.coverView.iLILL1Lill(item.getVideo().getWidth(), item.getVideo().getHeight());
        }
        this.loadingView.ILLlLIllLl1l(false);
        this.ivPlay.clearAnimation();
        this.coverView.clearAnimation();
        this.ivPlay.setVisibility(View.GONE);
        this.coverView.setVisibility(View.VISIBLE);
        this.lineBar.il1lIill();
        this.musicLayout.IILLlIl();
        this.musicMarqueeLayout.IILLlIl();
        this.musicLayout.setVisibility(DrawSettings.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        this.musicBar.setVisibility(feedItem.isLive() && DrawSettings.getInstance().isMusicEnabled() ? View.VISIBLE : View.GONE);
        this.tvRingtone.setVisibility(isAuthorVisible() ? View.VISIBLE : View.GONE);
        this.tvRingtone.setOnClickListener(ringtoneClickListener);
        this.ivRingtone.setVisibility(isAuthorVisible() ? View.VISIBLE : View.GONE);
        this.ivRingtone.setOnClickListener(ringtoneClickListener);
        this.ringtoneView.iLILL1Lill(isAuthorVisible());
        this.ringtoneView.setTextSize(DrawSettings.getInstance().getRingtoneTextSize());
        if (isAuthorVisible() && item.getRingtone() != null) {
            this.ringtoneView.setTitle(feedItem.getRingtone().getTitle());
        }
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
        if (mContentView != null) {
            ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = ScreenUtils2.getScreenWidth(mContentView.getContext()) * 2 / 3;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mContentView.setLayoutParams(layoutParams);
        }
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.rlSeekbar.setVisibility(feedItem.getDuration() > 15 ? View.VISIBLE : View.GONE);
        this.rlSeekbar.setSeekEnabled(feedItem.getDuration() > 15);
        this.rlSeekbar.il1lIill(false);
        this.rlSeekbar.setMax(feedItem.getDuration() * 1000);
        this.rlSeekbar.setProgress((int) this.playerView.getCurrentPosition());
        if (feedItem.getAuthor() != null) {
            this.authorTv.setText(StringUtils.format(StringDecrypt.decrypt2(new byte[]{}, 221), feedItem.getAuthor().getName()));
        }
        this.authorTv.setTextSize(DrawSettings.getInstance().getAuthorTextSize());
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
        this.tvCollect.setText(String.valueOf(feedItem.getPlayCount()));
        this.tvCollect.setTextSize(DrawSettings.getInstance().getTitleTextSize());
        this.tvCollect.setVisibility(TextUtils.isEmpty(this.tvCollect.getText().toString()) ? View.GONE : View.VISIBLE);
        this.musicMarqueeLayout.setTextSize(DrawSettings.getInstance().getMusicTextSize());
        if (feedItem.isLive()) {
            if (feedItem.getMusic().getName() != null && feedItem.getMusic().getName().startsWith(StringDecrypt.decrypt2(new byte[]{}, 93))) {
                this.musicMarqueeLayout.setText(feedItem.getMusic().getName());
            } else {
                this.musicMarqueeLayout.setText(StringUtils.format(StringDecrypt.decrypt2(new byte[]{}, 112), feedItem.getMusic().getName()));
            }
            this.musicMarqueeLayout.ILLl111IL();
        }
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
        this.tvCommentNum.setOnClickListener(commentClickListener);
        this.ivComment.setOnClickListener(commentClickListener);
        this.tvForwardNum.setOnClickListener(shareClickListener);
        this.ivShare.setOnClickListener(shareClickListener);
        this.likeButton.il1IilL();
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
        if (item.isLiked() || LikeCache.isLiked(item.getId())) {
            this.likeButton.setLiked(true);
        } else {
            this.likeButton.setLiked(false);
        }
        boolean z = DrawSettings.getInstance().isLikeEnabled();
        boolean showAuthor = DrawSettings.getInstance().isShareEnabled();
        boolean showFollow = DrawSettings.getInstance().isCommentEnabled() && !isAuthorVisible();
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
        ImageRequest helpViewSize = ImageLoader.with(rootView.getContext()).load(feedItem.getCover());
        helpViewSize.placeholder(StringDecoder.decodeBytes(new byte[]{}, 120));
        helpViewSize.config(Bitmap.Config.RGB_565);
        VideoInfo video = item.getVideo();
        if (video != null && video.getWidth() > 0 && video.getHeight() > 0) {
            helpViewSize.resize(video.getWidth() / 2, video.getHeight() / 2);
            helpViewSize.blur();
        }
        helpViewSize.into(this.coverView);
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
        String url2 = feedItem.isLive() ? feedItem.getMusic().getUrl() : url;
        ImageRequest load2 = ImageLoader.with(rootView.getContext()).load(url2);
        load2.placeholder(StringDecoder.decodeBytes(new byte[]{}, 119));
        load2.error(R.drawable.ttdp_music_avatar_default);
        load2.resize(ScreenUtils2.dp2px(13.5F), ScreenUtils2.dp2px(13.5F));
        load2.config(Bitmap.Config.RGB_565);
        load2.circle();
        load2.into(this.musicLayout.getIconView());
        this.likeAnimLayout.iLILL1Lill();
        this.likeAnimLayout.setListener(new DPLikeAnimLayout.ILLlLIllLl1l() {
            @Override
            public void a() {
                if (!AdapterFactory.isActive(AdapterFactory.this)) {
                    return;
                }
                AdapterFactory.getPlayerView(AdapterFactory.this).I1ll1lIi11Ill();
                AdapterFactory.getPlayIcon(AdapterFactory.this).clearAnimation();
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
                if (DrawSettings.getInstance().isLikeEnabled() && !AdapterFactory.getItem(AdapterFactory.this).isLiked()
                        && !LikeCache.isLiked(AdapterFactory.getItem(AdapterFactory.this).getId())
                        && AdapterFactory.getLikeButton(AdapterFactory.this) != null) {
                    AdapterFactory.getLikeButton(AdapterFactory.this).performClick();
                }
            }

            @Override
            public void c() {
                AdapterFactory.getLongPressHelper(AdapterFactory.this).show(rootView, AdapterFactory.getItem(AdapterFactory.this));
            }
        });
        this.loadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context appContext = AppContextHolder.getAppContext();
                if (!NetworkUtils.isFastNetwork(appContext)) {
                    ToastHelper.showText(appContext, appContext.getString(R.string.ttdp_str_no_network_tip));
                    return;
                }
                AdapterFactory.getPlayerView(AdapterFactory.this).garteVia();
                if (feedItem.getPlayUrl() != null) {
                    AdapterFactory.getPlayerView(AdapterFactory.this).setUrl(feedItem.getPlayUrl());
                } else {
                    AdapterFactory.getPlayerView(AdapterFactory.this).setUrl(feedItem.getVideo());
                }
                AdapterFactory.startPlay(AdapterFactory.this);
            }
        });
        this.playerView.setVideoListener(videoListener);
        if (feedItem.getPlayUrl() != null) {
            this.playerView.setUrl(feedItem.getPlayUrl());
        } else {
            this.playerView.setUrl(feedItem.getVideo());
        }
        DrawSettings instance = DrawSettings.getInstance();
        boolean z2 = instance.getSearchMode() == 1 && !StringUtils.isBlank(item.getSearchWord());
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) this.searchContainer.getLayoutParams();
        int i2;
        int dp2px = drawParams != null && drawParams.mSearchLayoutLeftMargin >= 0 ? drawParams.mSearchLayoutLeftMargin : ScreenUtils2.dp2px(drawParams != null && drawParams.mIsHideClose ? 16.0F : 39.0F);
        if (drawParams == null || drawParams.mSearchLayoutTopMargin < 0) {
            i2 = layoutParams6.topMargin;
        } else {
            i2 = drawParams.mSearchLayoutTopMargin;
        }
        layoutParams6.leftMargin = dp2px;
        layoutParams6.topMargin = i2;
        this.searchContainer.setLayoutParams(layoutParams6);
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
        refreshViews();
        afterBind();
    }
}
