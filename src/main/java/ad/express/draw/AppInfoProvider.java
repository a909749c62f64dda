/*
 * Loads interaction-style express ads for one configured slot through the Pangle open ad SDK and
 * hands them to the cache layer. doRequest checks the request and builds an AdSlot that carries
 * the request's url as its bid value. When ads arrive, each one is wrapped in an AdapterCreator
 * and given an interaction listener. That listener forwards show, click, dismiss and render events
 * to the wrapper's listeners and to a per-level IDPAdListener looked up in AdCacheManager. Each ad
 * then starts rendering. Failures go through failLoad, and slot sizes come from adInfo, which
 * doRequest and getAdType both read through buildSlotBuilder.
 */
package ad.express.draw;

import android.text.TextUtils;
import android.view.View;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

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

public class AppInfoProvider extends BaseAdLoader {

    public AppInfoProvider(ReportEvent requestInfo) {
        super(requestInfo);
    }

    /**
     * Left empty, so the only loading path in this class is doRequest.
     */
    @Override
    public void startLoad() {
    }

    @Override
    public void doRequest(RequestBuilder request, AdLoadCallbacks.LoadCallback callback) {
        // A null request or an empty url ends the call here through failLoad with error code 0, so
        // no SDK request is made.
        if (request == null || TextUtils.isEmpty(request.url)) {
            failLoad(callback, 0, StringDecrypt.decrypt2(new byte[]{}, 49));
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 101), StringDecrypt.decrypt2(new byte[]{}
                    , 217) + adInfo.getLabel() + StringDecoder.decodeBytes(new byte[]{},24) + "0" + StringDecrypt.decrypt2(new byte[]{}, 135));
            return;
        }
        // buildSlotBuilder supplies the code id and sizes, and withBid adds the request url on top
        // of them.
        AdSlot adSlot = buildSlotBuilder().withBid(request.url).build();
        PangleLoader.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                failLoad(callback, i, s);
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 10), StringDecoder.decodeBytes(new byte[]{},151) + adInfo.getLabel() + StringDecoder.decodeBytes(new byte[]{},209) + i + StringDecoder.decodeBytes(new byte[]{},134) + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // For a null list, progress is reported as 0 and the method returns without
                // calling either method on the load callback.
                if (list == null) {
                    EventReporter.getInstance().reportProgress(adInfo, 0);
                    return;
                }

                EventReporter.getInstance().reportProgress(adInfo, list.size());
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{},44), StringDecoder.decodeBytes(new byte[]{},70) + adInfo.getLabel() + StringDecoder.decodeBytes(new byte[]{},93) + list.size());
                // Overwritten on each pass of the loop, so the request-success map below holds the
                // last ad's value, or stays empty when the list is empty.
                String mediaExtraString = "";
                List<AdItem> cacheList = new ArrayList<>();
                for (TTNativeExpressAd ad : list) {
                    // Each wrapper records its load time from System.currentTimeMillis() and the
                    // request's listener, which the interaction callbacks below read later.
                    AdapterCreator expressInteractionAd = new AdapterCreator(ad, System.currentTimeMillis());
                    expressInteractionAd.setLoader(request.listener);
                    cacheList.add(expressInteractionAd);
                    mediaExtraString = AdSdkHelper.getMediaExtraString(ad);
                    // Taken once per ad and merged after the label and extra-string entries in the
                    // click and show maps, so a matching key in it replaces those entries.
                    Map<String, Object> mediaExtraMap = AdSdkHelper.getMediaExtraMap(ad);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            EventReporter.getInstance().reportComplete(adInfo);
                            DebugLog.log(StringDecoder.decodeBytes(new byte[]{},82),StringDecoder.decodeBytes(new byte[]{},122));
                            // The listener is fetched when the event fires, so a listener set on
                            // the wrapper after loading is still reached.
                            if (expressInteractionAd != null && expressInteractionAd.getListener() != null) {
                                expressInteractionAd.getListener().onAdViewClick(view, expressInteractionAd);
                            }
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 189), adInfo.getLabel());
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 104), AdSdkHelper.getMediaExtraString(ad));
                                if (mediaExtraMap != null) {
                                    map.putAll(mediaExtraMap);
                                }
                                // listenerCache is keyed by the slot's level, and a level with no
                                // entry skips this notification.
                                IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (idpAdListener != null) {
                                    idpAdListener.onDPAdClicked(map);
                                }
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            DebugLog.log(StringDecoder.decodeBytes(new byte[]{},210), StringDecoder.decodeBytes(new byte[]{},82));
                            // Dismissal only reaches the wrapper's dismiss listener and is not
                            // reported to EventReporter or the level listener.
                            if (expressInteractionAd != null && expressInteractionAd.getDismissListener() != null) {
                                expressInteractionAd.getDismissListener().onDismiss();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            EventReporter.getInstance().reportClose(adInfo);
                            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 93),StringDecoder.decodeBytes(new byte[]{},209));
                            if (expressInteractionAd != null && expressInteractionAd.getListener() != null) {
                                expressInteractionAd.getListener().onAdViewShow(view, expressInteractionAd);
                            }
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 39), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{},27), AdSdkHelper.getMediaExtraString(ad));
                                if (mediaExtraMap != null) {
                                    map.putAll(mediaExtraMap);
                                }
                                // Same lookup as for clicks; the show map differs only in the
                                // callback it is passed to.
                                IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (idpAdListener != null) {
                                    idpAdListener.onDPAdShow(map);
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            DebugLog.log(StringDecoder.decodeBytes(new byte[]{},53), StringDecoder.decodeBytes(new byte[]{},198) + i + StringDecoder.decodeBytes(new byte[]{},140) + s);
                            if (expressInteractionAd != null && expressInteractionAd.getListener() != null) {
                                // The error code and message are passed in the reverse order from
                                // the SDK's arguments, matching the wrapper listener's signature.
                                expressInteractionAd.getListener().onRenderFail(expressInteractionAd, s, i);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            DebugLog.log(StringDecoder.decodeBytes(new byte[]{},54), StringDecoder.decodeBytes(new byte[]{},106));
                            if (expressInteractionAd != null && expressInteractionAd.getListener() != null) {
                                expressInteractionAd.getListener().onRenderSuccess(expressInteractionAd, v, v1);
                            }
                        }
                    });
                    // Called only after the listener is attached, so render results reach
                    // onRenderSuccess or onRenderFail.
                    ad.render();
                }
                // The callback receives the whole list once render() has been called on every ad,
                // with one wrapper per SDK ad in the SDK's order.
                if (callback != null) {
                    callback.onAdLoaded(cacheList);
                }
                if (AdCacheManager.getInstance().listenerCache != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 212), adInfo.getLabel());
                    // The count is the number of ads the SDK returned, which equals the size of
                    // cacheList.
                    map.put(StringDecoder.decodeBytes(new byte[]{},112), list.size());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 238), mediaExtraString);
                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                    if (idpAdListener != null) {
                        idpAdListener.onDPAdRequestSuccess(map);
                    }
                }
            }
        });
    }

    /**
     * Notifies in a fixed order: the load callback, then EventReporter with the code and message,
     * then the level listener with a map holding only the slot label.
     */
    private void failLoad(AdLoadCallbacks.LoadCallback callback, int errorCode, String msg) {
        if (callback != null) {
            callback.onError(errorCode, msg);
        }

        EventReporter.getInstance().reportValue(adInfo, errorCode, msg);
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 93), adInfo.getLabel());
            IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (idpAdListener != null) {
                idpAdListener.onDPAdRequestFail(errorCode, msg, map);
            }
        }
    }

    @Override
    public String getAdType() {
        // Refreshes the ad config before the slot is built, so the token reflects the current
        // sizes; the method returns an SDK bidding token, not a type name.
        updateAdConfig();
        return TTAdSdk.getAdManager().getBiddingToken(buildSlotBuilder().build(), true, 2);
    }

    /**
     * Shared by doRequest and getAdType so that both build the slot from the same settings.
     */
    public AdSlot.Builder buildSlotBuilder() {
        // Falls back to 300x300 when no express view size is configured
        int width = 300;
        int height = 300;
        // If either value is non-zero, both are used as the size. For example, type 0 and count 0
        // keep 300x300, while type 320 and count 0 give 320x0.
        if (adInfo.getType() != 0 || adInfo.getCount() != 0) {
            width = adInfo.getType();
            height = adInfo.getCount();
        }
        // Each request asks for exactly one ad, and the image size stays 300x300 whatever express
        // size is chosen.
        return AdSdkHelper.createAdSlotBuilder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(300, 300);
    }

    /**
     * Left empty: no setup happens before a load starts.
     */
    @Override
    public void onLoadStart() {
    }
}
