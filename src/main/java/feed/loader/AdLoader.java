/*
 * Loads a list of feed items, gives the valid ones to a DrawFeedWidget and a factory callback, and
 * reports the outcome to the draw listener held in params. Control runs from load to refresh,
 * which calls AppServiceFacade.request. The success branch then goes to filterValid and
 * handleResponse, and the error branch goes to reportFailure. The three fields are shared state:
 * params supplies the listener and the request settings, feedWidget receives the items, and
 * loading stops a second request from starting while one is pending. refresh reads params.mScene
 * and params.mArticleLevel to build the request, and the success path calls feedWidget, so
 * setParams and setFeedWidget are expected before load.
 */
package feed.loader;

import androidx.annotation.Nullable;

import com.common.strings.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import app.sdk.content.core.feed.log.AdLogger;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import analytics.upload.payload.ReportParams;
import app.net.response.ListResponse;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {
    /**
     * Supplies the listener, scene and article level; while it is null, reportFailure and
     * handleResponse return at once and no listener events are sent.
     */
    public DPWidgetUniversalParams params;
    public DrawFeedWidget feedWidget;
    /**
     * Set to true when refresh starts a request, and cleared in onError or when a success yields
     * at least one valid item.
     */
    public boolean loading;

    public AdLoader() {
        // decoded value is not used
        StringDecoder.decode(new byte[]{}, 125);
        loading = false;
    }

    public void setFeedWidget(DrawFeedWidget widget) {
        this.feedWidget = widget;
    }

    /**
     * Forwards a failure to the listener. With a response, the map passed on holds one entry, the
     * response message; without one, the map argument is null. Either way the code and message are
     * also logged.
     */
    public final void reportFailure(int errorCode, String msg, ListResponse response) {
        if (null == params) return;
        IDPDrawListener listener = params.mListener;
        if (null == listener) return;
        if (null == response) {
            listener.onDPRequestFail(errorCode, msg, null);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecrypt.decrypt(new byte[]{}, 7))
                    .append(errorCode)
                    .append(StringDecrypt.decrypt(new byte[]{}, 49)).append(msg);
            AdLogger.log(StringDecoder.decode(new byte[]{}, 91), sb.toString());
            return;
        }

        // A fresh single-entry map, so the listener gets extra data only when a server response
        // exists.
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecrypt.decrypt(new byte[]{}, 77), response.getMessage());
        listener.onDPRequestFail(errorCode, msg, map);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecrypt.decrypt(new byte[]{}, 182))
                .append(errorCode)
                .append(StringDecoder.decode(new byte[]{}, 50)).append(msg)
                .append(StringDecoder.decode(new byte[]{}, 121)).append(map.toString());
        AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 38), sb.toString());
    }

    /**
     * Returns a new list of the items whose isValid is true, in their original order, and leaves
     * the input list unchanged; for example, three items with an invalid middle one give a
     * two-item list.
     */
    public final List<FeedItem> filterValid(List<FeedItem> items) {
        List<FeedItem> filterItems = new ArrayList<>();
        for (FeedItem item : items) {
            if (item.isValid()) {
                filterItems.add(item);
            }
        }
        return filterItems;
    }

    /**
     * Turns each item of the response into a key/value map and passes the list to
     * onDPRequestSuccess. A null response and a null or empty item list are both reported as
     * failure code -3 with its standard message.
     */
    public final void handleResponse(ListResponse response) {
        if (null == params) return;
        IDPDrawListener listener = params.mListener;
        if (null == listener) return;

        if (null == response) {
            listener.onDPRequestFail(-3, ErrorMessages.messageFor(-3), null);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecrypt.decrypt(new byte[]{}, 167))
                    .append(ErrorMessages.messageFor(-3));
            AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 249), sb.toString());
            return;
        }

        List<FeedItem> items = response.getItems();
        if (null == items || items.isEmpty()) {
            listener.onDPRequestFail(-3, ErrorMessages.messageFor(-3), null);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 205))
                    .append(ErrorMessages.messageFor(-3));
            AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 157), sb.toString());
            return;
        }
        List<Map<String, Object>> itemList = new ArrayList<>();
        // Each item gets its own map because data is replaced after every add; reusing one map
        // would make every entry in itemList the same object holding the last item's values.
        Map<String, Object> data = new HashMap<>();
        for (FeedItem item : items) {
            // The response-level message is copied into every item's map.
            data.put(StringDecrypt.decrypt(new byte[]{}, 107), response.getMessage());
            data.put(StringDecoder.decode(new byte[]{}, 37), item.getId());
            data.put(StringDecrypt.decrypt(new byte[]{}, 184), item.getStatus());
            data.put(StringDecrypt.decrypt(new byte[]{}, 6), item.getAction());
            data.put(StringDecoder.decode(new byte[]{}, 246), item.getType());
            data.put(StringDecrypt.decrypt(new byte[]{}, 244), item.getTimestamp());
            // The description key is added only when statusInfo exists, so maps for items without
            // it simply lack that key.
            if (item.getStatusInfo() != null) {
                data.put(StringDecoder.decode(new byte[]{}, 58), item.getStatusInfo().getDescription());
            }
            data.put(StringDecrypt.decrypt(new byte[]{}, 206), item.getDuration());
            data.put(StringDecrypt.decrypt(new byte[]{}, 120), item.getExtra());
            data.put(StringDecoder.decode(new byte[]{}, 130), item.getCount());
            itemList.add(data);
            data = new HashMap<>();
        }
        listener.onDPRequestSuccess(itemList);
        // Logs each delivered map with its zero-based index, after the listener has already
        // received the whole list.
        for (int i = 0; i < itemList.size(); i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 244)).append(i).append(StringDecrypt.decrypt(new byte[]{}, 51));
            sb.append(itemList.get(i).toString());
            AdLogger.log(StringDecoder.decode(new byte[]{}, 152), sb.toString());
        }

    }

    /**
     * Starts one request for feed items. A null callback is logged and ignored without touching
     * loading, and a call while loading is true returns silently.
     */
    public final void refresh(boolean set, @Nullable final IDPWidgetFactory.Callback callback) {
        if (null == callback) {
            AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 186), StringDecrypt.decrypt(new byte[]{}, 102));
            return;
        }
        // a request is already in flight
        if (loading) {
            return;
        }
        // Set before the request is sent so that any refresh arriving before a result returns
        // early at the check above.
        loading = true;
        if (null != params) {
            IDPDrawListener listener = params.mListener;
            if (null != listener) {
                // The start event carries no extra data map.
                listener.onDPRequestStart(null);
                AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 57), StringDecrypt.decrypt(new byte[]{}, 124));
            }
        }
        // The request is tagged with report parameters whose event name is params.mScene and whose
        // priority is the article level's numeric value.
        AppServiceFacade.getInstance().request(new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse result) {
                List<FeedItem> feedItems = filterValid(result.getItems());
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, 165)).append(feedItems.size());
                AdLogger.log(StringDecoder.decode(new byte[]{}, 86), sb.toString());
                // When no item passes the filter, the callback gets error -3 and the listener is
                // not notified, because handleResponse is skipped.
                if (feedItems.size() == 0) {
                    if (callback != null) {
                        callback.onError(-3, ErrorMessages.messageFor(-3));
                    }
                    return;
                }
                loading = false;
                feedWidget.setFeedItems(feedItems);
                if (callback != null) {
                    callback.onSuccess(feedWidget);
                }
                // Receives the unfiltered result, so the listener's maps can include items that
                // filterValid dropped from the widget.
                handleResponse(result);

            }

            @Override
            public void onError(int code, String msg, @Nullable ListResponse response) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, 216)).append(code).append(StringDecrypt.decrypt(new byte[]{}, 24)).append(msg);
                AdLogger.log(StringDecrypt.decrypt(new byte[]{}, 183), sb.toString());
                // Cleared before the callbacks run, so a callback can start a new refresh.
                loading = false;
                if (callback != null) {
                    callback.onError(code, msg);
                }
                reportFailure(code, msg, response);
            }
        }, ReportParams.createDefault().setEventType(StringDecoder.decode(new byte[]{}, 141)).setAppId(StringDecrypt.decrypt(new byte[]{}, 193)).setEventName(params.mScene).setPriority(params.mArticleLevel.getLevel()), null);
    }

    /**
     * Always passes true as refresh's first argument.
     */
    public void load(IDPWidgetFactory.Callback callback) {
        refresh(true, callback);
    }

    public void setParams(DPWidgetUniversalParams params) {
        this.params = params;
    }
}
