/*
 * Requests draw-feed ads for one configured ad slot, caches what comes back, and tells interested
 * parties how the request went. buildAdSlot produces the slot settings, and onLoadStart sends the
 * request through the inherited adNative. The asynchronous callback then updates the shared
 * isLoading flag and the loader's own fields. On success it preloads videos, stores each ad in
 * AdCacheManager with a timestamp, notifies the listener registered for the slot's key, and
 * reports an event. On error it reports the code and message and notifies that same listener of
 * the failure.
 */
package app.sdk.ad.feed.core.draw;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import ad.cache.AdCacheManager;
import app.sdk.ad.feed.core.cache.AdRequestInfo;
import app.sdk.ad.feed.core.cache.EventReporter;
import app.sdk.ad.feed.core.util.AdLogger;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import app.sdk.ad.feed.core.retryBackoff.EventBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader extends BaseAdLoader {

    /**
     * Media-extra string of the first list element from the latest non-empty load; it is sent to
     * the listener in the success map.
     */
    public String codeId;
    /**
     * Guards the codeId capture so that only the first element of a batch sets it.
     */
    public boolean adAssigned;

    public AdLoader(AdRequestInfo adInfo) {
        super(adInfo);
    }

    /**
     * Returns an unbuilt builder so callers can still adjust it; onLoadStart builds it directly.
     */
    public AdSlot.Builder buildAdSlot() {
        int width = adInfo.getWidth();
        int height = adInfo.getHeight();
        // Without a configured size, the full screen size in dp is used.
        if (width == 0 && height == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        }
        // Asks for up to three ads per request, with the accepted express size in the width and
        // height computed above.
        return AdSdkHelper.createAdSlotBuilder()
                .setCodeId(adInfo.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }

    @Override
    public void onLoadStart() {
        AdSlot slot = buildAdSlot().build();
        adNative.loadDrawFeedAd(slot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null list is handled the same as an empty one: it is treated as no fill.
                if (list != null && !list.isEmpty()) {
                    EventReporter.getInstance().reportProgress(adInfo, list.size());
                    isLoading = false;
                    // Reset for each batch so the first element of this list, rather than of an
                    // earlier list, supplies codeId.
                    adAssigned = false;
                    AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 57), StringDecoder.decodeBytes(new byte[]{}, 140) + adInfo.getCodeId() + StringDecrypt.decrypt2(new byte[]{}, 250) + list.size());
                    for (TTDrawFeedAd ttDrawFeedAd : list) {
                        if (ttDrawFeedAd != null) {
                            ttDrawFeedAd.setCanInterruptVideoPlay(true);
                            // Video preloading is skipped for ads the helper rejects; the ad is
                            // still cached.
                            if (AdSdkHelper.canPreloadVideo(ttDrawFeedAd)) {
                                AdSdkHelper.preloadVideo(ttDrawFeedAd);
                            }
                        }
                        if (!adAssigned) {
                            codeId = AdSdkHelper.getMediaExtraString(ttDrawFeedAd);
                            adAssigned = true;
                        }
                        // The timestamp records when each ad entered the cache.
                        AdCacheManager.getInstance().addItem(adInfo, new AdItemWrapper(ttDrawFeedAd, System.currentTimeMillis()));
                    }
                    // The listener map may be absent; when present, the listener is looked up by
                    // the slot key, not by the code id.
                    if (AdCacheManager.getInstance().listenerCache != null) {
                        Map<String, Object> objectMap = new HashMap<>();
                        objectMap.put(StringDecrypt.decrypt2(new byte[]{}, 146), adInfo.getCodeId());
                        objectMap.put(StringDecrypt.decrypt2(new byte[]{}, 105), list.size());
                        objectMap.put(StringDecoder.decodeBytes(new byte[]{}, 83), codeId);
                        IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(adInfo.getKey());
                        if (idpAdListener != null) {
                            idpAdListener.onDPAdRequestSuccess(objectMap);
                        }
                    }
                    EventBuilder eventBuilder = EventBuilder.builder();
                    eventBuilder.setLabel(adInfo.getCodeId());
                    eventBuilder.report();
                } else {
                    // An empty result is reported as progress with a count of zero.
                    EventReporter.getInstance().reportProgress(adInfo, 0);
                    AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 180), StringDecoder.decodeBytes(new byte[]{}, 20) + adInfo.getCodeId() + StringDecoder.decodeBytes(new byte[]{}, 215));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Cleared before reporting so the loader is no longer marked busy even if a
                // listener call throws.
                isLoading = false;
                EventReporter.getInstance().reportValue(adInfo, code, message);
                if (AdCacheManager.getInstance().listenerCache != null) {
                    Map<String, Object> objectMap = new HashMap<>();
                    objectMap.put(StringDecoder.decodeBytes(new byte[]{}, 55), adInfo.getCodeId());
                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(adInfo.getKey());
                    if (idpAdListener != null) {
                        idpAdListener.onDPAdRequestFail(code, message, objectMap);
                    }
                }
                AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 190), StringDecoder.decodeBytes(new byte[]{}, 52) + adInfo.getCodeId() + StringDecrypt.decrypt2(new byte[]{}, 132) + code + StringDecoder.decodeBytes(new byte[]{}, 45) + message);
            }
        });
    }
}
