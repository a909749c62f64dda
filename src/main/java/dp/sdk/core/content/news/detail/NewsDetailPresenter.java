/*
 * Loads a related-items list and a feed page for a news detail screen, then inserts ad
 * placeholders into the feed at configured positions before passing it to the attached view. If a
 * page arrives while the first ad is still pending and the ad cache has no item at index 0, the
 * page is held in pendingAd. It is released by message 11 on a main-looper handler, sent either
 * after 500 ms or at once when a matching AdEvent is traced. The spacing counters persist across
 * pages, so ad spacing carries over pagination, and isLoading blocks overlapping feed requests.
 */
package dp.sdk.core.content.news.detail;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.strings.codec.StringDecoder;

import ad.cache.AdCacheManager;
import dp.sdk.core.content.base.ad.AdKey;
import dp.sdk.core.content.base.ad.AdReporter;
import dp.sdk.core.content.base.config.AppConfig;
import dp.sdk.core.content.base.events.AdEvent;
import app.profile.model.FeedItem;
import app.profile.model.MarkerStub;
import dp.sdk.core.content.base.mvp.BasePresenter;
import dp.sdk.core.content.base.net.NewsApi;
import app.session3.ResultCallback;
import app.net.response.ListResponse;
import dp.sdk.core.content.base.response.RelatedResponse;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import dp.sdk.core.content.base.utils.AdLogger;
import app.cache.util.WeakHandler;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailPresenter extends BasePresenter<NewsListView> implements MessageListener, WeakHandler.Callback {
    public String relatedAdCodeId;
    public NewsDetailParams detailParams;
    public AdKey adKey;
    /**
     * Both start true and insertAds clears them in order, first then second; after that every slot
     * follows the interval rule. Each flag is cleared even when the cache has no ad, so a missed
     * first or second slot is not retried.
     */
    public boolean firstAdPending = true;
    public boolean secondAdPending = true;
    public boolean isLoading = false;
    /**
     * Reset to 0 only by appendPlaceholder; listPosition starts at -1 so the first item counted
     * gets position 0, and it also counts placeholders.
     */
    public int itemsSinceLastAd = 0;
    public int listPosition = -1;
    /**
     * Bound to the main looper, so onMessage and view updates run on the UI thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public PendingAd pendingAd;
    public TraceListener eventListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            if (record instanceof AdEvent) {
                AdEvent event = (AdEvent) record;
                // Only events for the related ad code id count; the queued 500 ms timeout is
                // dropped and replaced by an immediate message, and the listener unregisters so
                // one event releases at most once.
                if (relatedAdCodeId != null && relatedAdCodeId.equals(event.getCodeId())) {
                    handler.removeMessages(11);
                    TraceDispatcher.getInstance().unregister(this);
                    handler.sendEmptyMessage(11);
                }
            }
        }
    };

    public void setDetailParams(NewsDetailParams params) {
        detailParams = params;
        // A null params or null newsParams leaves relatedAdCodeId as it was.
        if (params != null && params.newsParams != null) {
            relatedAdCodeId = params.newsParams.mRelatedAdCodeId;
        }
    }

    public void loadRelatedAds() {
        // With the switch off or no feed item, the view is never called, not even with null.
        if (AppConfig.getInstance().getRelatedNewsSwitch() != 1) {
            return;
        }
        if (detailParams != null && detailParams.feedItem != null) {
            NewsApi.getInstance().fetchRelated(detailParams.scene, detailParams.feedItem.getId(), new ResultCallback<RelatedResponse>() {
                @Override
                public void onSuccess(RelatedResponse response) {
                    if (response == null) {
                        return;
                    }
                    List<String> list = response.getKeys();
                    List<String> list1 = response.getValues();
                    if (list != null && list1 != null) {
                        List list2 = new ArrayList();

                        // Keys and values are paired by index and cut at the shorter list, so 3
                        // keys and 2 values give 2 entries; a null response or a null list skips
                        // the view entirely.
                        for (int i = 0; i < list.size() && i < list1.size(); ++i) {
                            list2.add(new RelatedEntry(list.get(i), list1.get(i)));
                        }

                        if (view != null) {
                            view.setItems(list2);
                        }

                    }
                }

                @Override
                public void onError(int i, String s, @Nullable RelatedResponse response) {
                    if (view != null) {
                        view.setItems(null);
                    }
                }
            });
        }
    }

    public void setAdKey(AdKey key) {
        adKey = key;
    }

    public void fetchAds() {
        if (detailParams != null && detailParams.newsParams != null) {
            FeedItem feedItem = detailParams.feedItem;
            if (feedItem != null) {
                // Returns without a callback while a request or a held page is outstanding;
                // isLoading is cleared on error or delivery.
                if (this.isLoading) {
                    return;
                }

                this.isLoading = true;
                long offsetId = detailParams.offsetId;
                // A zero offset falls back to the feed item's own id when it has one.
                if (offsetId == 0L && detailParams.feedItem.hasId()) {
                    offsetId = detailParams.feedItem.getId();
                }

                NewsApi api = NewsApi.getInstance();
                NewsDetailParams params = detailParams;
                api.fetchFeed(params.scene, params.feedItem.getId(), detailParams.feedItem.getCategory(), offsetId, new ResultCallback<ListResponse>() {
                    @Override
                    public void onSuccess(ListResponse response) {
                        AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 158), StringDecrypt.decrypt(new byte[]{}, 233) + response.getItems().size());
                        // Hold the feed back until the first ad is available or the wait expires
                        if (firstAdPending && !AdCacheManager.getInstance().hasItemAt(adKey, 0)) {
                            pendingAd = new PendingAd(response);
                            // The delay is the longest the page waits for the ad; the listener
                            // registered in onAttach can release it sooner.
                            handler.sendEmptyMessageDelayed(11, 500L);
                        } else {
                            // No page is held now, so later ad events must not trigger a release.
                            TraceDispatcher.getInstance().unregister(eventListener);
                            NewsDetailPresenter.this.isLoading = false;
                            if (view != null) {
                                view.onNewsLoaded(insertAds(response.getItems()));
                            }

                        }
                    }

                    @Override
                    public void onError(int i, String s, @Nullable ListResponse response) {
                        AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 210), StringDecoder.decodeBytes(new byte[]{}, 169) + i + StringDecoder.decodeBytes(new byte[]{}, 150) + s);
                        // Cleared so fetchAds can be called again; the view receives null to
                        // signal the failure.
                        NewsDetailPresenter.this.isLoading = false;
                        if (view != null) {
                            view.onNewsLoaded(null);
                        }

                    }
                });
            }
        }
    }

    // Interleaves ad placeholders into the feed items at the configured positions
    public final List<Object> insertAds(List<FeedItem> list) {
        // Null input gives null, which the view receives as a failed load.
        if (list == null) {
            return null;
        }
        int firstPosition = AppConfig.getInstance().getFirstAdPosition();
        int interval = AppConfig.getInstance().getAdInterval();
        int secondPosition = AppConfig.getInstance().getSecondAdPosition();
        // A feed item flagged for the alternate config replaces all three positions together.
        if (detailParams != null && detailParams.feedItem != null && detailParams.feedItem.usesAltAdConfig()) {
            firstPosition = AppConfig.getInstance().getAltFirstAdPosition();
            interval = AppConfig.getInstance().getAltAdInterval();
            secondPosition = AppConfig.getInstance().getAltSecondAdPosition();
        }

        List<Object> list1 = new ArrayList();

        // Index into the ad cache for this call only, starting at 0 and advancing once per
        // placeholder. With first 3, second 5, interval 4 and a full cache, items 1-2 pass, an ad
        // precedes item 3, four items follow, an ad precedes item 7, then one precedes item 10.
        // The item after an ad is added without counting, which is why the later thresholds
        // subtract 1.
        int i = 0;
        for (FeedItem item : list) {
            ++this.itemsSinceLastAd;
            ++this.listPosition;
            // A snapshot, so the item that fills the first slot cannot also test the second rule;
            // that rule starts with the next item.
            boolean firstPending = this.firstAdPending;
            if (firstPending && this.itemsSinceLastAd >= firstPosition) {
                this.firstAdPending = false;
                if (AdCacheManager.getInstance().hasItemAt(adKey, i)) {
                    appendPlaceholder(list1);
                    ++i;
                    ++this.listPosition;
                } else {
                    reportFillFailure(firstPosition, interval, secondPosition);
                }
            } else if (!firstPending && secondAdPending && itemsSinceLastAd >= secondPosition - 1) {
                secondAdPending = false;
                if (AdCacheManager.getInstance().hasItemAt(adKey, i)) {
                    appendPlaceholder(list1);
                    ++i;
                    ++this.listPosition;
                } else {
                    reportFillFailure(firstPosition, interval, secondPosition);
                }
            } else if (!firstPending && !secondAdPending && itemsSinceLastAd >= interval - 1) {
                if (AdCacheManager.getInstance().hasItemAt(adKey, i)) {
                    appendPlaceholder(list1);
                    ++i;
                    ++listPosition;
                } else {
                    // The counter is not reset on a miss, so each later item keeps passing the
                    // interval test and reports another failure until the cache has an item.
                    reportFillFailure(firstPosition, interval, secondPosition);
                }
            }
            list1.add(item);
        }

        return list1;
    }

    /**
     * Resetting here restarts spacing from this placeholder; the MarkerStub takes the ad's place
     * in the list.
     */
    public final void appendPlaceholder(List<Object> list) {
        this.itemsSinceLastAd = 0;
        list.add(new MarkerStub());
    }

    public final void reportFillFailure(int firstPosition, int interval, int secondPosition) {
        // Always reported with the current listPosition; the client callback below runs only when
        // a listener and adKey exist.
        AdReporter.getInstance().reportFillFail(adKey, firstPosition, interval, secondPosition, listPosition);
        if (detailParams != null && detailParams.newsParams != null && detailParams.newsParams.mAdListener != null && adKey != null) {
            Map<String, Object> map = new HashMap();
            map.put(StringDecrypt.decrypt(new byte[]{}, 12), adKey.getCodeId());
            map.put(StringDecrypt.decrypt(new byte[]{}, 216), firstPosition);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 76), interval);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 109), secondPosition);
            detailParams.newsParams.mAdListener.onDPAdFillFail(map);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TraceDispatcher.getInstance().unregister(eventListener);
        // Drops any queued release so nothing reaches the view after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAttach(NewsListView newsView) {
        super.onAttach(newsView);
        // Registration is needed for an ad event to release a held page before the timeout.
        TraceDispatcher.getInstance().register(eventListener);
    }

    // Releases a held feed once the related ad is ready or the wait has expired
    @Override
    public void onMessage(Message message) {
        // Reached from both the timeout and the ad event; removing other copies and clearing
        // pendingAd after delivery keep one held page from being delivered twice. isLoading is
        // cleared even when the view is gone.
        if (message.what == 11) {
            handler.removeMessages(11);
            isLoading = false;
            if (view != null && pendingAd != null) {
                AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 5), StringDecoder.decodeBytes(new byte[]{}, 5));
                List<Object> items = insertAds(pendingAd.response.getItems());
                view.onNewsLoaded(items);
                pendingAd = null;
            }

        }
    }

    /**
     * Holds the feed response between onSuccess and onMessage; null once delivered.
     */
    public static class PendingAd {
        public ListResponse response;

        public PendingAd(ListResponse response) {
            this.response = response;
        }
    }
}
