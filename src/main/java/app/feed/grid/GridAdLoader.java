/*
 * Fetches pages of grid feed items through the service facade, hands them to the host callback
 * with ad placeholders woven in, and mirrors each raw page to the grid params listener as a list
 * of maps. flushRetries is the single entry point; the loading flag drops overlapping calls until
 * a result is delivered or fails. When the first ad slot is still open and ad cache slot 0 is
 * empty, the response is parked in pendingResult and released by handler message 1, either after a
 * delay or when the trace listener sees an AdLoadEvent whose key equals requestKey. Insertion
 * counters persist across pages so ad spacing continues between pages. bindSlot must run before
 * any load because gridParams.mScene is read without a null check.
 */
package app.feed.grid;

import app.feed.view.NewsBasePackage;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetGridParams;

import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import ad.cache.ReportScheduler;
import analytics.upload.payload.ReportParams;
import app.cache.util.DebugLog;
import app.cache.util.WeakHandler;
import app.config7.AppConfig2;
import app.net.response.ListResponse;
import app.profile.model.AdPlaceholderItem;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.strings.ByteStringCodec.ByteStringDecoder.StringDecoder.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.trace.event.AdLoadEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridAdLoader extends NewsBasePackage.BaseFeedAdapter<GridFeedListener> implements WeakHandler.Callback2, GridVideoItem {

    public String eventType;
    /**
     * True from request start until the host is told of success, failure or a released pending
     * result; while true, new requests are dropped.
     */
    public boolean loading = false;
    public DPWidgetGridParams gridParams;
    public String requestKey;
    /**
     * True while the first ad placeholder has not been attempted yet; insertAds clears it at the
     * first slot, whether or not an ad was available.
     */
    public boolean hasMoreSlots = true;
    /**
     * True until the second ad slot has been attempted; after that insertAds uses the repeat
     * interval.
     */
    public boolean secondSlotPending = true;
    public ReportEvent cacheEntry;
    /**
     * Feed items counted since the last placeholder, or since the first page reset; drives every
     * slot threshold in insertAds.
     */
    public int itemCount = 0;
    /**
     * Running position across all pages counting both items and placeholders; starts at -1 so the
     * first item is 0, is never reset here, and is passed into fill-fail metrics.
     */
    public int adPosition = -1;
    /**
     * Cleared on the first successful response only; selects the event tag for the first request.
     */
    public boolean firstLoad = true;

    /**
     * Bound to the main looper, so onMessage runs on the main thread whichever thread posted the
     * message.
     */
    public WeakHandler handler;
    public PendingResult pendingResult;

    // 等待广告缓存完成时暂存的请求结果
    public static class PendingResult {
        public boolean isFirstPage;
        public boolean isRefresh;
        public ListResponse response;

        public PendingResult(boolean isFirstPage, boolean isRefresh, ListResponse response) {
            this.isFirstPage = isFirstPage;
            this.isRefresh = isRefresh;
            this.response = response;
        }
    }

    public GridAdLoader() {
        super();
        // Passing this as the callback routes message 1 to onMessage.
        handler = new WeakHandler(Looper.getMainLooper(), this);
    }

    public void bindSlot(DPWidgetGridParams params, String eventType) {
        this.gridParams = params;
        this.eventType = eventType;
    }

    public void loadFirstAds(boolean fromPreload) {
        flushRetries(true, fromPreload, false);
    }

    public void flushBatch(boolean fromRefresh) {
        flushRetries(false, false, fromRefresh);
    }

    public final void flushRetries(final boolean isFirstPage, final boolean fromPreload, final boolean isRefresh) {
        // A call made while a request is in flight or a result is parked is dropped silently, not
        // queued, and the listener hears nothing.
        if (loading){
            return;
        };
        loading = true;
        if (null != gridParams && null != gridParams.mListener) {
            gridParams.mListener.onDPRequestStart(null);
            DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 195), StringDecoder.decodeBytes(new byte[]{}, 147));
        }
        String eventTag;
        // firstLoad takes precedence over isFirstPage, so the first request uses its own tag even
        // when it is also a first page.
        if (firstLoad ) {
            eventTag = StringDecrypt.decrypt2(new byte[]{}, 191);
        } else {
            if (isFirstPage) {
                eventTag = StringDecrypt.decrypt2(new byte[]{}, 42);

            } else {
                eventTag = StringDecoder.decodeBytes(new byte[]{}, 165);
            }
        }

        AppServiceFacade manager = AppServiceFacade.getInstance();
        ResultCallback<ListResponse> listener = new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse response) {
                firstLoad = false;
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 79), StringDecoder.decodeBytes(new byte[]{}, 131) + response.getItems().size()
                );
                // A first page restarts ad spacing from scratch and discards any parked result;
                // adPosition is left untouched.
                if (isFirstPage) {
                    hasMoreSlots = true;
                    secondSlotPending = true;
                    itemCount = 0;
                    pendingResult = null;
                }

                // Deferral happens only when the first slot is still pending and cache slot 0 is
                // empty; loading stays true during the wait. The delay is the scheduler's initial
                // delay plus 500 ms, so 1000 returned gives 1500 ms.
                if (hasMoreSlots && !AdCacheManager.getInstance().hasItemAt(cacheEntry, 0)) {
                    // 首个广告尚未缓存，延迟回调等待广告加载
                    pendingResult = new PendingResult(isFirstPage, isRefresh, response);
                    handler.sendEmptyMessageDelayed(1, ReportScheduler.getInstance().consumeInitialDelay() + 500L);
                } else {
                    // No wait is needed, so the trace listener is removed and the host gets the
                    // page with placeholders right away.
                    TraceDispatcher.getInstance().unregister(traceListener);
                    loading = false;
                    if (hostCallback!=null) {
                        hostCallback.onFeedLoaded(0,
                                isFirstPage,
                                isRefresh,
                                insertAds(response.getItems()));
                    }
                }

                // Runs on both paths, so the grid listener receives the raw page immediately even
                // when host delivery is deferred.
                onResponse(response);
            }

            @Override
            public void onError(int code, String msg, @Nullable ListResponse response) {
                DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 127),
                        StringDecoder.decodeBytes(new byte[]{}, 243) + code
                                + StringDecoder.decodeBytes(new byte[]{}, 2) + msg
                );
                // Failure clears loading and gives the host the error code with a null list; the
                // trace listener stays registered.
                loading = false;
                if (hostCallback!=null) {
                    hostCallback.onFeedLoaded(code,
                            isFirstPage,
                            isRefresh,
                            null);
                }
                onRequestFailed(code, msg, response);
            }
        };

        ReportParams params = ReportParams.createDefault();
        params.setEventPath(eventTag);
        params.setEventName(gridParams.mScene);
        params.setEventType(eventType);
        // Only the user agent differs between preload and normal requests.
        params.setUserAgent(fromPreload ? StringDecoder.decodeBytes(new byte[]{}, 212) : StringDecoder.decodeBytes(new byte[]{}, 213));
        manager.request(listener, params, null);
    }

    /**
     * Reports a -3 failure when the response or its item list is null or empty; otherwise converts
     * each item into its own map and reports success with the whole list in feed order, without
     * placeholders.
     */
    public final void onResponse(ListResponse response) {
        if (null != gridParams && null != gridParams.mListener) {
            if (null == response) {

                gridParams.mListener.onDPRequestFail(-3, ErrorMessages.messageOf(-3), null);
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 140), StringDecoder.decodeBytes(new byte[]{}, 250) + ErrorMessages.messageOf(-3)
                );
                return;
            }
            List<FeedItem> feedItems = response.getItems();
            if (null == feedItems || feedItems.isEmpty()) {

                gridParams.mListener.onDPRequestFail(-3, ErrorMessages.messageOf(-3), null);
                DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 67),
                        StringDecoder.decodeBytes(new byte[]{}, 161) + ErrorMessages.messageOf(-3));
                return;
            }

            List<Map<String, Object>> data = new ArrayList<>();
            Map<String, Object> item = new HashMap<>();
            for (FeedItem entity : feedItems) {
                // The response message is copied into every item map, not sent once.
                item.put(StringDecrypt.decrypt2(new byte[]{}, 20), response.getMessage());
                item.put(StringDecrypt.decrypt2(new byte[]{}, 64), entity.getId());
                item.put(StringDecrypt.decrypt2(new byte[]{}, 7), entity.getTitle());
                item.put(StringDecoder.decodeBytes(new byte[]{}, 233), entity.getType());
                item.put(StringDecrypt.decrypt2(new byte[]{}, 129), entity.getCover());
                item.put(StringDecrypt.decrypt2(new byte[]{}, 208), entity.getDuration());
                // The author entry is left out entirely, rather than set to null, when an item has
                // no author.
                if (null != entity.getAuthor()) {
                    item.put(StringDecrypt.decrypt2(new byte[]{}, 148), entity.getAuthor().getName());
                }
                item.put(StringDecoder.decodeBytes(new byte[]{}, 241),
                        entity.getUrl());
                item.put(StringDecoder.decodeBytes(new byte[]{}, 236),
                        entity.getSource());
                item.put(StringDecrypt.decrypt2(new byte[]{}, 132), entity.getTime());

                data.add(item); // 每个 HashMap 独立存储
                item = new HashMap(); // 创建新的 HashMap 以避免引用重复
            }

            gridParams.mListener.onDPRequestSuccess(data);

            for (int i = 0; i < data.size(); i++) {
                DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 9), StringDecrypt.decrypt2(new byte[]{}, 62) + i
                        + StringDecrypt.decrypt2(new byte[]{}, 138) + data.get(i).toString());
            }
        }
    }

    /**
     * A null response yields a failure with no data; otherwise the response message is wrapped in
     * a one-entry map passed with the code and message.
     */
    public final void onRequestFailed(int code, String msg, @Nullable ListResponse response) {
        if (null != gridParams && null != gridParams.mListener) {
            if (null == response) {
                gridParams.mListener.onDPRequestFail(code, msg, null);
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 94),
                        StringDecrypt.decrypt2(new byte[]{}, 22) + code + StringDecrypt.decrypt2(new byte[]{}, 121) + msg
                );
                return;
            }
            Map<String, Object> data = new HashMap<>();
            data.put(StringDecrypt.decrypt2(new byte[]{}, 179), response.getMessage());
            gridParams.mListener.onDPRequestFail(code, msg, data);

            DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 237), StringDecoder.decodeBytes(new byte[]{}, 213) + code
                    + StringDecrypt.decrypt2(new byte[]{}, 86) + msg + StringDecoder.decodeBytes(new byte[]{}, 203) + data.toString()
            );
        }
    }

    /**
     * Registration happens only here, so a listener that flushRetries removes is not restored
     * until the next attach.
     */
    @Override
    public void onAttach(GridFeedListener parent) {
        super.onAttach(parent);
        TraceDispatcher.getInstance().register(traceListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        TraceDispatcher.getInstance().unregister(traceListener);
        // Clears pending message 1, so a parked result is never delivered after detach.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A null entry replaces cacheEntry but leaves the previous requestKey in place.
     */
    public void setCacheEntry(ReportEvent entry) {
        cacheEntry = entry;
        if (cacheEntry != null) {
            requestKey = cacheEntry.getLabel();
        }
    }

    /**
     * Metrics are reported on every call; the listener callback fires only when gridParams, its ad
     * listener and cacheEntry are all non-null.
     */
    public final void reportFillFail(int firstAdIdx, int adSpacing, int secondAdIdx) {
        EventReporter.getInstance().reportMetrics(cacheEntry, firstAdIdx, adSpacing, secondAdIdx, adPosition);
        if (gridParams != null && gridParams.mAdListener != null && cacheEntry != null) {
            Map<String, Object> data = new HashMap<>();
            data.put(StringDecoder.decodeBytes(new byte[]{}, 134), cacheEntry.getLabel());
            data.put(StringDecrypt.decrypt2(new byte[]{}, 215), firstAdIdx);
            data.put(StringDecoder.decodeBytes(new byte[]{}, 7), adSpacing);
            data.put(StringDecoder.decodeBytes(new byte[]{}, 32), secondAdIdx);
            gridParams.mAdListener.onDPAdFillFail(data);
        }
    }

    // 按配置的位置在内容之间插入广告占位
    public final List<Object> insertAds(List<FeedItem> feedItems) {
        if (feedItems == null) {
            return null;
        }

        int firstAdPos = AppConfig2.getInstance().getFirstAdIndex();
        int adRepeat = AppConfig2.getInstance().getAdInterval();
        int secondAdPos = AppConfig2.getInstance().getSecondAdIndex();

        // Card style 2 switches all three positions to the card configuration.
        if (null != gridParams && gridParams.mCardStyle == 2) {
            firstAdPos = AppConfig2.getInstance().getCardFirstAdIndex();
            adRepeat = AppConfig2.getInstance().getCardAdInterval();
            secondAdPos = AppConfig2.getInstance().getCardSecondAdIndex();
        }
        List<Object> items = new ArrayList<Object>();
        int nextAdSlot = 0;

        for (FeedItem item : feedItems) {
            ++itemCount;
            ++adPosition;
            if (hasMoreSlots && itemCount >= firstAdPos) {
                hasMoreSlots = false;
                // A miss still closes the first slot but leaves itemCount running, so the second
                // threshold counts from the last placeholder or page reset.
                if (AdCacheManager.getInstance().hasItemAt(cacheEntry, nextAdSlot)) {
                    addPlaceholder(items);
                    ++nextAdSlot;
                    ++adPosition;
                } else {
                    reportFillFail(firstAdPos, adRepeat, secondAdPos);
                }
            } else if (!hasMoreSlots && secondSlotPending && itemCount >= secondAdPos - 1) {
                secondSlotPending = false;
                if (AdCacheManager.getInstance().hasItemAt(cacheEntry, nextAdSlot)) {
                    addPlaceholder(items);
                    ++nextAdSlot;
                    ++adPosition;
                } else {
                    reportFillFail(firstAdPos, adRepeat, secondAdPos);
                }
            } else if (!hasMoreSlots && !secondSlotPending && itemCount >= adRepeat - 1) {
                // A miss here leaves itemCount unchanged, so each later item retries this slot and
                // reports another fill failure until the cache has an ad.
                if (AdCacheManager.getInstance().hasItemAt(cacheEntry, nextAdSlot)) {
                    addPlaceholder(items);
                    ++nextAdSlot;
                    ++adPosition;
                } else {
                    reportFillFail(firstAdPos, adRepeat, secondAdPos);
                }
            }
            items.add(item);
        }

        return items;
    }

    public final void addPlaceholder(List<Object> items) {
        // Spacing for the next slot is measured from this placeholder; the current item was
        // already counted before the reset.
        itemCount = 0;
        AdPlaceholderItem entity = new AdPlaceholderItem();
        items.add(entity);
    }

    @Override
    public void onMessage(Message msg) {
        if (1 == msg.what) {
            // Either trigger, timer or trace event, may arrive; removing the other message and
            // nulling pendingResult makes delivery happen once.
            handler.removeMessages(1);
            // Loading is cleared even when no result is parked, which also unblocks a caller after
            // detach and reattach.
            loading = false;
            if (hostCallback != null && pendingResult != null) {
                DebugLog.d(StringDecrypt.decrypt2(new byte[]{}, 39),
                        StringDecoder.decodeBytes(new byte[]{}, 98));
                hostCallback.onFeedLoaded(0,
                        pendingResult.isFirstPage,
                        pendingResult.isRefresh,
                        insertAds(pendingResult.response.getItems()));
                pendingResult = null;
            }
        }
    }

    // 对应广告加载完成后立即下发暂存的结果
    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            if (record instanceof AdLoadEvent) {
                AdLoadEvent loadEvent = (AdLoadEvent) record;
                // Only an event whose key equals requestKey releases the result; a null requestKey
                // means no event matches.
                if (requestKey != null && requestKey.equals(loadEvent.getKey())) {
                    handler.removeMessages(1);
                    // Unregistering here means only the first matching event acts; posting message
                    // 1 moves delivery onto the main thread.
                    TraceDispatcher.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };

}
