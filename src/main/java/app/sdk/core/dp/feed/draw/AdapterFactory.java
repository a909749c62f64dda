/*
 * Holds the views, playback state and data for one video page in a draw feed of FeedItem entries.
 * checkWatchProgress turns seek-bar progress into a whole percentage of the duration and calls
 * hideAnimation once that share reaches the NewsConfig threshold. bindAd loads at most one ad for
 * the item's ad URL through AdCacheManager, shows it in the page's Activity, and toggles the
 * title, hint and page loading state around it. reportVideoOver works out watch time since the
 * last report and the furthest-position percentage, then, if commentHelper allows it, sends one
 * data map to the draw-params listener, the page callback and a luck listener.
 */
package app.sdk.core.dp.feed.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.core.view.DPDrawSeekLayout;
import com.bytedance.sdk.dp.core.view.DPMarqueeView;
import com.bytedance.sdk.dp.core.view.DPMusicLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;
import app.sdk.core.dp.feed.config.NewsConfig;
import app.track.event.EventLabels;
import app.cache.util.DebugLog;
import app.sdk.init.LuckViewProvider;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterFactory extends AppInfo<FeedItem> {

    public DPWidgetDrawParams drawParams;
    public int feedType = 0;
    public int position3;
    public int pageIndex;

    public DPPlayerView playerView;
    public DPMarqueeView marqueeView;
    public TextView commentCountText;
    public DPDrawSeekLayout seekLayout;
    public DPMusicLayout musicLayout;

    public Animation fadeAnim;
    public volatile boolean active = false;
    public volatile boolean isAttached = false;
    public boolean isHidden = false;
    public Evaluator commentHelper = new Evaluator();
    /**
     * Furthest playback position seen by reportVideoOver; it drives the reported percentage. A
     * value of Integer.MAX_VALUE is never overwritten there.
     */
    public long startTime = 0;
    /**
     * Cumulative watched duration at the previous report; -1 means no report has been made yet, so
     * the first report counts the whole total.
     */
    public long seekTarget = -1;
    public boolean isAutoPlay = false;
    /**
     * Latch set by checkWatchProgress so hideAnimation runs only once while it stays true.
     */
    public boolean isCommentShown = false;
    public String cacheKey;

    public ReportEvent reportEvent;
    public FeedItem feedItem;
    /**
     * When this is already set, bindAd returns without requesting another ad.
     */
    public AdItem adItem;
    public AdItem boundItem;
    public AdUnit.BindingViewHolder pageCallback;


    // Runs hideAnimation() once the watched share of the video reaches the configured percentage.
    public final void checkWatchProgress(boolean isForceShow) {
        // A threshold of zero or less turns the progress check off; with zero, bindAd ends
        // playback as soon as an ad loads instead.
        if (!this.isCommentShown && this.playerView != null && NewsConfig.getInstance().getThreshold() > 0) {
            long dur = 0;
            if (this.playerView != null) {
                dur = this.playerView.getDuration();
            }
            long progressVal = this.seekLayout.getProgress();
            // Whole-number percentage using long arithmetic, e.g. progress 45000 of duration 60000
            // gives 4500000 / 60000 = 75. A zero duration yields 0, so no division by zero occurs.
            dur = dur == 0 ? 0 : progressVal * 100 / dur;
            // With a threshold of 75, the example above reaches it and hides the animation on this
            // call.
            if (dur >= NewsConfig.getInstance().getThreshold()) {
                this.isCommentShown = true;
                this.hideAnimation();
            }
        }
    }

    /**
     * Requests an ad only when the item has an ad entry with a non-empty URL. The request is tied
     * to reportEvent and uses the feed item as its listener.
     */
    public final void bindAd() {
        FeedItem item = this.feedItem;
        if (item == null) {
            return;
        }
        FeedItem adItem = item.getAdFeedItem();
        if (adItem == null || TextUtils.isEmpty(adItem.getAdUrl()) || this.adItem != null) {
            return;
        }
        RequestBuilder request = RequestBuilder.create();
        request.setUrl(adItem.getAdUrl());
        request.setListener(this.feedItem);
        AdCacheManager.getInstance().bindListener(this.reportEvent, request, new AdLoadCallbacks.LoadCallback() {
            @Override
            public void onAdLoaded(List<AdItem> list) {
                // An empty or null result leaves the page unchanged; only the first ad in the list
                // is used.
                if (list != null && !list.isEmpty()) {
                    AdapterFactory.setDrawAd(AdapterFactory.this, list.get(0));
                    if (AdapterFactory.getDrawAd(AdapterFactory.this) != null) {
                        AdapterFactory.getDrawAd(AdapterFactory.this).setExpressListener(new AdItem.AdItemExpressListener() {
                            @Override
                            public void onShow(AdItem ad) {
                                // Once the ad is shown, the title and hint are hidden so they do
                                // not sit over it.
                                if (AdapterFactory.getTitleText(AdapterFactory.this) != null) {
                                    AdapterFactory.getTitleText(AdapterFactory.this).setVisibility(View.INVISIBLE);
                                }
                                if (AdapterFactory.getHintText(AdapterFactory.this) != null) {
                                    AdapterFactory.getHintText(AdapterFactory.this).setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onClick(View view, AdItem ad) {}

                            @Override
                            public void onClose() {}

                            @Override
                            public void onRender(AdItem ad, float f, float f2) {}

                            @Override
                            public void onDismiss(View view, AdItem ad) {}

                            @Override
                            public void onError(AdItem ad, String str, int i) {}
                        });
                        // The ad is shown only when the page's ad view is an Activity. Otherwise
                        // it is stored but not displayed here.
                        if (AdapterFactory.getPageCallback(AdapterFactory.this).getAdView() instanceof Activity) {
                            AdapterFactory.getDrawAd(AdapterFactory.this).showAd(
                                    (Activity) AdapterFactory.getPageCallback(AdapterFactory.this).getAdView(),
                                    new AdItem.AdItemActivityListener() {
                                @Override
                                public void onError(int i, String str) {
                                    // If showing fails, loading is cleared, the ad container is
                                    // emptied and the title and hint become visible again,
                                    // reversing onShow.
                                    AdapterFactory.getPageCallback(AdapterFactory.this).setLoading(false);
                                    if (AdapterFactory.getAdContainer(AdapterFactory.this) != null) {
                                        AdapterFactory.getAdContainer(AdapterFactory.this).removeAllViews();
                                    }
                                    if (AdapterFactory.getTitleText(AdapterFactory.this) != null) {
                                        AdapterFactory.getTitleText(AdapterFactory.this).setVisibility(View.VISIBLE);
                                    }
                                    if (AdapterFactory.getHintText(AdapterFactory.this) != null) {
                                        AdapterFactory.getHintText(AdapterFactory.this).setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onAdShow() {
                                    // Loading stays true from the moment the ad appears until it
                                    // closes or fails.
                                    AdapterFactory.getPageCallback(AdapterFactory.this).setLoading(true);
                                }

                                @Override
                                public void onAdClose() {
                                    AdapterFactory.getPageCallback(AdapterFactory.this).setLoading(false);
                                }
                            });
                        }
                    }

                    // With a zero threshold checkWatchProgress never triggers, so playback is
                    // finished here right after a successful load.
                    if (NewsConfig.getInstance().getThreshold() == 0) {
                        AdapterFactory.finishPlayback(AdapterFactory.this);
                    }
                }
            }

            // Load failures are ignored; the page keeps its normal title and hint.
            @Override
            public void onError(int i, String str) {

            }
        });
    }

    /**
     * Pauses the player after the base class has handled its own pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    public final void reportVideoOver() {
        // Keeps startTime at the furthest position reached, so seeking backwards does not lower
        // the percentage.
        if (this.startTime < this.playerView.getCurrentPosition() && this.startTime != Integer.MAX_VALUE) {
            this.startTime = this.playerView.getCurrentPosition();
        }
        long dur = 0;
        if (this.playerView != null) {
            dur = this.playerView.getDuration();
        }
        long watchedTotal = 0;
        if (this.playerView != null) {
            watchedTotal = this.playerView.getWatchedDuration();
        }
        // Only the time watched since the previous report counts.
        long watchTime = watchedTotal;
        // Example: a previous total of 30000 stored in seekTarget and a current total of 50000
        // give watchTime 20000. A current total of 0 keeps watchTime at 0.
        if (this.seekTarget > -1L && watchedTotal > 0) {
            watchTime = watchedTotal - this.seekTarget;
        }
        // The current total is stored before the zero-duration check, so the next report counts
        // from here even if this one reports nothing.
        this.seekTarget = watchedTotal;
        if (dur == 0) {
            watchTime = 0;
        }
        // Example: startTime 45000 and duration 60000 give 0.75, then 75 percent; Math.min keeps
        // the result at 100 or below.
        float fv = dur == 0 ? 0 : (float) this.startTime / (float) dur;
        int percent = Math.min(Float.valueOf(fv * 100).intValue(), 100);
        // adId starts as a decoded constant and is replaced by the page title for this item when a
        // page callback exists.
        String adId = StringDecoder.decodeBytes(new byte[]{}, 156);
        if (this.pageCallback != null) {
            adId = this.pageCallback.getPageTitle(this.feedItem);
        }
        // The page name becomes the label only when adId equals a second decoded constant and a
        // page callback exists; otherwise a third decoded constant is used.
        String label = StringDecoder.decodeBytes(new byte[]{}, 141).equals(adId) && this.pageCallback != null ? this.pageCallback.getPageName() : StringDecoder.decodeBytes(new byte[]{}, 165);
        long id = 0;
        if (this.pageCallback != null) {
            id = this.pageCallback.getPageId();
        }
        // commentHelper decides from all the computed values whether this completion is reported;
        // when it returns false, no listener is called.
        if (this.commentHelper != null && this.commentHelper.shouldReport(this.feedItem, this.feedType, this.position3, watchTime, percent, this.pageIndex, adId, label, id)) {
            // Item fields plus the computed percent, watch time and level label go into one map,
            // which every listener below receives.
            Map<String, Object> data = new HashMap<>();
            data.put(StringDecoder.decodeBytes(new byte[]{}, 106), this.feedItem.getId());
            data.put(StringDecrypt.decrypt2(new byte[]{}, 154), percent);
            data.put(StringDecoder.decodeBytes(new byte[]{}, 19), watchTime);
            data.put(StringDecoder.decodeBytes(new byte[]{}, 87), EventLabels.levelLabel(this.feedType, this.pageIndex));
            data.put(StringDecrypt.decrypt2(new byte[]{}, 153), this.feedItem.getTitle());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 78), this.feedItem.getChannel());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 246), this.feedItem.getUrl());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 195), this.feedItem.getImageUrl());
            data.put(StringDecrypt.decrypt2(new byte[]{}, 191), this.feedItem.getSource());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 159), this.feedItem.getDuration());
            if (this.feedItem.getNextItem() != null) {
                data.put(StringDecoder.decodeBytes(new byte[]{}, 19), this.feedItem.getNextItem().getIndex());
            }

            data.put(StringDecoder.decodeBytes(new byte[]{}, 217), this.feedItem.getType());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 117), this.feedItem.getExtra());

            // The draw-params listener is notified first, and the data is logged only when that
            // listener exists.
            if (this.drawParams != null && this.drawParams.mListener != null) {
                this.drawParams.mListener.onDPVideoOver(data);
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 6), StringDecrypt.decrypt2(new byte[]{}, 206) + data.toString());
            }
            // The page's own callback is told that this item has finished.
            if (this.pageCallback != null && this.pageCallback.getCallback() != null) {
                this.pageCallback.getCallback().onItemFinished(this.feedItem);
            }
            // Feed types 1 and 11 report to stateListener; every other type reports to
            // rewardListener, and nothing is sent when the chosen listener is null.
            IDPLuckListener stateCb = LuckViewProvider.rewardListener;
            if(feedType == 1 || feedType == 11){
                stateCb = LuckViewProvider.stateListener;
            }
            if(stateCb != null){
                stateCb.onDPVideoOver(data);
            }

        }
    }

}
