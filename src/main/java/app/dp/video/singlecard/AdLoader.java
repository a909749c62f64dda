/*
 * Requests a feed for a single-card video widget and reports the outcome twice: once to the
 * caller's factory callback and once to the optional listener on the widget params. setup stores
 * the type, params and channel that loadFeed later reads, so it must run first. loadFeed marks the
 * loader busy, tells the listener a request started, builds a ReportParams from the type, channel
 * and params, and hands it to AppServiceFacade with a callback. On success the first item becomes
 * a VideoSingleCardItem and notifySuccess passes every item to the listener as a map; on failure
 * notifyFailure forwards the code and message.
 */
package app.dp.video.singlecard;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import analytics.upload.payload.ReportParams;
import app.cache.util.DebugLog;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;

import static app.text.decrypt.StringDecrypt.decrypt2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {

    /**
     * Copied into each VideoSingleCardItem and sent as the report's event type.
     */
    public String channel;
    public DPWidgetVideoSingleCardParams params;
    // Set while a request is in flight; further load calls are ignored until it finishes
    public boolean loading = false;
    /**
     * 0 selects the first app id in loadFeed and any other value selects the second; the value is
     * also copied into each VideoSingleCardItem.
     */
    public int type = 0;

    public final void loadFeed(boolean pRefresh, final IDPWidgetFactory.Callback callback) {
        // Both outcome paths call the callback, so without one the method only logs and returns.
        if (callback == null) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 94), StringDecoder.decodeBytes(new byte[]{}, 197));
            return;
        }
        if (loading) {
            return;
        }

        loading = true;
        DPWidgetVideoSingleCardParams listener;
        // The listener is optional, so the start event is sent only when params and its mListener
        // are both set.
        if (params != null
                && (listener = params) != null
                && listener.mListener != null) {
            params.mListener.onDPRequestStart(null);
            DebugLog.log(decrypt2(new byte[]{}, 186), StringDecoder.decodeBytes(new byte[]{}, 188));
        }

        String str = StringDecoder.decodeBytes(new byte[]{}, 56);
        // Type 0 picks one decoded id; any other type, such as 1 or -1, uses str instead.
        String appId = type == 0 ? decrypt2(new byte[]{}, 240) : str;
        AppServiceFacade appServiceFacade = AppServiceFacade.getInstance();
        ResultCallback<ListResponse> resultCallback = new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse response) {
                List<FeedItem> items = response.getItems();
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 56), decrypt2(new byte[]{}, 124) + items.size());
                // An empty list becomes error -3 for the caller and returns before notifySuccess,
                // so the listener hears nothing in that case.
                if (items.size() == 0) {
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                // Cleared before the callbacks run, so a callback that starts a new load is not
                // ignored.
                loading = false;

                // Only the first item reaches the caller, while notifySuccess still hands the
                // listener the whole list.
                callback.onSuccess(new VideoSingleCardItem(type, items.get(0), params, channel));
                notifySuccess(response);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable ListResponse response) {
                DebugLog.log(decrypt2(new byte[]{}, 31), StringDecoder.decodeBytes(new byte[]{}, 47) + code + StringDecoder.decodeBytes(new byte[]{}, 140) + msg);

                loading = false;

                callback.onError(code, msg);
                notifyFailure(code, msg, response);
            }
        };

        // Report fields come from the stored params: scene as event name, cover width as ratio and
        // cover height as weight.
        ReportParams reportParam = ReportParams.createDefault();
        reportParam.setAppId(appId);
        reportParam.setEventType(channel);
        reportParam.setEventName(params.mScene);
        reportParam.setRatio(params.mCoverWidth);
        reportParam.setWeight(params.mCoverHeight);


        // The result arrives later through resultCallback; its failure path and its non-empty
        // success path both reset loading.
        appServiceFacade.request(resultCallback, reportParam, null);

    }

    public void load(IDPWidgetFactory.Callback callback) {
        loadFeed(true, callback);
    }

    /**
     * Does nothing without a listener. A non-null response adds its message to an extra map; with
     * a null response extra stays null and is passed on as null.
     */
    public final void notifyFailure(int code, String message, ListResponse response) {
        if (params == null) {
            return;
        }
        if (params.mListener == null) {
            return;
        }
        Map<String, Object> extra = null;
        if (response != null) {
            extra = new HashMap<>();
            extra.put(decrypt2(new byte[]{}, 128), response.getMessage());
            params.mListener.onDPRequestFail(code, message, extra);

            DebugLog.log(decrypt2(new byte[]{}, 30),
                    StringDecoder.decodeBytes(new byte[]{}, 100) + code +
                            decrypt2(new byte[]{}, 234) + message +
                            StringDecoder.decodeBytes(new byte[]{}, 95) + extra.toString());
        } else {
            params.mListener.onDPRequestFail(code, message, extra);
            DebugLog.log(decrypt2(new byte[]{}, 84),
                    StringDecoder.decodeBytes(new byte[]{}, 103) + code +
                            decrypt2(new byte[]{}, 115) + message);
        }
    }

    /**
     * A null response, or a null or empty item list, reaches the listener as failure -3 instead of
     * success.
     */
    public final void notifySuccess(ListResponse response) {
        if (params == null) {
            return;
        }
        if (params.mListener == null) {
            return;
        }
        if (response == null) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);

            DebugLog.log(decrypt2(new byte[]{}, 151), decrypt2(new byte[]{}, 103) + ErrorMessages.getMessage(-3));
            return;
        }
        List<FeedItem> feedItems = response.getItems();
        if (feedItems == null || feedItems.isEmpty()) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);

            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 154), StringDecoder.decodeBytes(new byte[]{}, 252) + ErrorMessages.getMessage(-3));
            return;
        }
        // Each item gets its own map because map is replaced after every add, so 3 items yield 3
        // separate maps rather than one shared map overwritten 3 times.
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (FeedItem feedItem : feedItems) {
            map.put(StringDecoder.decodeBytes(new byte[]{}, 233), response.getMessage());
            map.put(decrypt2(new byte[]{}, 222), feedItem.getId());
            map.put(decrypt2(new byte[]{}, 234), feedItem.getTitle());
            map.put(decrypt2(new byte[]{}, 23), feedItem.getAuthor());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 231), feedItem.getSource());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 182), feedItem.getDate());

            // The status key is present only when the item has a status.
            if (feedItem.getStatus() != null) {
                map.put(decrypt2(new byte[]{}, 253), feedItem.getStatus().getValue());
            }

            map.put(decrypt2(new byte[]{}, 164), feedItem.getCoverUrl());
            map.put(decrypt2(new byte[]{}, 90), feedItem.getVideoUrl());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 188), feedItem.getRank());

            data.add(map);
            map = new HashMap<>();
        }

        params.mListener.onDPRequestSuccess(data);

        // Logged after the listener call, one line per item with its index, e.g. 0 to 2 for three
        // items.
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> item = data.get(i);
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 232), StringDecoder.decodeBytes(new byte[]{}, 110) + i + decrypt2(new byte[]{}, 36) + item.toString());
        }
    }

    /**
     * Must run before load, since loadFeed reads type, params and channel and reads params' fields
     * when building the report.
     */
    public void setup(int i, DPWidgetVideoSingleCardParams dPWidgetVideoSingleCardParams, String str) {
        type = i;
        params = dPWidgetVideoSingleCardParams;
        channel = str;
    }
}
