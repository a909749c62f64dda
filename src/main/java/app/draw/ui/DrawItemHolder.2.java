package app.draw.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.text.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdItem;
import ad.cache.ReportEvent;
import app.cache.util.DebugLog;
import app.player.listener.PlayerListener;
import app.profile.model.FeedItem;
import app.sdk.init.LuckViewProvider;
import app.text.decrypt.StringDecrypt;
import app.track.event.EventLogger;

import java.util.HashMap;
import java.util.Map;

public class DrawItemHolder extends ActivityCallback<FeedItem> {

    public FrameLayout frameLayout;
    public ImageView loadingIcon;
    public TextView timeView;
    public AdItem adItem;
    public Animation fadeAnim;
    public ImageView iconView;
    public DPDrawSeekLayout seekLayout;
    public DPMarqueeView marqueeView;
    public View contentView;
    public LinearLayout actionBar;
    public DPPlayerView playerView;
    public AdItem boundItem;
    public RelativeLayout controlLayout;
    public TextView authorNameText;
    public int pageIndex;
    public LinearLayout footerBar;
    public int feedType = 0;
    public volatile boolean active = false;
    public volatile boolean released = false;
    public boolean isHidden = false;
    public Evaluator commentHelper = new Evaluator();
    public long seekTarget = -1L;
    public boolean isAutoPlay = false;
    public boolean isCommentShown = false;
    public boolean isFavorite = false;
    public boolean isAutoPlay2 = false;
    public boolean isDestroyed = false;
    public PlayerListener pageStep = new PlayerListener() {

        @Override
        public void onPlay() {
            setPlaying(DrawItemHolder.this, true);
        }

        @Override
        public void onPause() {
            if (pageCallbackOf(DrawItemHolder.this) != null) {
                pageCallbackOf(DrawItemHolder.this).onPageStart();
            }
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

            resetSeek(DrawItemHolder.this);
            setReady(DrawItemHolder.this, false);
            setPlaying(DrawItemHolder.this, true);
            lineBarOf(DrawItemHolder.this).il1lIill();

            // fade the cover out once the video shows
            coverViewOf(DrawItemHolder.this).clearAnimation();
            Animation animation = fadeAnimOf(DrawItemHolder.this);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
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
            setSeekTarget(DrawItemHolder.this, Integer.MAX_VALUE);
            Map<String, Object> trackArgs = new HashMap<>();
            if (itemDataOf(DrawItemHolder.this) != null) {
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 170), itemDataOf(DrawItemHolder.this).getId());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 213), itemDataOf(DrawItemHolder.this).getName());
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
                if (itemDataOf(DrawItemHolder.this).getExtra() != null) {
                    trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 224),
                            itemDataOf(DrawItemHolder.this).getExtra().getValue());
                }
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 188), itemDataOf(DrawItemHolder.this).getCover());
                trackArgs.put(StringDecrypt.decrypt2(new byte[]{}, 41), itemDataOf(DrawItemHolder.this).getAuthor());
            }

            if (drawParamsOf(DrawItemHolder.this) != null && drawParamsOf(DrawItemHolder.this).mListener != null) {
                drawParamsOf(DrawItemHolder.this).mListener.onDPVideoCompletion(trackArgs);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 192),
                        StringDecoder.decodeBytes(new byte[]{}, 81) + trackArgs.toString());
            }

            if (pageCallbackOf(DrawItemHolder.this) != null && pageCallbackOf(DrawItemHolder.this).getCallback() != null) {
                pageCallbackOf(DrawItemHolder.this).getCallback().onPageFinished(itemDataOf(DrawItemHolder.this));
            }

            IDPLuckListener luckListener;
            if (feedTypeOf(DrawItemHolder.this) != 1 && feedTypeOf(DrawItemHolder.this) != 11) {
                luckListener = LuckViewProvider.rewardListener;
            } else {
                luckListener = LuckViewProvider.stateListener;
            }
            if (luckListener != null) {
                luckListener.onDPVideoCompletion(trackArgs);
            }

            if (pageCallbackOf(DrawItemHolder.this) != null) {
                pageCallbackOf(DrawItemHolder.this).setPageVisible(false);
            }
        }

        @Override
        public void onError(int code, String msg, Throwable extra) {
            // broken play info is retried once, anything else shows the error view
            boolean fileHasWrong = code == -9999 || code == -9997 || code == -9959
                    || code == -9990 && itemDataOf(DrawItemHolder.this).getPlayUrl() == null;
            boolean shouldRetry = retryCountOf(DrawItemHolder.this) < 1;

            if (fileHasWrong && shouldRetry) {
                incrementRetry(DrawItemHolder.this);
                showErrorState(DrawItemHolder.this);
            } else {
                errorViewOf(DrawItemHolder.this).ILLlLIllLl1l(true);
                hideError(DrawItemHolder.this);
            }
        }

        @Override
        public void onSizeChanged(int width, int height) {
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
                setSeekTarget(DrawItemHolder.this, progress);
            }
            if (seekLayoutOf(DrawItemHolder.this) != null) {
                seekLayoutOf(DrawItemHolder.this).setProgress(Long.valueOf(progress).intValue());
            }

            if (isReleased(DrawItemHolder.this) && playerOf(DrawItemHolder.this) != null
                    && playerOf(DrawItemHolder.this).h()) {
                playerOf(DrawItemHolder.this).g();
            }

            if (isAutoPlayOn(DrawItemHolder.this) && playerOf(DrawItemHolder.this) != null
                    && playerOf(DrawItemHolder.this).h()) {
                playerOf(DrawItemHolder.this).g();
            }

            if (!isStopped(DrawItemHolder.this)) {
                setHasComplete(DrawItemHolder.this, false);
                setReleased(DrawItemHolder.this, false);
            }
        }

        @Override
        public void onProgress(int totalDuration, int currentProgress) {
            if (coverViewOf(DrawItemHolder.this) != null) {
                coverViewOf(DrawItemHolder.this).iLILL1Lill(totalDuration, currentProgress);
            }
        }
    };
    public String scene;
    public String groupId;
    public int position;
    public AdUnit.BindingViewHolder pageCallback;
    public DPWidgetDrawParams drawParams;
    public ReportEvent reportEvent;
    public ReportEvent videoInfo;
    public Map<String, Object> extraParams;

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
        if (TextUtils.isEmpty(scene)) {
            DPWidgetDrawParams params = this.drawParams;
            this.scene = params == null ? "" : params.mScene;
        }
        commentHelper.init(this.scene, this.groupId, extraParams);
    }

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
}
