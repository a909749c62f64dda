/*
 * Drives a paged vertical feed and inserts ad placeholders into it. fetchAds builds a request from
 * paging state and ad-cache parameters and sends it through the Evaluator. On success it filters
 * and indexes the items, then hands them to the attached list view, usually after wrapItems adds
 * placeholders. When no ad is cached yet for the slot, the page is parked in pendingRequest and
 * released by handler message 1, either after a delay or when the trace listener sees an event
 * labelled with slotId. The counters requestCount, canLoadMore and needSecondAd persist between
 * calls, so ad positions continue across pages.
 */
package app.draw.ui;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.guard.strings.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;

import ad.cache.AdCache;
import ad.cache.AdCacheManager;
import app.content.sdk.dp.proxy.ad.AdFillReporter;
import app.content.sdk.dp.proxy.ad.RefreshScheduler;
import app.content.sdk.dp.proxy.api.ApiCallback;
import app.content.sdk.dp.proxy.api.ErrorCodes;
import app.content.sdk.dp.proxy.api.Evaluator;
import app.content.sdk.dp.proxy.base.NewsBasePackage;
import app.content.sdk.dp.proxy.events.EventBuilder;
import app.content.sdk.dp.proxy.host.policy.ContentPolicy;
import app.profile.model.FeedItem;
import analytics.upload.payload.ReportParams;
import app.net.response.ListResponse;
import app.config.NewsConfig;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.feed.core.news.ui.util.AdLogger;
import app.content.sdk.dp.proxy.util.DrawUtils;
import app.cache.util.JsonUtils;
import app.cache.util.WeakHandler;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawFeedController extends NewsBasePackage<AdSdkHelper> implements WeakHandler.Callback2, BaseFragment {
    public DPWidgetDrawParams drawParams;
    /**
     * Bound to the main looper and calling back into handleMsg; message 1 is the only one used,
     * and it releases a held page.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Set when requestRefresh is refused by the scheduler, so that resumeLoad can replay the
     * refresh later.
     */
    public boolean pendingShow = false;
    /**
     * Mirrors the last response's hasMore; while false, setCanLoad issues no request.
     */
    public boolean enabled = true;
    public String slotId;
    public String adUnit;
    /**
     * True until the first ad slot of the current feed has been tried in wrapItems, whether or not
     * it was filled; a first load resets it.
     */
    public boolean canLoadMore = true;
    /**
     * True until the second ad slot has been tried; after that, wrapItems places ads at the
     * regular interval.
     */
    public boolean needSecondAd = true;
    /**
     * Guards fetchAds against overlapping requests; cleared on failure, on immediate delivery, or
     * when message 1 releases a held page.
     */
    public boolean loading = false;
    /**
     * True only until the first successful response, so the first fetch is sent as a refresh and
     * records the existing ad positions.
     */
    public boolean refreshing = true;
    /**
     * Positions of ad items in the list, joined by a separator, with the trailing separator
     * trimmed; sent with the next request.
     */
    public String skipIndexes;
    public long expireTime;
    public Map<String, Object> extraParams;
    /**
     * Number of content items wrapped since the last placeholder; resetItems zeroes it.
     */
    public int requestCount = 0;
    /**
     * Running position across all wrapped items and placeholders; it starts at -1, so the first
     * item is at 0. It is passed to the fill-fail report.
     */
    public int positionIndex = -1;
    public String groupId;
    public int mode;
    /**
     * History set by cacheItems; the next fetch outside mode 2 sends it once and then clears it.
     */
    public JSONArray pendingJson;
    public String responseMessage;
    public AdCache adCache;
    public AdCache fetchInfo;
    public AdCache loaderInfo;
    /**
     * Count of load-more fetches since the last refresh or first load.
     */
    public int loadCount;
    public String cacheName;
    /**
     * Incremented once per successful response; every item of that response is stamped with the
     * value it had before the increment.
     */
    public int pageIndex = 0;
    public int itemCount;
    public PendingRequest pendingRequest;

    /**
     * When an event labelled with the current slotId arrives, the delayed message is cancelled and
     * replaced by an immediate one, so a held page appears as soon as the ad is ready instead of
     * after the full delay. The listener also unregisters itself, and only attachView registers it
     * again.
     */
    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            if (record instanceof EventBuilder) {
                EventBuilder event = (EventBuilder) record;
                if (slotId != null && slotId.equals(event.getLabel())) {
                    handler.removeMessages(1);
                    TraceDispatcher.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

    @Override
    public void attachView(AdSdkHelper view) {
        super.attachView(view);
        // Registration is paired with detachView, so events are heard only while a view is
        // attached.
        TraceDispatcher.getInstance().register(this.traceListener);
    }

    @Override
    public void detachView() {
        super.detachView();
        TraceDispatcher.getInstance().unregister(this.traceListener);
        // Clears queued messages so a held page is never delivered to a detached view.
        handler.removeCallbacksAndMessages(null);
    }

    // Message 1 delivers a result that was held back until the ad event arrived or the delay ran out.
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 1) {
            // Drops any other queued message 1, so a page released by the trace listener is not
            // delivered a second time by the delayed message.
            handler.removeMessages(1);
            loading = false;
            if (listView != null && pendingRequest != null) {
                AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 243), StringDecrypt.decrypt(new byte[]{}, 37));
                // PendingRequest is built from (firstLoad, refresh), so isRefresh holds firstLoad
                // and fromCache holds refresh; this matches the argument order onDataLoaded
                // receives on the direct path.
                listView.onDataLoaded(0, pendingRequest.isRefresh, pendingRequest.fromCache, wrapItems(pendingRequest.items));
                pendingRequest = null;
            }
        }
    }

    public void bindFeed(AdCache adCache, AdCache fetchInfo, AdCache loaderInfo) {
        this.adCache = adCache;
        // A null adCache leaves the previous slotId in place.
        if (adCache != null) this.slotId = adCache.getCodeId();
        this.fetchInfo = fetchInfo;
        this.loaderInfo = loaderInfo;
    }

    public void setGroupId(String str) {
        groupId = str;
    }

    public void setExtraParams(Map<String, Object> map) {
        extraParams = map;
    }

    public void setAdUnit(String str) {
        adUnit = str;
    }

    public void setCacheName(String str) {
        cacheName = str;
    }

    /**
     * Load-more entry point: not a first load and not explicit, with the caller's refresh flag
     * passed through.
     */
    public void setCanLoad(boolean refresh) {
        if (!enabled) return;
        fetchAds(false, false, refresh);
    }

    public void setMode(int i) {
        mode = i;
    }

    public void setDrawParams(DPWidgetDrawParams dPWidgetDrawParams) {
        drawParams = dPWidgetDrawParams;
    }

    public void setExpireTime(long j) {
        expireTime = j;
    }

    public final void fetchAds(final boolean firstLoad, boolean explicit, final boolean refresh) {
        // The loading indicator is shown only for a plain load-more, and it is set before the
        // guard below, even when the call returns early.
        if (!firstLoad && !refresh) if (listView != null) listView.setLoading(true);
        if (loading) return;
        loading = true;
        if (drawParams != null && drawParams.mListener != null) {
            drawParams.mListener.onDPRequestStart(null);
            AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 144));
        }
        String eventName;
        // refreshing takes precedence over firstLoad, so the very first fetch is always sent as a
        // refresh type.
        if (refreshing) {
            eventName = StringDecoder.decode(new byte[]{}, 180);
        } else if (firstLoad) {
            eventName = StringDecrypt.decrypt(new byte[]{}, 25);
        } else {
            eventName = StringDecoder.decode(new byte[]{}, 91);
        }
        // Every mode except 2 attaches ad-cache parameters; mode 0 also adds first and second ad
        // parameters when the config enables those ad types (a type other than -1).
        boolean fromCache = mode != 2;
        String appId = null, eventPath = null, token = null, timeoutMs = null;
        if (fromCache) {
            appId = AdCacheManager.getInstance().buildParams(adCache);
            if (pendingJson != null && pendingJson.length() > 0) {
                eventPath = pendingJson.toString();
                pendingJson = null;
            }
            if (mode == 0) {
                if (NewsConfig.getInstance().getFirstAdType() != -1) {
                    token = AdCacheManager.getInstance().buildParams(fetchInfo);
                }
                if (NewsConfig.getInstance().getSecondAdType() != -1) {
                    timeoutMs = AdCacheManager.getInstance().buildParams(loaderInfo);
                }
            }
        }
        // Captured as final because the callback also uses it, to decide whether to keep the
        // response message.
        final boolean resetPaging = refreshing || firstLoad;
        if (resetPaging) {
            loadCount = 0;
            responseMessage = null;
            skipIndexes = null;
            // A refresh records the current item count and the ad positions already shown, while a
            // first load starts from zero; both clear loadCount and the stored message.
            itemCount = refreshing ? listView.getItemCount() : 0;
            // Example: ads at list positions 2 and 7 give "2", separator, "7"; the trailing
            // separator is removed below.
            if (refreshing && listView.getItemCount() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < listView.getItemCount(); i++) {
                    Object item = listView.getItem(i);
                    if (item instanceof FeedItem && ((FeedItem) item).isAd()) {
                        sb.append(i).append(StringDecoder.decode(new byte[]{}, 57));
                    }
                }
                skipIndexes = sb.toString();
                if (skipIndexes != null && skipIndexes.endsWith(StringDecoder.decode(new byte[]{}, 138))) {
                    skipIndexes = skipIndexes.substring(0, skipIndexes.length() - 1);
                }
            }
        } else {
            // Load-more path: counts the fetch and sends the current list size.
            loadCount++;
            itemCount = listView.getItemCount();
        }
        Evaluator api = Evaluator.getInstance();
        ApiCallback<ListResponse> callback = new ApiCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse response) {
                if (listView != null) listView.setLoading(false);
                // From here on, fetches use the first-load or load-more event types.
                refreshing = false;
                if (response == null) {
                    loading = false;
                    if (listView != null) listView.onDataLoaded(-3, firstLoad, refresh, null);
                    reportFailure(-3, ErrorCodes.getMessage(-3), null);
                    return;
                }
                // Filtered items are removed before hasMore, indexing and wrapping, so positions
                // and counts reflect only the kept items.
                if (!ContentPolicy.allowAll()) {
                    AdLogger.debug(StringDecrypt.decrypt(new byte[]{}, 124),
                            StringDecrypt.decrypt(new byte[]{}, 81) + response.getItems().size());
                    Iterator<FeedItem> iterator = response.getItems().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().isFiltered()) {
                            iterator.remove();
                        }
                    }
                    AdLogger.debug(StringDecoder.decode(new byte[]{}, 28),
                            StringDecoder.decode(new byte[]{}, 192) + response.getItems().size());
                }
                enabled = response.hasMore();
                listView.setHasMore(enabled);
                // Only responses to a refresh or first load store their message; later load-more
                // requests send it back in the page info.
                if (resetPaging) {
                    responseMessage = response.getMessage();
                }
                if (!response.getItems().isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    // Ad positions are absolute list positions: a first load counts from 0, any
                    // other load from the current list size. Example: 10 items shown and ads at
                    // page entries 0 and 3 give 10 and 13. Null items still advance the index.
                    int index = firstLoad ? 0 : listView.getItemCount();
                    for (FeedItem item : response.getItems()) {
                        if (item != null) {
                            item.setRequestIndex(pageIndex);
                            if (item.isAd()) {
                                sb.append(index);
                                sb.append(StringDecoder.decode(new byte[]{}, 250));
                            }
                        }
                        index++;
                    }
                    skipIndexes = sb.toString();
                    if (skipIndexes != null && skipIndexes.endsWith(StringDecoder.decode(new byte[]{}, 127))) {
                        skipIndexes = skipIndexes.substring(0, skipIndexes.length() - 1);
                    }
                }
                pageIndex++;
                AdLogger.info(StringDecoder.decode(new byte[]{}, 155),
                        StringDecoder.decode(new byte[]{}, 143) + response.getItems().size());
                // A first load restarts the ad slot sequence and discards any page still being
                // held.
                if (firstLoad) {
                    canLoadMore = true;
                    needSecondAd = true;
                    requestCount = 0;
                    pendingRequest = null;
                }
                boolean adFree = DrawUtils.isAdFreeMode(mode);
                // The page is held when ads apply to this mode, the first slot is still pending
                // and the cache has no ad at index 0. The delay is the scheduler's delay plus 500
                // ms, unless the trace listener releases the page sooner.
                if (mode != 2 && !adFree && canLoadMore
                        && !AdCacheManager.getInstance().hasAd(adCache, 0)) {
                    // Hold the result until the ad event arrives or the delay runs out.
                    pendingRequest = new PendingRequest(firstLoad, refresh, response.getItems());
                    handler.sendEmptyMessageDelayed(1, RefreshScheduler.getInstance().getDelay() + 500L);
                } else {
                    // Immediate delivery: the listener is removed so a later ad event does not
                    // send message 1.
                    TraceDispatcher.getInstance().unregister(traceListener);
                    loading = false;
                    if (listView != null) {
                        listView.onDataLoaded(0, firstLoad, refresh, wrapItems(response.getItems()));
                    }
                }
                // The listener in drawParams is told of the result even while view delivery is
                // still held.
                notifyRequestResult(response);
            }

            @Override
            public void onFailure(int code, String message, @Nullable ListResponse response) {
                AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 38),
                        StringDecoder.decode(new byte[]{}, 19) + code
                        + StringDecrypt.decrypt(new byte[]{}, 198) + message);
                // Failure clears the loading state and passes the error code to the view before
                // reporting it.
                if (listView != null) listView.setLoading(false);
                loading = false;
                if (listView != null) listView.onDataLoaded(code, firstLoad, refresh, null);
                reportFailure(code, message, response);
            }
        };
        ReportParams builder = ReportParams.create();
        builder.setRefreshType(eventName);
        builder.setAdParams(appId);
        builder.setHistory(eventPath);
        builder.setGroupId(groupId);
        builder.setCacheName(cacheName);
        builder.setAdUnit(adUnit);
        builder.setFirstAdParams(token);
        builder.setSecondAdParams(timeoutMs);
        builder.setSingleMode(mode == 2);
        // Mode 100 forces content type 2; in any other mode drawParams must be set here.
        builder.setContentType(mode != 100 ? drawParams.mDrawContentType : 2);
        builder.setRequestTag(listView.getRequestTag());
        // Uses pageIndex before this request's response increments it.
        builder.setSessionInfo(expireTime, pageIndex);
        builder.setPageInfo(new ReportParams.PageInfo(loadCount, responseMessage, itemCount, skipIndexes));
        String loadFlag;
        // The load flag depends only on whether the fetch was explicit.
        if (explicit) {
            loadFlag = StringDecrypt.decrypt(new byte[]{81, 81, 61, 61, 10}, 238);
        } else {
            loadFlag = StringDecrypt.decrypt(new byte[]{52, 65, 61, 61, 10}, 170);
        }
        builder.setLoadFlag(loadFlag);
        api.request(callback, builder, extraParams);
    }

    /**
     * When the scheduler is blocked, the block time is recorded and the refresh is deferred
     * through pendingShow; otherwise a first-load fetch runs and the scheduler is reset.
     */
    public void requestRefresh(boolean b) {
        if (RefreshScheduler.getInstance().isBlocked()) {
            RefreshScheduler.getInstance().setBlockedTime(SystemClock.elapsedRealtime());
            AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 99), StringDecrypt.decrypt(new byte[]{}, 93));
            pendingShow = true;
            return;
        }
        fetchAds(true, b, false);
        pendingShow = false;
        RefreshScheduler.getInstance().reset();
        AdLogger.info(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 208));
    }

    /**
     * Reports success with one map per item to the draw listener; a null response or an empty item
     * list is reported as failure code -3 instead.
     */
    public final void notifyRequestResult(ListResponse data) {
        if (drawParams == null || drawParams.mListener == null) return;
        if (data == null) {
            drawParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
            AdLogger.info(StringDecoder.decode(new byte[]{}, 184),
                    StringDecoder.decode(new byte[]{}, 97) + ErrorCodes.getMessage(-3));
            return;
        }
        List<FeedItem> list = data.getItems();
        if (list == null || list.isEmpty()) {
            drawParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
            AdLogger.info(StringDecoder.decode(new byte[]{}, 252),
                    StringDecoder.decode(new byte[]{}, 90) + ErrorCodes.getMessage(-3));
            return;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        // A new map is created after each add, so every entry in result is independent; each one
        // repeats the response message alongside the item's fields.
        Map<String, Object> item = new HashMap<>();
        for (FeedItem ad : list) {
            item.put(StringDecrypt.decrypt(new byte[]{}, 96), data.getMessage());
            item.put(StringDecrypt.decrypt(new byte[]{}, 110), ad.getGroupId());
            item.put(StringDecrypt.decrypt(new byte[]{}, 210), ad.getItemId());
            item.put(StringDecoder.decode(new byte[]{}, 171), ad.getTitle());
            item.put(StringDecrypt.decrypt(new byte[]{}, 211), ad.getSource());
            item.put(StringDecrypt.decrypt(new byte[]{}, 188), ad.getCoverImage());
            if (ad.getAuthor() != null) item.put(StringDecoder.decode(new byte[]{}, 33), ad.getAuthor().getName());
            item.put(StringDecrypt.decrypt(new byte[]{}, 194), ad.getVideoDuration());
            item.put(StringDecoder.decode(new byte[]{}, 190), ad.getShareUrl());
            item.put(StringDecoder.decode(new byte[]{}, 255), ad.getCategory());
            result.add(item);
            item = new HashMap<>();
        }
        drawParams.mListener.onDPRequestSuccess(result);
        for (int i = 0; i < result.size(); i++) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, 97),
                    StringDecoder.decode(new byte[]{}, 67) + i
                    + StringDecoder.decode(new byte[]{}, 85) + result.get(i).toString());
        }
    }

    /**
     * With a response, its message is passed to the listener as the extra map; without one, the
     * extra is null.
     */
    public final void reportFailure(int code, String message, ListResponse data) {
        if (drawParams == null || drawParams.mListener == null) return;
        if (data == null) {
            drawParams.mListener.onDPRequestFail(code, message, null);
            AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 166),
                    StringDecoder.decode(new byte[]{}, 238) + code
                    + StringDecoder.decode(new byte[]{}, 61) + message);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecrypt.decrypt(new byte[]{}, 134), data.getMessage());
        drawParams.mListener.onDPRequestFail(code, message, map);
        AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 128),
                StringDecrypt.decrypt(new byte[]{}, 89) + code
                + StringDecrypt.decrypt(new byte[]{}, 202) + message
                + StringDecrypt.decrypt(new byte[]{}, 32) + map.toString());
    }

    /**
     * Same hold-or-deliver choice as a successful fetch, but with a fixed 800 ms delay, and the
     * page is always treated as a first load that is not a refresh.
     */
    public void onItemsLoaded(List<FeedItem> list) {
        boolean overdue = DrawUtils.isAdFreeMode(mode);
        if (mode != 2 && !overdue && canLoadMore) {
            if (!AdCacheManager.getInstance().hasAd(adCache, 0)) {
                pendingRequest = new PendingRequest(true, false, list);
                handler.sendEmptyMessageDelayed(1, 800L);
                return;
            }
        }
        loading = false;
        if (listView != null) {
            ((AdSdkHelper) listView).onDataLoaded(0, true, false, wrapItems(list));
        }
    }

    // Inserts ad placeholders at the configured positions unless the mode shows no ads.
    public List<Object> wrapItems(List<FeedItem> items) {
        // With ads shown, slots fall at these points: the first when requestCount reaches the
        // first position, the second at secondPosition-1, and later ones every interval-1 items.
        // Example with first position 3, second position 5, interval 4 and fresh counters: i1 i2 P
        // i3 i4 i5 i6 P i7 i8 i9 P i10.
        if (items == null) return null;
        boolean cached = mode == 2;
        // Ad-free modes and mode 2 get a plain copy without placeholders, and the counters are
        // left untouched.
        if (DrawUtils.isAdFreeMode(mode) || cached) {
            List<Object> list = new ArrayList<>();
            for (FeedItem ad : items) list.add(ad);
            return list;
        }
        int coldStart = NewsConfig.getInstance().getFirstAdPosition();
        int first = NewsConfig.getInstance().getAdInterval();
        int second = NewsConfig.getInstance().getSecondAdPosition();
        List<Object> list = new ArrayList<>();
        int index = 0;
        for (FeedItem ad : items) {
            requestCount++;
            positionIndex++;
            if (canLoadMore && requestCount >= coldStart) {
                canLoadMore = false;
                // index counts the placeholders added in this call, so each slot asks the cache
                // for the next ad.
                if (AdCacheManager.getInstance().hasAd(adCache, index)) {
                    resetItems(list);
                    index++;
                    // The placeholder also takes a position, so positionIndex advances a second
                    // time.
                    positionIndex++;
                } else {
                    // An unfilled first or second slot is still consumed, because its flag is
                    // already cleared; an unfilled interval slot keeps requestCount, so the next
                    // item tries again.
                    reportFillFail(coldStart, first, second);
                }
            } else if (!canLoadMore && needSecondAd && requestCount >= second - 1) {
                needSecondAd = false;
                if (AdCacheManager.getInstance().hasAd(adCache, index)) {
                    resetItems(list);
                    index++;
                    positionIndex++;
                } else {
                    reportFillFail(coldStart, first, second);
                }
            } else if (!canLoadMore && !needSecondAd && requestCount >= first - 1) {
                if (AdCacheManager.getInstance().hasAd(adCache, index)) {
                    resetItems(list);
                    index++;
                    positionIndex++;
                } else {
                    reportFillFail(coldStart, first, second);
                }
            }
            list.add(ad);
        }
        return list;
    }

    public final void reportFillFail(int coldStart, int first, int second) {
        // The fill failure always goes to AdFillReporter; the listener map is sent only when
        // drawParams, its ad listener and adCache are all present.
        AdFillReporter.getInstance().reportFillFail(adCache, coldStart, first, second, positionIndex);
        if (drawParams == null || drawParams.mAdListener == null || adCache == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecrypt.decrypt(new byte[]{}, 36), adCache.getCodeId());
        map.put(StringDecrypt.decrypt(new byte[]{}, 62), coldStart);
        map.put(StringDecrypt.decrypt(new byte[]{}, 33), first);
        map.put(StringDecrypt.decrypt(new byte[]{}, 136), second);
        drawParams.mAdListener.onDPAdFillFail(map);
    }

    /**
     * Zeroes requestCount so the next slot is counted from this placeholder, then appends one of
     * two placeholder types chosen by DrawUtils.useNativeAd from the two code ids. Each id is null
     * when drawParams is absent.
     */
    public final void resetItems(List<Object> list) {
        requestCount = 0;
        String coldStart = drawParams == null ? null : drawParams.mAdCodeId;
        String first = drawParams == null ? null : drawParams.mNativeAdCodeId;
        if (DrawUtils.useNativeAd(coldStart, first)) list.add(new FeedItemA());
        else list.add(new FeedItemB());
    }

    /**
     * Keeps each item's group id and type as history for the next fetch, then shows the items at
     * once as a first load with the refresh flag set.
     */
    public void cacheItems(List<FeedItem> list) {
        if (listView == null) return;
        if (list == null || list.isEmpty()) return;
        pendingJson = JsonUtils.newJSONArray();
        for (FeedItem item : list) {
            JSONObject data = JsonUtils.newJSONObject();
            JsonUtils.putLong(data, StringDecrypt.decrypt(new byte[]{}, 51), item.getGroupId());
            JsonUtils.putInt(data, StringDecoder.decode(new byte[]{}, 127), item.getItemType());
            pendingJson.put(data);
        }
        listView.onDataLoaded(0, true, true, wrapItems(list));
    }

    public boolean isEnabledFlag() {
        return enabled;
    }

    /**
     * Replays a refresh that requestRefresh deferred while the scheduler was blocked.
     */
    public void resumeLoad() {
        if (pendingShow) {
            requestRefresh(false);
            pendingShow = false;
            AdLogger.info(StringDecrypt.decrypt(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 187));
        } else AdLogger.info(StringDecoder.decode(new byte[]{}, 38), StringDecrypt.decrypt(new byte[]{}, 16));
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * A page held until message 1 releases it; the constructor stores its first flag as isRefresh
     * and its second as fromCache.
     */
    public static class PendingRequest {
        public List<FeedItem> items;
        public boolean fromCache;
        public boolean isRefresh;

        public PendingRequest(boolean isRefresh, boolean fromCache, List<FeedItem> items) {
            this.items = items;
            this.fromCache = fromCache;
            this.isRefresh = isRefresh;
        }
    }
}
