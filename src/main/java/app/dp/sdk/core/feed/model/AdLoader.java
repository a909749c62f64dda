/*
 * Loads feed items for news and video widgets through the shared AppServiceFacade and hands them
 * to a listener as native data. Both load methods check their arguments, then use the public
 * loading flag so that calls made while a request is pending return without issuing another. On
 * success, each returned FeedItem is wrapped as native data and the list goes to
 * onDPNativeDataLoad; on failure, the code and message go to onDPError. The static helpers let
 * outside code create native data or set the flag on a given instance.
 */
package app.dp.sdk.core.feed.model;

import androidx.annotation.Nullable;

import app.common.security.strings.codec.ByteStringCodec;
import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ErrorMessages;
import app.session3.ResultCallback;
import analytics.upload.payload.ReportParams;
import app.net.response.ListResponse;
import app.cache.util.DebugLog;
import app.cache.util.StringUtils;
import app.dp.feed.model.FeedNativeData;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {
    /**
     * Shared by loadVideo and loadNews: set when a request starts and cleared when a non-empty
     * result or an error arrives; while true, both methods return at once.
     */
    public boolean loading;

    public AdLoader() {
        loading = false;
    }

    /**
     * Static forwarder to newNativeData on the given loader, which must not be null.
     */
    public static IDPNativeData createNativeData(AdLoader loader, FeedItem item, String channelCategory, DPWidgetNewsParams newsParams) {
        return loader.newNativeData(item, channelCategory, newsParams);
    }

    /**
     * Returns the value it was given so the call can be used inside an expression.
     */
    public static boolean setLoading(AdLoader loader, boolean loading) {
        loader.loading = loading;
        return loading;
    }

    /**
     * Each call builds a new AdContext from the item, category and news params; loadNews uses this
     * to wrap every returned item.
     */
    public final IDPNativeData newNativeData(FeedItem item, String channelCategory, DPWidgetNewsParams newsParams) {
        return new app.dp.feed.model.AdContext(item, channelCategory, newsParams);
    }

    /**
     * The checks run in order: null arguments, blank channel, then busy. Each early return happens
     * before loading is set, so a rejected call changes no state.
     */
    public void loadVideo(final IDPNativeData.DPNativeDataListener nativeDataListener, DPWidgetVideoParams videoParams) {
        if (nativeDataListener == null || videoParams == null) {
            DebugLog.d(StringDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 242));
            return;
        }
        if (StringUtils.isBlank(videoParams.mChannel)) {
            DebugLog.d(StringDecoder.decode(new byte[]{}, 190), ByteStringCodec.decode(new byte[]{}, 91));
            return;
        }
        if (loading) {
            return;
        }
        // Set before the request so a second call made while this one is pending stops at the busy
        // check.
        loading = true;

        // map the video channel to the channel sent with the request
        String channel = videoParams.mChannel;
        String channelCategory;
        // The channel is matched against three fixed values. Any other channel leaves
        // channelCategory null, which is logged but does not stop the request, so a null app id is
        // sent.
        if (channel.equals(StringDecoder.decode(new byte[]{}, 6))) {
            channelCategory = StringDecoder.decode(new byte[]{}, 94);
        } else if (channel.equals(StringDecoder.decode(new byte[]{}, 25))) {
            channelCategory = ByteStringCodec.decode(new byte[]{}, 205);
        } else if (channel.equals(ByteStringCodec.decode(new byte[]{}, 48))) {
            channelCategory = ByteStringCodec.decode(new byte[]{}, 100);
        } else {
            channelCategory = null;
        }

        if (channelCategory == null) {
            DebugLog.d(ByteStringCodec.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 1));
        }

        AppServiceFacade facade = AppServiceFacade.getInstance();
        ReportParams reportParams = ReportParams.createDefault();
        reportParams.setEventType(StringDecoder.decode(new byte[]{}, 237));
        reportParams.setAppId(channelCategory);
        reportParams.setEventName(videoParams.mScene);
        // The article level's numeric value becomes the request priority.
        reportParams.setPriority(videoParams.mArticleLevel.getLevel());
        // Unlike loadNews, no extra-parameter map is passed to the request.
        facade.request(new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse response) {
                List items = response.getItems();
                DebugLog.d(StringDecoder.decode(new byte[]{}, 19), ByteStringCodec.decode(new byte[]{}, 169) + items.size());
                // An empty list is reported as code -3 with its message from ErrorMessages, and
                // the listener gets no load call.
                if (items.size() == 0) {
                    nativeDataListener.onDPError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                loading = false;
                List<IDPNativeData> list = new ArrayList<>(items.size());
                // The raw list is cast item by item; for example, three FeedItems produce a list
                // of three FeedNativeData, each built with the same fixed second argument.
                for (FeedItem item : (List<FeedItem>) items) {
                    list.add(new FeedNativeData(item, ByteStringCodec.decode(new byte[]{}, 107)));
                }
                nativeDataListener.onDPNativeDataLoad(list);
            }

            @Override
            public void onError(int errCode, String message, @Nullable ListResponse response) {
                DebugLog.d(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 86) + errCode + StringDecoder.decode(new byte[]{}, 7) + message);
                // Cleared before the listener is notified, so the listener can start a new load
                // from inside onDPError.
                loading = false;
                nativeDataListener.onDPError(errCode, message);
            }
        }, reportParams, null);
    }

    /**
     * Unlike loadVideo, there is no channel check, the event type comes straight from
     * mChannelCategory, and an extra map goes with the request.
     */
    public void loadNews(final IDPNativeData.DPNativeDataListener nativeDataListener, final DPWidgetNewsParams newsParams) {
        if (nativeDataListener == null || newsParams == null) {
            DebugLog.d(ByteStringCodec.decode(new byte[]{}, 10), ByteStringCodec.decode(new byte[]{}, 198));
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        Map<String, Object> map = new HashMap<>();
        // The map has one entry, and mIsOutside picks which of two fixed values it holds.
        map.put(ByteStringCodec.decode(new byte[]{}, 55), newsParams.mIsOutside ? StringDecoder.decode(new byte[]{}, 37) : StringDecoder.decode(new byte[]{}, 30));

        AppServiceFacade facade = AppServiceFacade.getInstance();
        ReportParams reportParams = ReportParams.createDefault();
        reportParams.setEventType(newsParams.mChannelCategory);
        reportParams.setAppId(ByteStringCodec.decode(new byte[]{}, 202));
        reportParams.setEventName(newsParams.mScene);
        facade.request(new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse response) {
                List items = response.getItems();
                DebugLog.d(ByteStringCodec.decode(new byte[]{}, 121), StringDecoder.decode(new byte[]{}, 2) + items.size());
                if (items.size() == 0) {
                    nativeDataListener.onDPError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                loading = false;
                List<IDPNativeData> list = new ArrayList<>(items.size());
                for (FeedItem item : (List<FeedItem>) items) {
                    // Wrapping through newNativeData gives each item the params' channel category
                    // and the params themselves.
                    list.add(newNativeData(item, newsParams.mChannelCategory, newsParams));
                }
                nativeDataListener.onDPNativeDataLoad(list);
            }

            @Override
            public void onError(int errCode, String message, @Nullable ListResponse response) {
                DebugLog.d(ByteStringCodec.decode(new byte[]{}, 100), ByteStringCodec.decode(new byte[]{}, 62) + errCode + ByteStringCodec.decode(new byte[]{}, 207) + message);
                // As in loadVideo, the flag is cleared before notifying so a retry from the
                // listener is not blocked.
                loading = false;
                nativeDataListener.onDPError(errCode, message);
            }
        }, reportParams, map);
    }
}
