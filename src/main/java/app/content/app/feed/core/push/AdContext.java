/*
 * Runs one feed request for a widget. setup stores the push parameters and tag, then load or
 * requestItems asks the shared service for a list, and the loading flag lets only one request run
 * at a time. On success the first valid item is wrapped in NativeFeedData for the factory
 * callback, and every item of the response becomes a map for the listener in params. Failures
 * reach both the callback and, through reportFailure, the listener. setup must come before a
 * request, since requestItems reads params without a null check.
 */
package app.content.app.feed.core.push;

import androidx.annotation.Nullable;

import app.cache.util.DebugLog;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import analytics.upload.payload.ReportParams;
import app.net.response.ListResponse;
import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdContext {

    /**
     * Passed to NativeFeedData and used as the event type of the report parameters.
     */
    public String tag;

    /**
     * Holds the listener for start, success and failure events, plus the scene and level sent with
     * each request; listener events are skipped when this or its listener is null.
     */
    public DPWidgetInnerPushParams params;

    /**
     * Set when a request starts and cleared in both result paths; while it is set, requestItems
     * ignores new calls.
     */
    public boolean loading = false;

    public void setup(DPWidgetInnerPushParams params, String tag) {
        this.params = params;
        this.tag = tag;
    }

    /**
     * Always passes true as first; the callback gets one onSuccess or onError for each request
     * that is actually sent.
     */
    public void load(IDPWidgetFactory.Callback callback) {
        requestItems(true, callback);
    }

    /**
     * Without a response the listener gets null extras; with one, the extras map carries the
     * response message under a single key.
     */
    public final void reportFailure(int code, String message, ListResponse listResponse) {
        if (params != null && params.mListener != null) {
            if (listResponse == null) {
                params.mListener.onDPRequestFail(code, message, null);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 147), StringDecoder.decodeBytes(new byte[]{}, 67) + code + StringDecoder.decodeBytes(new byte[]{}, 237) + message);
            } else {
                Map<String, Object> extra = new HashMap<>();
                extra.put(StringDecrypt.decrypt2(new byte[]{}, 24), listResponse.getMessage());
                params.mListener.onDPRequestFail(code, message, extra);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 69), StringDecoder.decodeBytes(new byte[]{}, 41) + code + StringDecoder.decodeBytes(new byte[]{}, 109) + message + StringDecoder.decodeBytes(new byte[]{}, 59) + extra.toString());
            }
        }
    }

    /**
     * A null response and a response with a null or empty item list both end as failure code -3
     * with its standard message. This reads the response's own item list, not the filtered one
     * used for the callback.
     */
    public final void dispatchResult(ListResponse listResponse) {
        if (params != null && params.mListener != null) {
            if (listResponse == null) {
                params.mListener.onDPRequestFail(-3, ErrorMessages.messageFor(-3), null);
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 122), StringDecrypt.decrypt2(new byte[]{}, 224) + ErrorMessages.messageFor(-3));
            } else {
                List<FeedItem> items = listResponse.getItems();
                if (items != null && !items.isEmpty()) {
                    List<Map<String, Object>> data = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();

                    // One map per item is handed to the listener
                    for (FeedItem item : items) {
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 215), listResponse.getMessage());
                        map.put(StringDecrypt.decrypt2(new byte[]{}, 161), item.getTitle());
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 130), item.getAuthor());
                        map.put(StringDecrypt.decrypt2(new byte[]{}, 98), item.getLikeCount());
                        map.put(StringDecrypt.decrypt2(new byte[]{}, 73), item.getCommentCount());
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 221), item.getTimestamp());
                        // The author-name entry is added only when author info exists, so maps in
                        // the same list can differ in key count.
                        if (item.getAuthorInfo() != null) {
                            map.put(StringDecrypt.decrypt2(new byte[]{}, 205), item.getAuthorInfo().getName());
                        }

                        map.put(StringDecoder.decodeBytes(new byte[]{}, 122), item.getShareCount());
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 254), item.getViewCount());
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 190), item.getCategory());
                        data.add(map);
                        // A fresh map after each add keeps every list entry separate; reusing one
                        // map would make all entries the same object holding the last item's
                        // values.
                        map = new HashMap<>();
                    }

                    params.mListener.onDPRequestSuccess(data);
                    // Logging comes after the listener call, one line per map with its index.
                    for (int i = 0; i < data.size(); i++) {
                        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 149), StringDecrypt.decrypt2(new byte[]{}, 192) + i + StringDecoder.decodeBytes(new byte[]{}, 35) + data.get(i).toString());
                    }
                } else {
                    params.mListener.onDPRequestFail(-3, ErrorMessages.messageFor(-3), null);
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 129), StringDecrypt.decrypt2(new byte[]{}, 235) + ErrorMessages.messageFor(-3));
                }
            }

        }
    }

    /**
     * Keeps the order of raw and drops items whose isValid is false; raw must not be null, since
     * its iterator is taken directly. An empty input gives an empty list.
     */
    public final List<FeedItem> filterValid(List<FeedItem> raw) {
        List<FeedItem> valid = new ArrayList<>();
        Iterator<FeedItem> iterator = raw.iterator();

        while (iterator.hasNext()) {
            FeedItem item = iterator.next();
            if (item.isValid()) {
                valid.add(item);
            }
        }

        return valid;
    }

    public final void requestItems(boolean first, IDPWidgetFactory.Callback callback) {
        // With no callback nothing is requested and loading stays unchanged.
        if (callback == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 25), StringDecoder.decodeBytes(new byte[]{}, 100));
        } else if (!loading) {
            loading = true;
            if (params != null && params.mListener != null) {
                // Start is signalled before the request is sent.
                params.mListener.onDPRequestStart(null);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 97), StringDecoder.decodeBytes(new byte[]{}, 237));
            }

            AppServiceFacade service = AppServiceFacade.getInstance();
            ResultCallback<ListResponse> resultCallback = new ResultCallback<ListResponse>() {
                @Override
                public void onSuccess(ListResponse response) {
                    List items = AdContext.this.filterValid(response.getItems());
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 130), StringDecrypt.decrypt2(new byte[]{}, 11) + items.size());
                    if (items.size() == 0) {
                        // loading is cleared before the callback runs, so the callback may start a
                        // new request at once.
                        AdContext.this.loading = false;
                        callback.onError(-3, ErrorMessages.messageFor(-3));
                    } else {
                        AdContext.this.loading = false;
                        FeedItem item = (FeedItem) items.get(0);
                        // Only the first valid item is passed on. For example, with three items
                        // where the first is invalid, the second becomes the NativeFeedData, while
                        // all three still reach dispatchResult.
                        callback.onSuccess(new NativeFeedData(item, AdContext.this.params, AdContext.this.tag));
                        dispatchResult(response);
                    }
                }

                @Override
                public void onFailure(int code, String message, @Nullable ListResponse response) {
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 53), StringDecoder.decodeBytes(new byte[]{}, 64) + code + StringDecoder.decodeBytes(new byte[]{}, 174) + message);
                    AdContext.this.loading = false;
                    callback.onError(code, message);
                    // The callback hears the failure before the listener does.
                    reportFailure(code, message, response);
                }
            };
            ReportParams reportParams = ReportParams.createDefault();
            reportParams.setEventType(tag);
            reportParams.setAppId(StringDecoder.decodeBytes(new byte[]{}, 116));
            // Scene and article level come from params, so a missing params throws here.
            reportParams.setEventName(this.params.mScene);
            reportParams.setPriority(this.params.mArticleLevel.getLevel());
            // Results arrive through resultCallback, in either onSuccess or onFailure.
            service.request(resultCallback, reportParams, null);
        }
    }
}
