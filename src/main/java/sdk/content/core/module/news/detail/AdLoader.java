/*
 * Hosts a news detail page that plays a video and reports on it, keeping view references, counters
 * and flags in public fields alongside three listener objects. The player listener moves the
 * recorded playback position and the playing, active and refreshing flags through static helpers
 * on the class. On completion it builds a map of the item's metadata and hands the same map to the
 * holder's listener and to the static listener in LuckViewProvider. A network listener shows a
 * toast on certain connectivity states, and a trace listener reacts to typed trace records until
 * two conditions let it unregister itself from the shared TraceDispatcher.
 */
package sdk.content.core.module.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.text.decode.StringDecoder;

import app.web.bridge.JsBridge;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.sdk.init.LuckViewProvider;
import sdk.content.core.module.base.record.TypedTraceRecord;
import ad.cache.ReportEvent;
import share.dialog.ShareDialog;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import sdk.content.core.module.base.util.AdLogger;
import app.cache.util.ToastHelper;
import app.ui.base2.ChangeListener;
import app.player.listener.PlayerListener;
import app.cache4.PressCounterView;
import app.text.decrypt.StringDecrypt;
import java.util.HashMap;
import java.util.Map;

public class AdLoader extends BaseDetailFragment implements AdTemplateView {

    public TextView pTimeView;
    public FrameLayout adContainer2;
    public TextView titleView;
    public TextView footerView;
    public PressCounterView musicIcon;
    public ImageView closeButton;
    public ImageView adLogo;
    public BaseFragment activity;
    public int retryCount;
    public DPScrollerLayout scrollerLayout;
    public JsBridge interactiveAd;
    public ShareDialog pageHeight;
    public int errorCount;
    public long lastResumeTime = 0;
    public ReportEvent likeButton;
    public boolean pageStart = false;
    public boolean hasComment;
    public boolean hasRelated;
    public boolean exitReported = false;
    public long maxPositionMs = 0;

    /**
     * Player callbacks run in the player's order: prepare and start reset state, progress records
     * the furthest point reached, and complete or error settle the page.
     */
    public PlayerListener playerCallback = new PlayerListener() {
        @Override
        public void onVideoPrepared() {
            // Preparing resets the position to 0, clears the playing flag and hides the content
            // panel.
            AdLoader.setPlaybackPosition(AdLoader.this, 0L);
            AdLoader.setPlaying(AdLoader.this, false);
            AdLoader.getContentPanel(AdLoader.this).setVisibility(View.GONE);
        }

        @Override
        public void onVideoStart() {
            AdLoader.setPlaybackPosition(AdLoader.this, 0L);
            AdLoader.setActive(AdLoader.this, false);
            AdLoader.setPlaying(AdLoader.this, false);
            AdLoader.getContentPanel(AdLoader.this).setVisibility(View.GONE);
            // Start does the same resets as prepare, also clears the active flag, and releases the
            // player only after the panel is hidden.
            AdLoader.releasePlayer(AdLoader.this);
        }

        @Override
        public void onVideoComplete() {
            // 模拟一个最大值
            AdLoader.setPlaybackPosition(AdLoader.this, Integer.MAX_VALUE);
            // The playing flag is set to true here, unlike on prepare and start, and the item is
            // marked completed before refreshing is cleared.
            AdLoader.setPlaying(AdLoader.this, true);
            AdLoader.markCompleted(AdLoader.this);
            AdLoader.setRefreshing(AdLoader.this, false);

            // 视频播放结束回调
            Map<String, Object> map = new HashMap<>();
            // The map is rebuilt on every completion, so each listener gets a fresh snapshot of
            // the current item's fields.
            map.put(StringDecrypt.decrypt2(new byte[]{}, 117), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getGroupId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 91), AdLoader.getAdHolder(AdLoader.this).EventReporter);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 211), AdLoader.getVideoModel(AdLoader.this).batchSize());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 158), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getItemId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 131), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getTitle());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 86), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getDuration());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 96), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getCategory());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 91), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getSource());
            // Without an author the author id key is left out of the map rather than stored as
            // null.
            if (AdLoader.getAdHolder(AdLoader.this).retryBackoff.getAuthor() != null) {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 194), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getAuthor().getAuthorId());
            }
            map.put(StringDecoder.decodeBytes(new byte[]{}, 252), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getPublishTime());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 12), AdLoader.getAdHolder(AdLoader.this).retryBackoff.getCoverUrl());
            // The holder listener is called and the map is logged only when the holder, its
            // batchSize and that listener are all non-null.
            if (AdLoader.getAdHolder(AdLoader.this) != null && AdLoader.getAdHolder(AdLoader.this).batchSize != null
                    && AdLoader.getAdHolder(AdLoader.this).batchSize.mListener != null) {
                AdLoader.getAdHolder(AdLoader.this).batchSize.mListener.onDPVideoCompletion(map);
                AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 27),
                        StringDecoder.decodeBytes(new byte[]{}, 216) + map.toString());
            }

            // The static listener gets the same map whether or not the holder listener was called.
            IDPLuckListener listener = LuckViewProvider.clickListener;
            if (listener != null) {
                listener.onDPVideoCompletion(map);
            }
        }

        @Override
        public void onVideoError(int code, String message, Throwable throwable) {
            // 播放出错
            boolean mError = code == -9999 || code == -9997 || code == -9959
                    || (code == -9990 && AdLoader.getAdHolder(AdLoader.this).retryBackoff.getVideo() == null);

            boolean gtr = AdLoader.extras(AdLoader.this) >= 1;

            // With code -9999 and extras at 0, errorCount then pageLeading run; once extras
            // reaches 1, any error just clears refreshing.
            if (mError && !gtr) {
                AdLoader.errorCount(AdLoader.this);
                AdLoader.pageLeading(AdLoader.this);
            } else {
                AdLoader.setRefreshing(AdLoader.this, false);
            }
        }

        @Override
        public void onVideoInfo(int code, int extra) {
            // Only codes -42 and -41 are acted on, and any other info code is ignored.
            if (code == -42) {
                // For -42 the animation is hidden and the page marked active only when there is no
                // related content.
                if (!AdLoader.hasRelated(AdLoader.this)) {
                    AdLoader.hideAnimation(AdLoader.this);
                    AdLoader.setActive(AdLoader.this, true);
                }
            } else if (code == -41) {
                if (AdLoader.ConsentChecker(AdLoader.this)) {
                    AdLoader.syncWindow(AdLoader.this);
                }
            }
        }

        @Override
        public void onVideoProgress(long position) {
            // 记录最大进度
            if (AdLoader.syncDelay(AdLoader.this) < position
                    && AdLoader.syncDelay(AdLoader.this) != Integer.MAX_VALUE) {
                // The position only rises: with syncDelay at 5000, a report of 4000 is ignored and
                // 6000 is stored, and once syncDelay is Integer.MAX_VALUE no further progress is
                // recorded.
                AdLoader.setPlaybackPosition(AdLoader.this, position);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };

    public ChangeListener networkListener = new ChangeListener() {
        @Override
        public void onChanged(int previous, int current) {
            // The previous state is ignored; any current value other than 0 or 1, for example 2,
            // shows the no-wifi tip.
            if (current != 1 && current != 0) {
                ToastHelper.showText(AdLoader.this.activity(),
                        AdLoader.this.adContainer2().getString(R.string.ttdp_str_no_wifi_tip));
            }
        }
    };

    public TraceListener syncOffset = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            // Records of any other type are ignored entirely, including the unregister check
            // below.
            if (record instanceof TypedTraceRecord) {
                TypedTraceRecord traceUtils = (TypedTraceRecord) record;
                // Because this is an else-if, a record whose type matches both values only marks
                // completion.
                if (AdLoader.likeButton(AdLoader.this) != null
                        && AdLoader.likeButton(AdLoader.this).equals(traceUtils.getType())) {
                    AdLoader.markCompleted(AdLoader.this);
                } else if (AdLoader.syncCursor(AdLoader.this) != null
                        && AdLoader.syncCursor(AdLoader.this).equals(traceUtils.getType())) {
                    AdLoader.setRefreshingState(AdLoader.this);
                }

                // The single & evaluates both EventQueue and syncMaxBytes on every record, and the
                // listener removes itself only when both are true.
                if (AdLoader.EventQueue(AdLoader.this) & AdLoader.syncMaxBytes(AdLoader.this)) {
                    TraceDispatcher.getInstance().unregister(this);
                }
            }
        }
    };

    public boolean isDestroyed = false;
    /**
     * The index starts at -1 rather than 0.
     */
    public int lastIndex = -1;

}
