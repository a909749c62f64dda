/*
 * Loads the list data for a live card and reports each outcome to the attached view and to the
 * listener in DPWidgetLiveCardParams. loadData sends one request through AppServiceFacade and
 * times it in an AdContext keyed by the request callback. On success, delivery to the view may be
 * held in an AdLoader and released by message 1 on the main-looper handler. That release comes
 * after 500 ms, or sooner when the trace listener sees an EventBuilder whose id matches
 * platformName. init and setDataIndex supply the card parameters and report event before loading;
 * onAttach registers the trace listener and onDestroy removes it along with any pending message.
 */
package app.gesture.callback.live.card.presenter;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.text.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;

import ad.cache.AdCacheManager;
import ad.cache.ReportEvent;
import app.gesture.callback.live.core.event.EventBuilder;
import app.gesture.callback.live.core.init.StoreProvider;
import app.profile.model.FeedItem;
import app.gesture.callback.live.core.mvp.BasePresenter;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import analytics.upload.payload.ReportParams;
import app.live.proxy.LiveServiceProxy;
import app.net.response.ListResponse;
import live.LiveEventListener;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.gesture.callback.live.core.util.AdLogger;
import app.cache.util.FeatureGate;
import app.cache.util.ScreenUtils2;
import app.cache.util.WeakHandler;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppInfoProvider extends BasePresenter<ResultSink> implements CardPresenter, WeakHandler.Callback2 {

    /**
     * Report event for this card; its cache lookup decides whether a success is held back, and its
     * label becomes platformName.
     */
    public ReportEvent dataIndex;
    public AdUnit position;
    /**
     * Set when a request starts and cleared in both callbacks and in onMessage; while true,
     * loadData returns at once.
     */
    public boolean isLoading = false;
    public DPWidgetLiveCardParams liveCardParams;
    /**
     * True until the first success; while true, requests use request code 0 and the first path,
     * whatever refresh is.
     */
    public boolean index = true;
    /**
     * One of the conditions for holding a successful result back; a refreshing success sets it
     * true again.
     */
    public boolean EventReporter = true;
    /**
     * Handler on the main looper with this presenter as its callback, so message 1 reaches
     * onMessage on the main thread.
     */
    public WeakHandler appVersionKey = new WeakHandler(Looper.getMainLooper(), this);
    /**
     * Timing contexts keyed by the hash code of the request callback that owns them; each entry is
     * removed when that callback finishes.
     */
    public Map<Integer, AdContext> flushBatch = new ConcurrentHashMap<>();
    public int batchSize;
    /**
     * Label copied from dataIndex; a trace record with this id releases a held result early.
     */
    public String platformName;
    /**
     * When true, onStop cancels cacheSize on LiveServiceProxy and clears this flag.
     */
    public boolean flushRetries = false;
    /**
     * Result waiting for message 1, or null when nothing is held.
     */
    public AdLoader clickCount;
    public final LiveEventListener cacheSize = new LiveEventListener() {
    };
    public boolean retryBackoff1;

    /**
     * Removing other queued copies of message 1 first and nulling clickCount afterwards means a
     * held result reaches the view only once, even if both the timer and the trace listener fire.
     */
    @Override
    public void onMessage(Message msg) {
        if (msg.what == 1) {
            appVersionKey.removeMessages(1);
            isLoading = false;
            if (mView != null && clickCount != null) {
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 230), StringDecrypt.decrypt2(new byte[]{}, 209));
                mView.onLoaded(clickCount.refresh, toObjectList(clickCount.response.getItems()));
                clickCount = null;
            }
        }
    }

    public static class AdContext {
        public int requestCode;
        public long startTime;

        public AdContext() {
        }

        /**
         * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
         * elapsedTime gives a real duration.
         */
        public AdContext start() {
            this.startTime = SystemClock.elapsedRealtime();
            return this;
        }

        public long elapsedTime() {
            return SystemClock.elapsedRealtime() - startTime;
        }

        public AdContext setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }
    }

    // Result held back until the delayed message 1 delivers it
    public static class AdLoader {
        public ListResponse response;
        public boolean refresh;

        public AdLoader(boolean refresh, ListResponse response) {
            this.refresh = refresh;
            this.response = response;
        }
    }

    public AppInfoProvider() {
    }

    public final void loadData(final boolean refresh) {

        if (isLoading) {
            return;
        }
        // Request code is 0 for the first load, 1 for a later refresh and 2 otherwise; for
        // example, refresh() after the first success passes false and gets 2.
        int requestCode = 1;
        isLoading = true;

        if (liveCardParams != null && liveCardParams.mListener != null) {
            liveCardParams.mListener.onDPRequestStart(null);
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 77), StringDecrypt.decrypt2(new byte[]{}, 0));
        }
        String path;
        if (index) {
            path = StringDecrypt.decrypt2(new byte[]{}, 147);
            requestCode = 0;
        } else if (refresh) {
            path = StringDecrypt.decrypt2(new byte[]{}, 244);
        } else {
            requestCode = 2;
            path = StringDecoder.decodeBytes(new byte[]{}, 173);
        }
        ResultCallback<ListResponse> loadListener = new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse response) {
                index = false;
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 114), StringDecoder.decodeBytes(new byte[]{}, 93) + response.getItems().size());
                isLoading = false;

                // A refreshing success drops any result still held from an earlier load and resets
                // the delay state.
                if (refresh) {
                    EventReporter = true;
                    retryBackoff1 = true;
                    batchSize = 0;
                    clickCount = null;
                }

                if (position != null) {
                    // Unqualified hashCode() here is the callback's own, matching the
                    // loadListener.hashCode() key used at the start, so this finds the context
                    // holding the start time and request code.
                    AdContext context = getOrCreateContext(hashCode());
                    removeCacheEntry(hashCode());
                    position.logEvent(context.elapsedTime(), context.requestCode, 0,liveCardParams.mScene);
                }

                //存在缓存不延迟加载
                if (!FeatureGate.isEnabled() && EventReporter && !AdCacheManager.getInstance().hasItemAt(dataIndex, 0)) {
                    clickCount = new AdLoader(refresh, response);
                    appVersionKey.sendEmptyMessageDelayed(1, 500L);
                } else {
                    TraceDispatcher.getInstance().unregister(cacheTtl);
                    isLoading = false;
                    if (mView != null) {
                        mView.onLoaded(refresh, toObjectList(response.getItems()));
                    }
                }
                // Runs on both branches, so the card listener gets the items at once even when
                // delivery to the view is delayed.
                handleListResponse(response);
            }

            @Override
            public void onFailure(int code, String errMsg, @Nullable ListResponse response) {
                AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 99), StringDecrypt.decrypt2(new byte[]{}, 56) + code + StringDecrypt.decrypt2(new byte[]{}, 238) + errMsg);
                isLoading = false;

                if (position != null) {
                    AdContext context = getOrCreateContext(hashCode());
                    removeCacheEntry(hashCode());
                    position.logEvent(context.elapsedTime(), context.requestCode, code,liveCardParams.mScene);
                }
                if (mView != null) {
                    // On failure the view gets null items with the same refresh flag as the
                    // request.
                    mView.onLoaded(refresh, null);
                }

                notifyFailure(code, errMsg, response);
            }
        };
        // Keyed by the callback's hash so that its onSuccess or onFailure can find this same
        // context.
        AdContext context = getOrCreateContext(loadListener.hashCode());
        context.start().setRequestCode(requestCode);
        // Loader info for dataIndex from the cache manager is sent as the session id.
        String loaderInfo = AdCacheManager.getInstance().getLoaderInfo(dataIndex);

        ReportParams params = ReportParams.createDefault();
        params.setEventType(StringDecrypt.decrypt2(new byte[]{}, 119));
        params.setEventPath(path);
        params.setSessionId(loaderInfo);
        AppServiceFacade.getInstance().request(loadListener, params, null);
    }

    /**
     * With no response the listener gets a null map; otherwise it gets a one-entry map carrying
     * the response message. Nothing is sent without card params or a listener.
     */
    public final void notifyFailure(int code, String errMsg, ListResponse response) {
        if (liveCardParams != null && liveCardParams.mListener != null) {
            if (response == null) {
                liveCardParams.mListener.onDPRequestFail(code, errMsg, null);
                AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 23), StringDecoder.decodeBytes(new byte[]{}, 183) + code + StringDecoder.decodeBytes(new byte[]{}, 244) + errMsg);
            } else {
                Map<String, Object> result = new HashMap<>();
                result.put(StringDecoder.decodeBytes(new byte[]{}, 56), response.getMessage());
                liveCardParams.mListener.onDPRequestFail(code, errMsg, result);
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 40), StringDecrypt.decrypt2(new byte[]{}, 104) + code + StringDecrypt.decrypt2(new byte[]{}, 12) + errMsg + StringDecoder.decodeBytes(new byte[]{}, 232) + result.toString());
            }
        }
    }

    public final void removeCacheEntry(int hashCode) {
        flushBatch.remove(hashCode);
    }

    @Override
    public void onAttach(ResultSink resultSink) {
        super.onAttach(resultSink);
        TraceDispatcher.getInstance().register(cacheTtl);
    }

    public void onStop() {
        if (flushRetries) {
            unregisterLiveProxy();
            flushRetries = false;
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 124), StringDecrypt.decrypt2(new byte[]{}, 138));
        } else {
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 40), StringDecrypt.decrypt2(new byte[]{}, 216));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TraceDispatcher.getInstance().unregister(cacheTtl);
        // Clearing every message keeps a pending delayed delivery from reaching a destroyed
        // presenter's view.
        appVersionKey.removeCallbacksAndMessages(null);
    }

    /**
     * A null response or a null or empty item list is reported as code -3 with its ErrorMessages
     * text; otherwise each item becomes one map, and all maps go together to onDPRequestSuccess.
     * Nothing happens without card params or a listener.
     */
    public final void handleListResponse(ListResponse response) {
        if (liveCardParams != null && liveCardParams.mListener != null) {
            if (response == null) {
                liveCardParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 10), StringDecoder.decodeBytes(new byte[]{}, 62) + ErrorMessages.getMessage(-3));
                return;
            }

            List<FeedItem> list = response.getItems();
            if (list == null || list.size() <= 0) {
                liveCardParams.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
                AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 207), StringDecoder.decodeBytes(new byte[]{}, 126) + ErrorMessages.getMessage(-3));
                return;
            }

            List<Map<String, Object>> lives = new ArrayList<>();
            Map<String, Object> data = new HashMap<>();
            for (FeedItem item : list) {
                data.put(StringDecoder.decodeBytes(new byte[]{}, 228), response.getMessage());
                data.put(StringDecrypt.decrypt2(new byte[]{}, 135), item.getItemId());
                data.put(StringDecoder.decodeBytes(new byte[]{}, 22), item.getTitle());
                data.put(StringDecoder.decodeBytes(new byte[]{}, 67), item.getImageUrl());
                data.put(StringDecrypt.decrypt2(new byte[]{}, 211), item.getCoverUrl());
                data.put(StringDecrypt.decrypt2(new byte[]{}, 127), item.isVideo());
                // An item without an author gets no author entry at all, rather than a null value.
                if (item.getAuthor()!=null){
                    data.put(StringDecrypt.decrypt2(new byte[]{}, 207), item.getAuthor().getName());
                }
                data.put(StringDecrypt.decrypt2(new byte[]{}, 124), item.getSource());
                data.put(StringDecoder.decodeBytes(new byte[]{}, 51), item.getTime());
                data.put(StringDecrypt.decrypt2(new byte[]{}, 143), item.getLikeCount());

                lives.add(data);
                // A fresh map for each item keeps one item's fields from overwriting another's in
                // the list.
                data = new HashMap<>();
            }
            liveCardParams.mListener.onDPRequestSuccess(lives);

            for (int i = 0; i < lives.size(); i++) {
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 169), StringDecoder.decodeBytes(new byte[]{}, 20) + i + StringDecoder.decodeBytes(new byte[]{}, 156) + lives.get(i).toString());
            }
        }
    }

    public void unregisterLiveProxy() {
        AdLogger.warn(StringDecrypt.decrypt2(new byte[]{}, 23), StringDecoder.decodeBytes(new byte[]{}, 64));
        LiveServiceProxy.INSTANCE.cancel(cacheSize);
    }

    /**
     * Null stays null, matching what the failure path passes; otherwise the items are copied into
     * a list typed for the view's Object API.
     */
    public final List<Object> toObjectList(List<FeedItem> items) {
        if (items == null) {
            return null;
        }
        List<Object> objectList = new ArrayList<>();
        for (FeedItem t : items) {
            objectList.add(t);
        }
        return objectList;
    }

    /**
     * Given null with card params set, builds a default event from the scene, the code id and the
     * params hash. Its width is the screen width in dp minus padding on both sides, e.g. 360 dp
     * with mPadding 12 gives 336. Call after init, or the default cannot be built; if no event
     * results, platformName keeps its old value.
     */
    public void setDataIndex(ReportEvent params) {
        if (params == null && liveCardParams != null) {
            params = ReportEvent.create(liveCardParams.mScene);
            params.setLabel(liveCardParams.mLiveCardCodeId);
            params.setExtras(null);
            params.setLevel(liveCardParams.hashCode());
            params.setMessage(StringDecrypt.decrypt2(new byte[]{}, 0));
            params.setWidth(ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(StoreProvider.getAppContext())) - 2 * liveCardParams.mPadding);
            params.setCount(0);
        }
        dataIndex = params;
        if (dataIndex != null) {
            platformName = dataIndex.getLabel();
        }
    }

    public void init(DPWidgetLiveCardParams params, AdUnit liveCard) {
        liveCardParams = params;
        position = liveCard;
    }

    public void refresh() {
        loadData(false);
    }

    /**
     * Creates and stores a context on first use of a hash, so the request start and its callback
     * share one instance.
     */
    @NonNull
    public final AdContext getOrCreateContext(int hash) {
        AdContext context = flushBatch.get(hash);
        if (context == null) {
            context = new AdContext();
            flushBatch.put(hash, context);
        }
        return context;
    }

    public TraceListener cacheTtl = new TraceListener() {

        @Override
        public void onTrace(TraceRecord traceRecord) {
            // Only EventBuilder records whose id equals platformName have any effect; all other
            // records are ignored.
            if (traceRecord instanceof EventBuilder) {
                String id = ((EventBuilder) traceRecord).getId();
                if (platformName != null && platformName.equals(id)) {
                    // Cancels the timed message and sends message 1 at once, so onMessage delivers
                    // the held result now; unregistering keeps later matching records from firing
                    // again.
                    appVersionKey.removeMessages(1);
                    TraceDispatcher.getInstance().unregister(this);
                    appVersionKey.sendEmptyMessage(1);
                }
            }
        }
    };
}
