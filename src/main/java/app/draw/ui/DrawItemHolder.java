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

public class DrawItemHolder extends ActivityCallback<FeedItem> {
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
    public int lastProgress = 0;
    public int maxProgress = 0;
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
    public PlayerCallback playerCallback = new PlayerCallback() {};

    // Opens the author's page when author clicks are enabled.
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DrawItemHolder.isAuthorClickable(DrawItemHolder.this)) {
                DrawItemHolder.getReporter(DrawItemHolder.this)
                        .reportAuthorClick(DrawItemHolder.getFeed(DrawItemHolder.this));
            }
            if (DrawItemHolder.isAuthorClickable(DrawItemHolder.this)
                    && DrawItemHolder.getFeed(DrawItemHolder.this).getAuthor() != null) {
                DPBrowserActivity.iLIllLLlilL(DrawItemHolder.getFeed(DrawItemHolder.this).getAuthor().getId());
            }
        }
    };

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (DrawItemHolder.getItemListener(DrawItemHolder.this) != null) {
                DrawItemHolder.getItemListener(DrawItemHolder.this)
                        .onItemClick(view, DrawItemHolder.getFeed(DrawItemHolder.this));
            }
        }
    };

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
                Map<String, Object> map = new HashMap();
                map.put(StringDecrypt.decrypt(new byte[]{}, 226),
                        DrawItemHolder.getFeed(DrawItemHolder.this).getId());
                map.put(StringDecoder.decode(new byte[]{}, 237),
                        EventLabels.levelLabel(DrawItemHolder.getSourceType(DrawItemHolder.this),
                        DrawItemHolder.getSourcePosition(DrawItemHolder.this)));
                DrawItemHolder.getDrawParams(DrawItemHolder.this).mListener.onDPClickComment(map);
                DebugLog.log(StringDecoder.decode(new byte[]{}, 158),
                        StringDecrypt.decrypt(new byte[]{}, 85) + map.toString());
            }
        }
    };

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
            if (traceData instanceof LikeEvent) {
                LikeEvent likeEvent = (LikeEvent) traceData;
                if (likeEvent.getOwnerId() == DrawItemHolder.getFeed(DrawItemHolder.this).getId()) {
                    DrawItemHolder.getFeed(DrawItemHolder.this).pagePadding(likeEvent.dataIndex());
                    DrawItemHolder.getFeed(DrawItemHolder.this).threadPriority(likeEvent.position());
                    if (DrawItemHolder.getLikeButton(DrawItemHolder.this).IILLlIl() != likeEvent.dataIndex()) {
                        DrawItemHolder.getLikeButton(DrawItemHolder.this).setLiked(likeEvent.dataIndex());
                    }
                    DrawItemHolder.getLikeCountView(DrawItemHolder.this)
                            .setText(AppUtils.formatCount(DrawItemHolder.getFeed(DrawItemHolder.this)
                            .getLikeCount(), 2));
                }
            }
        }
    };
}
