/*
 * Requests a page of video feed items for a video card widget and gives the caller an AdLoader
 * built from those items, with ad placeholder markers inserted among them. loadAd sends the
 * request through AppServiceFacade. On success it either delivers at once, or stores the response
 * in pendingResult and posts message 1 to the main-thread handler. That message fires after a
 * timeout, or sooner when responseListener sees an AdLoadEvent for this card's ad code id, and
 * onMessage then delivers the stored result. Placement counters persist across batches and drive
 * insertAdPlaceholders, while dispatchSuccess and dispatchFail pass each outcome to the card's
 * request listener.
 */
package app.videocard.view;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.cache.util.DebugLog;
import app.cache.util.WeakHandler;
import app.config7.AppConfig2;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.profile.model.MarkerStub;
import app.session3.AppServiceFacade;
import app.session3.ErrorCodes;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.trace.event.AdLoadEvent;
import ad.cache.AdCacheManager;
import ad.cache.ReportEvent;
import ad.cache.EventReporter;
import ad.cache.ReportScheduler;
import analytics.upload.payload.ReportParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频卡片广告加载器
 */
public class AdCardLoader implements WeakHandler.Callback2 {

    /**
     * Set when a request starts and cleared when a result is delivered or fails; while set, loadAd
     * only updates adCount and callback and returns without sending a request.
     */
    public boolean loading = false;
    public DPWidgetVideoCardParams cardParams;
    public ReportEvent adLoadInfo;
    public ReportEvent sceneListener;
    public String adSlotId;
    /**
     * Response held back while waiting for an ad to be cached; cleared by a load-more success and
     * after onMessage delivers it.
     */
    public PendingResult pendingResult;
    public int adCount;
    /**
     * Latest caller callback; onMessage delivers a stored result here, so a loadAd call made while
     * loading redirects that delivery.
     */
    public IDPWidgetFactory.Callback callback;
    public String cardAdCodeId; // 视频卡片广告位 ID

    /**
     * Stays true until the first ad position is reached; while true, a response with no ad cached
     * at slot 0 is stored instead of delivered.
     */
    public boolean firstBatch = true;
    /**
     * Stays true until the second ad position is reached; after that, ads follow the regular
     * interval.
     */
    public boolean secondBatchPending = true;
    /**
     * Feed items counted since the last marker or reset; appendAdItem sets it back to 0.
     */
    public int itemsSinceAd = 0;
    /**
     * Counts positions over both items and inserted ads, starting at -1 so the first item is 0;
     * load more does not reset it, and it is reported with fill failures.
     */
    public int adIndex = -1;
    /**
     * Cleared by the first successful response, so only requests before that use the default
     * scene.
     */
    public boolean useDefaultScene = true;
    /**
     * Bound to the main looper with this object as its callback, so onMessage and the delivery it
     * makes run on the main thread.
     */
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    public final void loadAd(boolean loadMore, IDPWidgetFactory.Callback listener, int adCount) {
        if (listener == null) {
            DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 254), StringDecrypt.decrypt(new byte[]{}, 153));
            return;
        }
        // Registered on every call, before the loading check, so the listener that can shorten the
        // wait for a stored result is in place either way.
        TraceDispatcher.getInstance().register(responseListener);
        this.adCount = adCount;
        this.callback = listener;
        if (loading) {
            return;
        }
        loading = true;
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPRequestStart(null);
            DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 173), StringDecrypt.decrypt(new byte[]{}, 82));
        }

        String scene;
        if (useDefaultScene) {
            scene = StringDecoder.decodeBytes(new byte[]{}, 178);
        } else {
            // After the first success, the scene depends on whether this is a load-more or a fresh
            // request.
            scene = loadMore ? StringDecoder.decodeBytes(new byte[]{}, 126) : StringDecrypt.decrypt(new byte[]{}, 227);
        }

        // Session id for the request, looked up from the ad cache by the scene event.
        String requestId = AdCacheManager.getInstance().getLoaderInfo(sceneListener);

        ResultCallback<ListResponse> callback = new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse listResponse) {
                useDefaultScene = false;
                List<FeedItem> videoList = listResponse.getItems();
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 200), StringDecrypt.decrypt(new byte[]{}, 229) + videoList.size());
                // An empty page reaches the caller as error -3 and returns before dispatchSuccess
                // runs.
                if (videoList.size() == 0) {
                    listener.onError(-3, ErrorCodes.getMessage(-3));
                    return;
                }
                // A load-more response starts a new placement pass, so the first and second ad
                // rules apply again and any earlier stored response is dropped.
                if (loadMore) {
                    firstBatch = true;
                    secondBatchPending = true;
                    itemsSinceAd = 0;
                    pendingResult = null;
                }
                // With no ad cached at slot 0, delivery waits for message 1, posted after the
                // scheduler's initial delay plus 500 ms, or sent sooner by responseListener.
                if (firstBatch && !AdCacheManager.getInstance().hasItemAt(adLoadInfo, 0)) {
                    pendingResult = new PendingResult(loadMore, listResponse);
                    handler.sendEmptyMessageDelayed(1, ReportScheduler.getInstance().consumeInitialDelay() + 500L);
                } else {
                    // Clearing handler messages and the trace listener first keeps a delayed
                    // message from delivering a second time.
                    cancelLoad();
                    loading = false;
                    // The AdLoader gets a copy of the raw items plus the filtered items with
                    // markers inserted.
                    listener.onSuccess(new AdLoader(new ArrayList<>(videoList), insertAdPlaceholders(filterInvalidItems(videoList)), cardParams, adCount, adLoadInfo, adSlotId));
                }
                // Runs in both the immediate and the stored case, so the card listener can hear of
                // success before a stored result reaches the caller.
                dispatchSuccess(listResponse);
            }

            @Override
            public void onError(int code, String msg, @Nullable ListResponse listResponse) {
                DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 142), StringDecoder.decodeBytes(new byte[]{}, 0) + code + StringDecoder.decodeBytes(new byte[]{}, 63) + msg);
                loading = false;
                cancelLoad();
                listener.onError(code, msg);
                dispatchFail(code, msg, listResponse);
            }
        };

        ReportParams reportParams = ReportParams.createDefault();
        reportParams.setEventPath(scene);
        reportParams.setEventType(adSlotId);
        reportParams.setSessionId(requestId);
        reportParams.setEventName(cardParams.mScene);
        AppServiceFacade.getInstance().request(callback, reportParams, null);
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
        this.cardAdCodeId = cardParams == null ? "" : cardParams.mVideoCardAdCodeId;
    }

    /**
     * Walks the items and inserts a MarkerStub before an item when the placement counters reach a
     * configured position and the ad cache holds an ad at the current slot. Example with first 3,
     * second 5, interval 4 and ads always cached: results i1 i2 AD i3 i4 i5 i6 AD i7 i8 i9 AD, so
     * the ads land at indices 2, 7 and 11.
     */
    public final List<Object> insertAdPlaceholders(List<FeedItem> newItems) {
        if (newItems == null) {
            return null;
        }
        int adFirstPos = AppConfig2.getInstance().getFirstAdIndex();
        int adInterval = AppConfig2.getInstance().getAdInterval();
        int adSecondPos = AppConfig2.getInstance().getSecondAdIndex();
        List<Object> result = new ArrayList<>();
        // Local per call, so each batch reads the cache from slot 0 and moves up one slot for each
        // ad it inserts.
        int slot = 0;
        for (FeedItem feedItem : newItems) {
            itemsSinceAd++;
            adIndex++;
            if (firstBatch && itemsSinceAd >= adFirstPos) {
                firstBatch = false;
                if (AdCacheManager.getInstance().hasItemAt(adLoadInfo, slot)) {
                    appendAdItem(result);
                    slot++;
                    adIndex++;
                } else {
                    // On a miss firstBatch is already cleared and itemsSinceAd is not reset, so
                    // the second rule may fire on the next item.
                    reportAdFillFail(adFirstPos, adInterval, adSecondPos);
                }
            } else if (!firstBatch && secondBatchPending && itemsSinceAd >= adSecondPos - 1) {
                secondBatchPending = false;
                if (AdCacheManager.getInstance().hasItemAt(adLoadInfo, slot)) {
                    appendAdItem(result);
                    slot++;
                    adIndex++;
                } else {
                    reportAdFillFail(adFirstPos, adInterval, adSecondPos);
                }
            } else if (!firstBatch && !secondBatchPending && itemsSinceAd >= adInterval - 1) {
                if (AdCacheManager.getInstance().hasItemAt(adLoadInfo, slot)) {
                    appendAdItem(result);
                    slot++;
                    adIndex++;
                } else {
                    reportAdFillFail(adFirstPos, adInterval, adSecondPos);
                }
            }
            result.add(feedItem);
        }
        return result;
    }

    /**
     * Returns the input itself when it is null or empty; otherwise a new list without null items
     * or items flagged invalid.
     */
    public final List<FeedItem> filterInvalidItems(List<FeedItem> sourceList) {
        if (sourceList == null || sourceList.isEmpty()) {
            return sourceList;
        }
        List<FeedItem> validItems = new ArrayList<>();
        for (FeedItem item : sourceList) {
            if (item != null && !item.isInvalid()) {
                validItems.add(item);
            }
        }
        return validItems;
    }

    public final void appendAdItem(List<Object> result) {
        itemsSinceAd = 0;
        result.add(new MarkerStub());
    }


    /**
     * adLoadInfo identifies the ad cache entries used for placement and reporting; sceneListener
     * supplies the request session id.
     */
    public void bindLoaders(ReportEvent adLoadInfo, ReportEvent sceneListener) {
        this.adLoadInfo = adLoadInfo;
        this.sceneListener = sceneListener;
    }

    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1) {
            // Removes a duplicate message 1, because both the timeout and responseListener can
            // post one.
            handler.removeMessages(1);
            loading = false;
            if (pendingResult != null) {
                DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 219), StringDecrypt.decrypt(new byte[]{}, 57));
                if (callback != null) {
                    cancelLoad();
                    // Builds the AdLoader from the stored response exactly as the immediate path
                    // does.
                    callback.onSuccess(new AdLoader(new ArrayList<>(pendingResult.result.getItems()), insertAdPlaceholders(filterInvalidItems(pendingResult.result.getItems())), cardParams, adCount, adLoadInfo, adSlotId));
                }
                pendingResult = null;
            }
        }
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    /**
     * With a response, its message is passed in a one-entry map; without one, the map argument is
     * null.
     */
    public final void dispatchFail(int code, String msg, ListResponse listResponse) {
        if (cardParams == null) return;
        if (cardParams.mListener != null) {
            if (listResponse == null) {
                cardParams.mListener.onDPRequestFail(code, msg, null);
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 0), StringDecrypt.decrypt(new byte[]{}, 160) + code + StringDecrypt.decrypt(new byte[]{}, 228) + msg);
            } else {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put(StringDecoder.decodeBytes(new byte[]{}, 76), listResponse.getMessage());
                cardParams.mListener.onDPRequestFail(code, msg, resultMap);
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 196), StringDecoder.decodeBytes(new byte[]{}, 243) + code + StringDecoder.decodeBytes(new byte[]{}, 185) + msg + StringDecoder.decodeBytes(new byte[]{}, 201) + resultMap.toString());
            }
        }
    }

    /**
     * A null response or empty item list is reported as failure -3; otherwise each item becomes a
     * field map passed to onDPRequestSuccess.
     */
    public final void dispatchSuccess(ListResponse listResponse) {
        if (cardParams == null) return;
        if (cardParams.mListener != null) {
            if (listResponse == null) {
                cardParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 224), StringDecrypt.decrypt(new byte[]{}, 25) + ErrorCodes.getMessage(-3));
            } else {
                List<FeedItem> resultList = listResponse.getItems();
                if (resultList == null || resultList.isEmpty()) {
                    cardParams.mListener.onDPRequestFail(-3, ErrorCodes.getMessage(-3), null);
                    DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 94), StringDecoder.decodeBytes(new byte[]{}, 201) + ErrorCodes.getMessage(-3));
                    return;
                }
                List<Map<String, Object>> feedList = new ArrayList<>();
                Map<String, Object> videoData = new HashMap<>();
                for (FeedItem video : resultList) {
                    videoData.put(StringDecoder.decodeBytes(new byte[]{}, 100), listResponse.getMessage());
                    videoData.put(StringDecoder.decodeBytes(new byte[]{}, 8), video.getId());
                    videoData.put(StringDecoder.decodeBytes(new byte[]{}, 14), video.getTitle());
                    videoData.put(StringDecoder.decodeBytes(new byte[]{}, 136), video.getSource());
                    videoData.put(StringDecrypt.decrypt(new byte[]{}, 42), video.getCover());
                    videoData.put(StringDecrypt.decrypt(new byte[]{}, 25), video.getDescription());
                    // The ad id key is present only for items that carry ad info.
                    if (video.getAdInfo() != null) {
                        videoData.put(StringDecrypt.decrypt(new byte[]{}, 54), video.getAdInfo().getAdId());
                    }
                    videoData.put(StringDecoder.decodeBytes(new byte[]{}, 199), video.getLikeCount());
                    videoData.put(StringDecrypt.decrypt(new byte[]{}, 167), video.getCommentCount());
                    videoData.put(StringDecoder.decodeBytes(new byte[]{}, 146), video.getUrl());
                    feedList.add(videoData);
                    // A fresh map for each item keeps entries in feedList from sharing one map.
                    videoData = new HashMap<>();
                }
                cardParams.mListener.onDPRequestSuccess(feedList);
                for (int i = 0; i < feedList.size(); i++) {
                    DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 249), StringDecoder.decodeBytes(new byte[]{}, 112) + i + StringDecoder.decodeBytes(new byte[]{}, 169) + feedList.get(i).toString());
                }
            }
        }
    }


    /**
     * Always requests as load more, which resets placement for the returned batch.
     */
    public void requestAd(IDPWidgetFactory.Callback callback, int adCount) {
        loadAd(true, callback, adCount);
    }

    /**
     * Always records metrics; the ad listener is told only when cardParams, its ad listener and
     * adLoadInfo are all non-null.
     */
    public final void reportAdFillFail(int firstPos, int interval, int secondPos) {
        // 数据打点
        EventReporter.getInstance().reportMetrics(adLoadInfo, firstPos, interval, secondPos, adIndex);
        // 广告事件回调
        if (cardParams != null && cardParams.mAdListener != null && adLoadInfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decodeBytes(new byte[]{}, 53), adLoadInfo.getLabel());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 113), firstPos);
            map.put(StringDecrypt.decrypt(new byte[]{}, 250), interval);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 84), secondPos);
            cardParams.mAdListener.onDPAdFillFail(map);
        }
    }

    /**
     * Only the response is kept; the loadMore argument is not stored.
     */
    public static class PendingResult {
        public ListResponse result;

        public PendingResult(boolean loadMore, ListResponse result) {
            this.result = result;
        }
    }

    /**
     * Removes every pending handler message, so a stored response is not delivered unless loadAd
     * stores and posts it again.
     */
    public final void cancelLoad() {
        TraceDispatcher.getInstance().unregister(responseListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * When the ad cache fills for this card's ad code id, replaces the delayed message 1 with an
     * immediate one and unregisters itself.
     */
    public TraceListener responseListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord event) {
            if (event instanceof AdLoadEvent) {
                AdLoadEvent fillEvent = (AdLoadEvent) event;
                if (cardAdCodeId != null && cardAdCodeId.equals(fillEvent.getKey())) {
                    handler.removeMessages(1);
                    TraceDispatcher.getInstance().unregister(this);
                    handler.sendEmptyMessage(1);
                }
            }
        }
    };
}
