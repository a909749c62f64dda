/*
 * Loads one banner by asking AppServiceFacade for a list of feed items and wrapping the first
 * valid item for the widget factory callback. The same request is also reported to the listener
 * inside params: start, failure, and the full item list on success. setup must run before load,
 * because the request parameters are read straight from params. The requesting flag keeps a second
 * request from starting while one is in flight, and every result path clears it before calling the
 * caller's callback.
 */
package app.banner.loader;

import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import analytics.upload.payload.ReportParams;
import app.cache.util.AdLogger;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import app.util.text.ByteStringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdLoader {

    public DPWidgetBannerParams params;
    public String codeId;
    /**
     * Set when a request is sent and cleared in both result branches. While it is true, requestAds
     * returns without calling the callback at all.
     */
    public boolean requesting = false;

    /**
     * Stores the values that buildDrawRequestParams and the listener reports read later.
     */
    public void setup(DPWidgetBannerParams params, String codeId) {
        this.params = params;
        this.codeId = codeId;
    }

    /**
     * Delegates with isDown set to true.
     */
    public void load(IDPWidgetFactory.Callback callback) {
        requestAds(true, callback);
    }

    /**
     * Does nothing when no listener is attached. A null response reports a null map; otherwise the
     * listener gets a one-entry map holding the response message.
     */
    public final void onRequestFail(int errorCode, String errorMsg, ListResponse response) {
        // 上报广告请求失败事件
        if (params == null || params.mListener == null) return;

        if (response == null) {
            params.mListener.onDPRequestFail(errorCode, errorMsg, null);
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 23), ByteStringCodec.decode(new byte[]{}, 41) + errorCode + StringDecoder.decodeBytes(new byte[]{}, 181) + errorMsg);
            return;
        }
        Map<String, Object> resultData = new HashMap<>();
        resultData.put(StringDecoder.decodeBytes(new byte[]{}, 180), response.getMessage());
        params.mListener.onDPRequestFail(errorCode, errorMsg, resultData);
        AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 247), StringDecoder.decodeBytes(new byte[]{}, 221) + errorCode + ByteStringCodec.decode(new byte[]{}, 54) + errorMsg + ByteStringCodec.decode(new byte[]{}, 78) + resultData.toString());
    }

    /**
     * A null callback is logged and rejected before the flag is set, so it never blocks later
     * calls.
     */
    public final void requestAds(boolean isDown, IDPWidgetFactory.Callback callback) {

        if (callback == null) {
            AdLogger.log(ByteStringCodec.decode(new byte[]{}, 36), ByteStringCodec.decode(new byte[]{}, 34));
            return;
        }
        if (requesting) return;
        requesting = true;
        // The start event is optional; the request goes ahead even without a listener.
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 189), ByteStringCodec.decode(new byte[]{}, 18));
        }

        AppServiceFacade.getInstance().request(new ResultCallback<ListResponse>() {

            @Override
            public void onSuccess(ListResponse response) {
                // Only items whose isValid is true survive. For example, with three items of which
                // only the second is valid, the banner is built from that second item.
                List<FeedItem> filtered = filterValid(response.getItems());
                AdLogger.log(ByteStringCodec.decode(new byte[]{}, 158), ByteStringCodec.decode(new byte[]{}, 236) + filtered.size());
                // Here only the callback hears of the empty result; the listener is not told.
                if (filtered.size() == 0) {
                    requesting = false;
                    callback.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                // The flag is cleared before the callback runs, so the callback can start a new
                // request. The listener is then given the unfiltered response items.
                requesting = false;
                callback.onSuccess(new BannerFeedItem(filtered.get(0), params, codeId));
                onRequestSuccess(response);
            }

            @Override
            public void onError(int code, String message, @Nullable ListResponse response) {
                AdLogger.log(ByteStringCodec.decode(new byte[]{}, 0), ByteStringCodec.decode(new byte[]{}, 29) + code + ByteStringCodec.decode(new byte[]{}, 24) + message);
                // Order is flag, caller, then listener, which receives the raw response for its
                // message.
                requesting = false;
                callback.onError(code, message);
                onRequestFail(code, message, response);
            }
        }, buildDrawRequestParams(), null);

    }

    /**
     * Maps codeId to the event type, width to ratio, height to weight and scene to the event name.
     */
    private ReportParams buildDrawRequestParams() {

        ReportParams requestParams = ReportParams.createDefault();
        requestParams.setEventType(codeId);
        requestParams.setRatio(params.mWidth);
        requestParams.setWeight(params.mHeight);
        requestParams.setAppId(StringDecoder.decodeBytes(new byte[]{}, 228));
        requestParams.setEventName(params.mScene);
        return requestParams;
    }

    /**
     * A null response, or a null or empty item list, is reported to the listener as error -3
     * instead of success.
     */
    public final void onRequestSuccess(ListResponse response) {
        if (params == null || params.mListener == null) return;
        if (response == null) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            AdLogger.log(ByteStringCodec.decode(new byte[]{}, 167), ByteStringCodec.decode(new byte[]{}, 20) + ErrorMessages.getMessage(-3));
            return;
        }
        List<FeedItem> dataList = response.getItems();
        if (dataList == null || dataList.isEmpty()) {
            params.mListener.onDPRequestFail(-3, ErrorMessages.getMessage(-3), null);
            AdLogger.log(ByteStringCodec.decode(new byte[]{}, 18), StringDecoder.decodeBytes(new byte[]{}, 208) + ErrorMessages.getMessage(-3));
            return;
        }
        // Each item is handed to the listener as its own map
        List<Map<String, Object>> resultData = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();
        for (FeedItem dataItem : dataList) {
            data.put(ByteStringCodec.decode(new byte[]{}, 252), response.getMessage());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 228), dataItem.getId());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 226), dataItem.getUrl());
            data.put(ByteStringCodec.decode(new byte[]{}, 23), dataItem.getType());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 157), dataItem.getSource());
            data.put(ByteStringCodec.decode(new byte[]{}, 125), dataItem.getTime());
            // The status entry is present only for items that have a status.
            if (dataItem.getStatus() != null) {
                data.put(ByteStringCodec.decode(new byte[]{}, 74), dataItem.getStatus().getLabel());
            }
            data.put(StringDecoder.decodeBytes(new byte[]{}, 253), dataItem.getExtra());
            data.put(StringDecoder.decodeBytes(new byte[]{}, 41), dataItem.getTitle());
            data.put(ByteStringCodec.decode(new byte[]{}, 59), dataItem.getCount());
            resultData.add(data);
            // A fresh map is needed for each item. Reusing one map would make every list entry the
            // same object holding only the last item's values.
            data = new HashMap<>();
        }

        params.mListener.onDPRequestSuccess(resultData);


        // Logs each map with its index in list order.
        for (int i = 0; i < resultData.size(); i++) {
            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 148), StringDecoder.decodeBytes(new byte[]{}, 93) + i + ByteStringCodec.decode(new byte[]{}, 57) + resultData.get(i).toString());
        }
    }

    /**
     * Keeps the input order and returns a new list; the input list is not changed.
     */
    public final List<FeedItem> filterValid(List<FeedItem> items) {
        List<FeedItem> result = new ArrayList<>();
        for (FeedItem it : items) if (it.isValid()) result.add(it);
        return result;
    }
}
