/*
 * Loads feed items from the app service facade, keeps only the valid ones for a text-chain host
 * and reports the outcome to two parties: the caller's widget callback and the listener carried in
 * params. A loading flag lets only one request run at a time; it is cleared on every success or
 * failure path before any callback runs. Callers must call setParams, and setHost if a success is
 * expected, before load.
 */
package app.feed.widget;

import androidx.annotation.Nullable;

import app.cache.util.AdLogger;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;
import analytics.upload.payload.ReportParams;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdContext {
    /**
     * True from the start of a request until its response is handled; while true, further load
     * calls return without doing anything.
     */
    public boolean loading = false;
    /**
     * Receives the filtered items on a non-empty successful load and is then handed to the
     * callback.
     */
    public TextChainNativeAd host;
    /**
     * Supplies the optional request listener and the scene and level sent with each request.
     */
    public DPWidgetTextChainParams params;

    public AdContext() {
        // decoded value is not used
        StringDecoder.decodeBytes(new byte[]{}, 158);
    }

    public void setHost(TextChainNativeAd host) {
        this.host = host;
    }

    /**
     * Params must be non-null here, because the report parameters built for the request read
     * mScene and mArticleLevel without a null check.
     */
    public final void load(final boolean refresh, @Nullable final IDPWidgetFactory.Callback callback) {
        if (loading) return;
        loading = true;
        // The listener hears about the request start only when both params and its listener exist.
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 35), StringDecrypt.decrypt2(new byte[]{}, 156));
        }
        AppServiceFacade.getInstance().request(new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse result) {
                // Only items whose isValid returns true reach the host.
                List<FeedItem> resultItems = filterValid(result.getItems());
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 48), StringDecoder.decodeBytes(new byte[]{}, 42) + resultItems.size());
                // A response with no valid items is given to the callback as error -3, and
                // reportSuccess is skipped, so the params listener is not told about it.
                if (resultItems.size() == 0) {
                    loading = false;
                    if (null != callback) {
                        callback.onError(-3, ErrorMessages.getMessage(-3));
                    }
                    return;
                }
                // Clearing the flag before the callbacks lets a callback start a new load.
                loading = false;
                host.setItems(resultItems);
                if (null != callback) {
                    callback.onSuccess(host);
                }
                // Reports the full unfiltered response: with 5 items of which 2 are valid, the
                // host gets 2 but the listener gets 5 maps.
                reportSuccess(result);
            }

            @Override
            public void onFailure(int code, String message, @Nullable ListResponse result) {
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 148), StringDecoder.decodeBytes(new byte[]{}, 67) + code + StringDecrypt.decrypt2(new byte[]{}, 23) + message);
                loading = false;
                if (null != callback) {
                    callback.onError(code, message);
                }
                reportFailure(code, message, result);
            }
        }, ReportParams.createDefault().setEventType(StringDecrypt.decrypt2(new byte[]{}, 193)).setAppId(StringDecoder.decodeBytes(new byte[]{}, 48)).setEventName(params.mScene).setPriority(params.mArticleLevel.getLevel()), null);
    }

    /**
     * 请求一次
     */
    public void load(IDPWidgetFactory.Callback callback) {
        // Always passes refresh as true.
        load(true, callback);
    }

    /** The text chain's request, as its widget hands on the host's callback. */
    public void setCallback(IDPWidgetFactory.Callback callback) {
        // Setting the callback starts a request at once.
        load(callback);
    }

    public void setParams(DPWidgetTextChainParams params) {
        this.params = params;
    }

    /**
     * Returns a new list in the original order, leaving the input unchanged; the input list must
     * be non-null.
     */
    public final List<FeedItem> filterValid(List<FeedItem> items) {
        List<FeedItem> validItems = new ArrayList<>();
        for (FeedItem item : items) {
            if (item.isValid()) {
                validItems.add(item);
            }
        }
        return validItems;
    }

    public final void reportSuccess(ListResponse result) {
        // Without a listener there is nobody to report to, so nothing is built or logged.
        if (null == params || null == params.mListener) {
            return;
        }

        // A missing result or an empty item list is reported to the listener as error -3 with no
        // extra data.
        if (null == result) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);

            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 172), StringDecoder.decodeBytes(new byte[]{}, 28) + ErrorMessages.getMessage(-3));

            return;
        }

        List<FeedItem> items = result.getItems();
        if (null == items || items.isEmpty()) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);

            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 64), StringDecrypt.decrypt2(new byte[]{}, 76) + ErrorMessages.getMessage(-3));

            return;
        }

        List<Map<String, Object>> resultItems = new ArrayList<>();
        // A fresh map is created after each add, so every list entry is a separate map and not one
        // shared object.
        Map<String, Object> resultItem = new HashMap<>();
        for (FeedItem feedItem : items) {
            resultItem.put(StringDecrypt.decrypt2(new byte[]{}, 243), result.getMessage());
            resultItem.put(StringDecoder.decodeBytes(new byte[]{}, 135), feedItem.getId());
            resultItem.put(StringDecrypt.decrypt2(new byte[]{}, 83), feedItem.getType());
            resultItem.put(StringDecoder.decodeBytes(new byte[]{}, 59), feedItem.getTitle());
            resultItem.put(StringDecoder.decodeBytes(new byte[]{}, 254), feedItem.getDescription());
            resultItem.put(StringDecoder.decodeBytes(new byte[]{}, 191), feedItem.getTimestamp());
            // The status key is present only for items that have a status.
            if (null != feedItem.getStatus()) {
                resultItem.put(StringDecoder.decodeBytes(new byte[]{}, 8), feedItem.getStatus().getLabel());
            }
            resultItem.put(StringDecrypt.decrypt2(new byte[]{}, 16), feedItem.getImage());
            resultItem.put(StringDecrypt.decrypt2(new byte[]{}, 43), feedItem.getUrl());
            resultItem.put(StringDecrypt.decrypt2(new byte[]{}, 49), feedItem.getCount());
            resultItems.add(resultItem);
            resultItem = new HashMap<>();
        }
        // Each map also repeats the response message alongside the item's own fields.
        params.mListener.onDPRequestSuccess(resultItems);

        // Logs each reported map together with its position in the list.
        for (int i = 0; i < resultItems.size(); i++) {
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 197), StringDecoder.decodeBytes(new byte[]{}, 94) + i + StringDecrypt.decrypt2(new byte[]{}, 166) + resultItems.get(i).toString());
        }
    }

    public final void reportFailure(int code, String message, ListResponse result) {
        if (null == params || null == params.mListener) {
            return;
        }

        // With no response body, the failure is passed on with a null data map.
        if (null == result) {
            params.mListener.onDPRequestFail(code, message, null);

            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 238), StringDecrypt.decrypt2(new byte[]{}, 83) + code + StringDecoder.decodeBytes(new byte[]{}, 99) + message);

            return;
        }

        // The only extra data sent with the failure is the response message.
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decodeBytes(new byte[]{}, 141), result.getMessage());
        params.mListener.onDPRequestFail(code, message, map);

        AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 81), StringDecrypt.decrypt2(new byte[]{}, 129) + code + StringDecoder.decodeBytes(new byte[]{}, 140) + message + StringDecrypt.decrypt2(new byte[]{}, 171) + map.toString());
    }
}
