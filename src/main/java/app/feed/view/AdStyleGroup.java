/*
 * Turns paged news-list responses into a feed with ad placeholders and reports how each request
 * went. requestNews blocks overlapping calls, picks a page number and load type, times the request
 * with a RequestTimer keyed by its callback, and sends it through AppServiceFacade. On success the
 * response goes two ways: deliverResult passes flat maps to the widget listener, and buildItems
 * adds MarkerStub placeholders for the unit listener, using counters that carry over from page to
 * page. If the first ad slot of currentCache is still empty, the list waits in pendingRequest
 * until the main-thread handler releases it, either after a delay or when traceListener sees an
 * event for cacheKey.
 */
package app.feed.view;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.cache.util.AdLogger;
import app.cache.util.FeatureGate;
import app.cache.util.ScreenUtils2;
import app.cache.util.WeakHandler;
import app.config.NewsConfig;
import app.feed.view.event.EventBuilder;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.profile.model.MarkerStub;
import app.sdk.init.AppContextHolder;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import analytics.upload.payload.ReportParams;
import ad.cache.AdCache;
import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdStyleGroup extends NewsBasePackage.AdItemBase<NewsListCallback> implements NewsListener, WeakHandler.Callback2 {

    /**
     * Set at the start of requestNews and cleared by the callback or onMessage; while it is true,
     * further requestNews calls return at once.
     */
    public boolean requesting = false;
    public DPWidgetNewsParams params;
    public AdCache currentCache;
    public String cacheKey;
    /**
     * True until the first ad slot has been tried in buildItems, and set to true again by a
     * successful refresh.
     */
    public boolean firstPage = true;
    /**
     * True until the second ad slot has been tried; after that, ads follow the regular interval.
     */
    public boolean midPending = true;
    /**
     * Feed items counted since the last placeholder; addPlaceholder resets it to 0, so ad spacing
     * carries over from one page to the next.
     */
    public int itemCount = 0;
    /**
     * Starts at -1 so the first item counted is position 0; it goes up once for each item and once
     * for each placeholder, giving a running position in the feed that goes to the metrics report.
     */
    public int adIndex = -1;
    public String sceneName;
    public Map<String, Object> extras;
    public int pageNo = 1;
    /**
     * Cleared only in onSuccess, so a first load that fails is retried as page 1 with type 0.
     */
    public boolean firstLoad = true;
    public boolean fromCache = false;
    public AdEventReporter eventReporter;
    /**
     * Bound to the main looper; message 1 releases pendingRequest through onMessage.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * A successful response held back until the first ad is ready; a refresh clears it and
     * onMessage clears it after delivery.
     */
    public PendingRequest pendingRequest;
    /**
     * Keyed by the identity hash of the request callback; an entry is created lazily and removed
     * when that callback finishes.
     */
    public Map<Integer, RequestTimer> requestTimers = new ConcurrentHashMap<>();

    // Delivers a deferred result as soon as an event for the current cache key arrives.
    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            // Events of any other record type are ignored.
            if (!(record instanceof EventBuilder)) {
                return;
            }
            EventBuilder event = (EventBuilder) record;
            if (cacheKey == null || !cacheKey.equals(event.eventKey())) {
                return;
            }
            // Drops the delayed fallback message, so the held result is delivered only once, right
            // away.
            handler.removeMessages(1);
            TraceDispatcher.getInstance().unregister(this);
            handler.sendEmptyMessage(1);
        }
    };

    public void refresh(String eventKey, int type) {
        requestNews(true, eventKey, type);
    }

    public void setParams(DPWidgetNewsParams params, String sceneName, AdEventReporter eventReporter, boolean fromCache, Map<String, Object> extras) {
        this.fromCache = fromCache;
        this.eventReporter = eventReporter;
        this.sceneName = sceneName;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TraceDispatcher.getInstance().unregister(traceListener);
        handler.removeCallbacksAndMessages(null);
    }

    public void loadMore(String eventKey, int type) {
        requestNews(false, eventKey, type);
    }

    /**
     * With a null cache and known params, builds and preloads a new cache from the widget params;
     * if both are null, currentCache becomes null and cacheKey keeps its old value.
     */
    public void setCurrentCache(AdCache cache) {
        if (cache == null && params != null) {
            AdCache create = AdCache.create(params.mScene);
            create.setAdCodeId(params.mNewsListAdCodeId);
            create.setExtras(extras);
            create.setHash(params.hashCode());
            create.setSceneName(sceneName);
            // Screen width in dp minus the side padding, e.g. a 360dp screen with 16dp padding
            // gives 360 - 32 = 328.
            create.setWidth(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext())) - params.mPadding * 2);
            create.setIndex(0);
            currentCache = create;
            AdCacheManager.getInstance().preload(2, currentCache, params == null ? null : params.mAdListener);
        } else {
            this.currentCache = cache;
        }
        // cacheKey is what traceListener compares incoming events against.
        if (currentCache != null) {
            cacheKey = currentCache.getCacheKey();
        }
    }

    /**
     * loadType picks the request: 2 adds an app id to the params and 1 does not; any other value
     * sends no request.
     */
    public final void requestNews(boolean refresh, String eventType, int loadType) {
        if (requesting) {
            return;
        }
        requesting = true;

        if (refresh) {
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 109), StringDecoder.decodeBytes(new byte[]{}, 254));
            params.mListener.onDPRefreshStart();
        }
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 102), StringDecoder.decodeBytes(new byte[]{}, 89));
        }
        int type;
        String tag;
        // The first load resets to page 1 with type 0; a later refresh moves to the next page with
        // type 1; load-more keeps the page number with type 2.
        if (firstLoad) {
            pageNo = 1;
            type = 0;
            tag = StringDecrypt.decrypt2(new byte[]{}, 84);
        } else {
            if (refresh) {
                pageNo++;
                type = 1;
                tag = StringDecrypt.decrypt2(new byte[]{}, 210);
            } else {
                type = 2;
                tag = StringDecoder.decodeBytes(new byte[]{}, 131);
            }
        }
        String loaderInfo = null;
        // Session info from the ad loader is attached only in ad mode 1 and for one specific event
        // type.
        if (NewsConfig.getInstance().getAdMode() == 1 && eventType != null && eventType.equals(StringDecoder.decodeBytes(new byte[]{}, 54))) {
            loaderInfo = AdCacheManager.getInstance().getLoaderInfo(currentCache);
        }

        ResultCallback<ListResponse> callback = new ResultCallback<ListResponse>() {

            @Override
            public void onSuccess(ListResponse response) {
                firstLoad = false;
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 74), StringDecrypt.decrypt2(new byte[]{}, 79) + response.getItems().size());
                requesting = false;
                // A refresh restarts ad placement, so the first and second slots are tried again
                // on this response.
                if (refresh) {
                    firstPage = true;
                    midPending = true;
                    itemCount = 0;
                    pendingRequest = null;
                }
                if (eventReporter != null) {
                    // Inside the callback, hashCode() resolves to the callback's own hash, so this
                    // finds the timer started for this request below.
                    RequestTimer timer = getRequestTimer(hashCode());
                    removeRequestTimer(hashCode());
                    eventReporter.reportEventWithCounts(timer.elapsedMs(), timer.loadType, fromCache ? 1 : 0, 0, params.mScene);
                }

                // Hold the result back until the first ad slot is ready or the delay runs out.
                if (!FeatureGate.isFlagged(eventType) && firstPage && !AdCacheManager.getInstance().hasItemAt(currentCache, 0)) {
                    pendingRequest = new PendingRequest(refresh, response);
                    // The fallback wait is the scheduler's initial delay plus 500 ms;
                    // traceListener can release the result sooner.
                    handler.sendEmptyMessageDelayed(1, ReportScheduler.getInstance().consumeInitialDelay() + 500L);
                } else {
                    TraceDispatcher.getInstance().unregister(traceListener);
                    requesting = false;
                    if (unitListener != null) {
                        unitListener.onResult(refresh, buildItems(response.getItems()));
                    }
                }
                // Runs in both branches, so the widget listener gets the raw items even while the
                // placeholder list is held back.
                deliverResult(response);
            }

            @Override
            public void onError(int code, String message, @Nullable ListResponse response) {
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 170), StringDecoder.decodeBytes(new byte[]{}, 62) + code + StringDecrypt.decrypt2(new byte[]{}, 49) + message);
                requesting = false;
                if (eventReporter != null) {
                    RequestTimer timer = getRequestTimer(hashCode());
                    removeRequestTimer(hashCode());
                    eventReporter.reportEventWithCounts(timer.elapsedMs(), timer.loadType, fromCache ? 1 : 0, code, params.mScene);
                }
                if (unitListener != null) {
                    // A null list tells the unit listener that the request failed for this refresh
                    // or load-more.
                    unitListener.onResult(refresh, null);
                }
                deliverError(code, message, response);
            }
        };
        // Keyed by callback.hashCode(), the same key the callback uses to read and remove its
        // timer.
        RequestTimer timer = getRequestTimer(callback.hashCode());
        timer.start();
        timer.setLoadType(type);

        ReportParams reportParams = ReportParams.createDefault();
        reportParams.setSessionId(loaderInfo);
        reportParams.setEventType(eventType);
        reportParams.setEventPath(tag);
        // The page number is carried in the timeout field of the report params.
        reportParams.setTimeoutMs(pageNo);

        if (loadType == 2) {
            AppServiceFacade facade = AppServiceFacade.getInstance();
            reportParams.setAppId(StringDecoder.decodeBytes(new byte[]{}, 236));
            reportParams.setEventName(params.mScene);
            facade.request(callback, reportParams, extras);
        } else if (loadType == 1) {
            AppServiceFacade facade = AppServiceFacade.getInstance();
            reportParams.setEventName(params.mScene);
            facade.request(callback, reportParams, extras);
        }
    }

    @Override
    public void bindUnit(NewsListCallback adCache) {
        super.bindUnit(adCache);
        // traceListener stays registered until a result is delivered without waiting, a matching
        // event arrives, or onDestroy runs.
        TraceDispatcher.getInstance().register(traceListener);
    }

    /**
     * Maps each FeedItem to its own HashMap for the widget listener; a null response or an empty
     * item list is reported as failure code -3.
     */
    public final void deliverResult(ListResponse response) {
        if (params == null || params.mListener == null) {
            return;
        }
        if (response == null) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.messageFor(-3), null);
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 38), StringDecrypt.decrypt2(new byte[]{}, 187) + ErrorMessages.messageFor(-3));
            return;
        }
        List<FeedItem> items = response.getItems();
        if (items == null || items.isEmpty()) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.messageFor(-3), null);
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 198), StringDecrypt.decrypt2(new byte[]{}, 76) + ErrorMessages.messageFor(-3));
            return;
        }
        List<Map<String, Object>> datas = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();
        for (FeedItem item : items) {
            data.put(StringDecrypt.decrypt2(new byte[]{}, 201), response.getMessage());
            data.put(StringDecrypt.decrypt2(new byte[]{}, 82), item.getId());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 109), item.getTitle());
            data.put(StringDecrypt.decrypt2(new byte[]{}, 125), item.getAuthor());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 231), item.getPublishTime());
            data.put(StringDecrypt.decrypt2(new byte[]{}, 132), item.getCategory());
            // The video URL key is present only for items that have a video.
            if (item.getVideo() != null) {
                data.put(StringDecoder.decodeBytes(new byte[]{}, 112), item.getVideo().getUrl());
            }
            data.put(StringDecrypt.decrypt2(new byte[]{}, 203), item.getCoverUrl());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 219), item.isAd());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 172), item.getPosition());
            datas.add(data);
            // A fresh map for each item keeps the entries in datas separate.
            data = new HashMap<>();
        }
        params.mListener.onDPRequestSuccess(datas);
        for (int i = 0; i < datas.size(); i++) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 210), StringDecoder.decodeBytes(new byte[]{}, 68) + i + StringDecoder.decodeBytes(new byte[]{}, 125) + datas.get(i).toString());
        }
    }

    /**
     * Always sends fill-failure metrics; the ad listener also gets a map with the cache key,
     * start, interval and limit, but only when both the listener and currentCache exist.
     */
    public final void reportFillFail(int offset, int interval, int max) {
        EventReporter.getInstance().reportMetrics(currentCache, offset, interval, max, adIndex);
        if (params != null && params.mAdListener != null && currentCache != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decodeBytes(new byte[]{}, 164), currentCache.getCacheKey());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 129), offset);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 54), interval);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 87), max);
            params.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Resets the spacing counter so the next interval is counted from this placeholder.
     */
    public final void addPlaceholder(List<Object> dest) {
        itemCount = 0;
        dest.add(new MarkerStub());
    }

    /**
     * Inserts a MarkerStub before the item that reaches each ad threshold, but only when
     * currentCache has an ad at the next unused index; a null input returns null, and a flagged
     * scene returns the items unchanged.
     */
    public final List<Object> buildItems(List<FeedItem> input) {
        if (input == null) {
            return null;
        }
        if (FeatureGate.isFlagged(sceneName)) {
            List<Object> localAds = new ArrayList<>();
            for (FeedItem item : input) {
                localAds.add(item);
            }
            return localAds;
        }

        int start = NewsConfig.getInstance().getAdStartPosition();
        int interval = NewsConfig.getInstance().getAdInterval();
        int max = NewsConfig.getInstance().getMaxAdsPerPage();

        // On the first page the first ad goes after the leading ad/placeholder items at the earliest.
        if (firstPage) {
            // Finds the first item that is neither an ad nor a placeholder; if every item is one
            // of those, index becomes the list size.
            int index = input.size();
            for (int i = 0; i < input.size(); i++) {
                FeedItem item = input.get(i);
                if (!item.isAd() && !item.isPlaceholder()) {
                    index = i;
                    break;
                }
            }
            index += 1;
            // Example: with configured start 3 and items 0 and 1 being ads, index is 2 + 1 = 3, so
            // start stays 3; if items 0 to 3 were ads it would rise to 5.
            start = Math.max(start, index);
        }

        List<Object> dest = new ArrayList<>();
        // Index of the next cached ad to check; it starts at 0 on each call and goes up only when
        // a placeholder is added.
        int valid = 0;
        for (FeedItem item : input) {
            itemCount++;
            adIndex++;
            // First slot: tried once; firstPage is cleared even if the fill fails, so a miss moves
            // on to the second slot.
            if (firstPage && itemCount >= start) {
                firstPage = false;
                if (AdCacheManager.getInstance().hasItemAt(currentCache, valid)) {
                    addPlaceholder(dest);
                    valid++;
                    adIndex++;
                } else {
                    reportFillFail(start, interval, max);
                }
            } else if (!firstPage && midPending && itemCount >= max - 1) {
                midPending = false;
                if (AdCacheManager.getInstance().hasItemAt(currentCache, valid)) {
                    addPlaceholder(dest);
                    valid++;
                    adIndex++;
                } else {
                    reportFillFail(start, interval, max);
                }
            } else if (!firstPage && !midPending && itemCount >= interval - 1) {
                if (AdCacheManager.getInstance().hasItemAt(currentCache, valid)) {
                    addPlaceholder(dest);
                    valid++;
                    adIndex++;
                } else {
                    reportFillFail(start, interval, max);
                }
            }
            dest.add(item);
        }
        return dest;
    }

    /**
     * Passes the error on to the widget listener, adding the response message as data when there
     * is a response.
     */
    public final void deliverError(int code, String message, ListResponse response) {
        if (params == null || params.mListener == null) {
            return;
        }
        if (response == null) {
            params.mListener.onDPRequestFail(code, message, null);
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 128), StringDecrypt.decrypt2(new byte[]{}, 235) + code + StringDecoder.decodeBytes(new byte[]{}, 120) + message);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put(StringDecrypt.decrypt2(new byte[]{}, 66), response.getMessage());
        params.mListener.onDPRequestFail(code, message, data);
        AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 104), StringDecoder.decodeBytes(new byte[]{}, 144) + code + StringDecrypt.decrypt2(new byte[]{}, 185) + message + StringDecrypt.decrypt2(new byte[]{}, 118) + data.toString());
    }

    @Override
    public void onMessage(Message message) {
        // Only message 1, the release of a held result, is handled.
        if (message.what != 1) {
            return;
        }
        // Removes any other queued copy so the held result is not delivered twice.
        handler.removeMessages(1);
        requesting = false;
        if (unitListener != null && pendingRequest != null) {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 143), StringDecrypt.decrypt2(new byte[]{}, 217));
            unitListener.onResult(pendingRequest.refresh, buildItems(pendingRequest.response.getItems()));
            pendingRequest = null;
        }
    }

    @NonNull
    public final RequestTimer getRequestTimer(int hashCode) {
        RequestTimer requestTimer = requestTimers.get(hashCode);
        if (requestTimer == null) {
            requestTimer = new RequestTimer();
            requestTimers.put(hashCode, requestTimer);
        }
        return requestTimer;
    }

    public final void removeRequestTimer(int hashCode) {
        requestTimers.remove(hashCode);
    }

    /**
     * Measures a request with elapsedRealtime, which keeps counting during deep sleep and is not
     * affected by wall-clock changes.
     */
    public static class RequestTimer {
        public long startTime;
        public int loadType;

        public RequestTimer start() {
            startTime = SystemClock.elapsedRealtime();
            return this;
        }

        public long elapsedMs() {
            return SystemClock.elapsedRealtime() - startTime;
        }

        public RequestTimer setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }
    }

    /**
     * A successful response together with the refresh flag it came with, so buildItems and
     * onResult can run later just as if there had been no wait.
     */
    public static class PendingRequest {
        public boolean refresh;
        public ListResponse response;

        public PendingRequest(boolean refresh, ListResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }
}
