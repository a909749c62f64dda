/*
 * Requests draw feed ads for one placement and sends each outcome to the caller's load callback,
 * the event reporter and, when present, a listener looked up by the placement's level in the cache
 * manager's shared listener map. doRequest builds an ad slot with the plan's url as its bid value,
 * passes it to the platform loader, and wraps each returned ad with a timestamp before delivering
 * the list. A missing plan and SDK errors both go through notifyFailure, so callback, report and
 * listener get the same code and message. getAdType builds the same kind of slot to ask the
 * platform for a bidding token.
 */
package ad.express.draw;

import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdLoadCallbacks;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads draw feed ads through the bytedance ad SDK.
 */
public class DrawFeedLoader extends DrawFeedAdLoader {

    public DrawFeedLoader(ReportEvent planCode) {
        super(planCode);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void startLoad() {
    }

    @Override
    public void doRequest(RequestBuilder plan, final AdLoadCallbacks.LoadCallback callback) {
        // Without a plan url there is nothing to bid with, so the request fails with code 0 and
        // returns before any SDK call.
        if (plan == null || TextUtils.isEmpty(plan.url)) {
            notifyFailure(callback, 0, StringDecoder.decodeBytes(new byte[] {}, 9));
            DebugLog.log(StringDecrypt.decrypt2(new byte[] {}, 140),
                    StringDecoder.decodeBytes(new byte[] {}, 216) + adInfo.getLabel()
                            + StringDecoder.decodeBytes(new byte[] {}, 99) + "0"
                            + StringDecrypt.decrypt2(new byte[] {}, 58));
            return;
        }
        // buildAdSlot is shared with getAdType; only the bid value taken from the plan is added
        // here.
        AdSlot adSlot = buildAdSlot().withBid(plan.url).build();
        PangleLoader.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Routing through notifyFailure keeps the callback, the event report and the
                // listener consistent for SDK errors.
                notifyError(DrawFeedLoader.this, callback, code, message);
                DebugLog.log(StringDecrypt.decrypt2(new byte[] {}, 239),
                        StringDecrypt.decrypt2(new byte[] {}, 199) + getCallbackForError(DrawFeedLoader.this).getLabel()
                                + StringDecoder.decodeBytes(new byte[] {}, 184) + code
                                + StringDecoder.decodeBytes(new byte[] {}, 161) + message);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // An empty or null result reports progress 0 and returns without calling
                // onAdLoaded or onError, so the caller hears nothing for this case.
                if (ads == null || ads.isEmpty()) {
                    EventReporter.getInstance().reportProgress(getCallbackForEmpty(DrawFeedLoader.this), 0);
                    DebugLog.log(StringDecoder.decodeBytes(new byte[] {}, 25),
                            StringDecrypt.decrypt2(new byte[] {}, 48) + getCallbackForLog(DrawFeedLoader.this).getLabel()
                                    + StringDecrypt.decrypt2(new byte[] {}, 169));
                    return;
                }
                EventReporter.getInstance().reportProgress(getCallbackForSize(DrawFeedLoader.this), ads.size());
                DebugLog.log(StringDecoder.decodeBytes(new byte[] {}, 202),
                        StringDecrypt.decrypt2(new byte[] {}, 174)
                                + getCallbackForSlot(DrawFeedLoader.this).getLabel()
                                + StringDecrypt.decrypt2(new byte[] {}, 187) + ads.size());
                List<AdItem> adItems = new ArrayList<>();
                String media = "";
                // A null entry is still wrapped and added; only non-null ads are made
                // interruptible and preloaded when the helper allows. media is overwritten on
                // every pass, so for ads [a, b] the listener receives b's value.
                for (TTDrawFeedAd item : ads) {
                    if (item != null) {
                        item.setCanInterruptVideoPlay(true);
                        if (AdSdkHelper.canPreloadVideo(item)) {
                            AdSdkHelper.preloadVideo(item);
                        }
                    }
                    // The timestamp is read per ad as it is wrapped, not once for the whole batch.
                    adItems.add(new AdItemWrapper(item, System.currentTimeMillis()));
                    media = AdSdkHelper.getMediaExtraString(item);
                }
                // With a null callback the items are built but only reported, never delivered.
                if(null != callback) {
                    callback.onAdLoaded(adItems);
                }
                // callback to user
                if (AdCacheManager.getInstance().listenerCache != null) {
                    // The success payload carries the placement label, the ad count and the last
                    // ad's media string.
                    Map<String, Object> requestInfo = new HashMap<>();
                    requestInfo.put(StringDecrypt.decrypt2(new byte[] {}, 32), getCallbackForMap(DrawFeedLoader.this).getLabel());
                    requestInfo.put(StringDecoder.decodeBytes(new byte[] {}, 165), ads.size());
                    requestInfo.put(StringDecrypt.decrypt2(new byte[] {}, 68), media);
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache
                            .get(getCallbackForLoad(DrawFeedLoader.this).getLevel());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(requestInfo);
                    }
                }
            }
        });

    }

    public static void notifyError(DrawFeedLoader wrapper, AdLoadCallbacks.LoadCallback callback,
                                   int code, String message) {
        wrapper.notifyFailure(callback, code, message);
    }

    /**
     * These static accessors all return the same adInfo; their names alone differ.
     */
    public static ReportEvent getCallbackForSize(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    public static ReportEvent getCallbackForLoad(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    public static ReportEvent getCallbackForEmpty(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    public static ReportEvent getCallbackForLog(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    public static ReportEvent getCallbackForError(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    public static ReportEvent getCallbackForMap(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    public static ReportEvent getCallbackForSlot(DrawFeedLoader wrapper) {
        return wrapper.adInfo;
    }

    /**
     * Returns a bidding token rather than a type name: config is refreshed first so the slot
     * reflects current settings, then the platform builds the token for that slot.
     */
    @Override
    public String getAdType() {
        // bidding token for the draw feed slot
        updateAdConfig();
        AdSlot.Builder builder = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(
                builder.build(), false,
                9);
    }

    /**
     * Failures are delivered in a fixed order: the caller's callback if it is not null, then the
     * event report, then the level-keyed listener, whose payload holds only the placement label.
     */
    public final void notifyFailure(final AdLoadCallbacks.LoadCallback callback, int code, String message) {
        if (null != callback) {
            callback.onError(code, message);
        }
        // report the failure
        EventReporter.getInstance().reportValue(adInfo, code, message);
        // callback to user
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> requestInfo = new HashMap<>();
            requestInfo.put(StringDecrypt.decrypt2(new byte[] {}, 45), this.adInfo.getLabel());
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache
                    .get(this.adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequestFail(code, message, requestInfo);
            }
        }
    }

}
