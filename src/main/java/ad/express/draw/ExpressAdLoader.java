/*
 * Requests express feed ads from the ad SDK for the bid string carried by a RequestBuilder and
 * returns them to the caller as AdItem wrappers. doRequest checks the request, builds an AdSlot
 * from the inherited createAdSlotBuilder, and loads through PangleLoader. On success each ad is
 * wrapped in an AdListenerHolder, given an interaction listener and a video listener, rendered,
 * and then the whole list goes to the LoadCallback. Clicks, shows and playback changes are
 * reported to the EventReporter singleton and, when AdCacheManager has a listener cache, passed as
 * a key-value map to the IDPAdListener registered under adInfo's level. Both load-failure paths,
 * local validation and SDK error, end in notifyLoadFail.
 */
package ad.express.draw;

import android.text.TextUtils;
import android.view.View;

import app.sdk.core.ad.express.util.AdLogger;
import app.text.decrypt.StringDecrypt;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loader for one ad position, described by the adInfo inherited from AdContext; every report and
 * every listener lookup in this class is keyed on that object.
 */
public class ExpressAdLoader extends AdContext {

    public ExpressAdLoader(ReportEvent adRequestInfo) {
        super(adRequestInfo);
    }


    /**
     * Asynchronous: returns right after starting the SDK request, and the result reaches the
     * callback later through the NativeExpressAdListener below.
     */
    @Override
    public void doRequest(RequestBuilder requestBuilder, final AdLoadCallbacks.LoadCallback callback) {
        // A null builder or an empty bid string never reaches the SDK; the caller gets onError
        // with code 0 and the request is logged as failed.
        if (requestBuilder == null || TextUtils.isEmpty(requestBuilder.url)) {
            notifyLoadFail(callback, 0, StringDecrypt.decrypt2(new byte[]{}, 47));
            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 21),
                    StringDecrypt.decrypt2(new byte[]{}, 99) + adInfo.getLabel() + StringDecrypt.decrypt2(new byte[]{}, 32) + "0" + StringDecoder.decodeBytes(new byte[]{}, 60));
            return;
        }
        // The slot carries the ad settings from createAdSlotBuilder plus the bid string, which
        // decides which ad is served.
        AdSlot adSlot = createAdSlotBuilder()
                .withBid(requestBuilder.url)
                .build();
        // 使用TTAdNative对象请求信息流广告
        PangleLoader.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // SDK errors keep their own code and message, so the callback, the EventReporter
                // and the IDPAdListener all see the SDK's values rather than the 0 used for local
                // validation.
                notifyLoadFail(callback, code, message);
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 65), StringDecrypt.decrypt2(new byte[]{}, 223) + adInfo.getLabel() + StringDecrypt.decrypt2(new byte[]{}, 243) + code + StringDecoder.decodeBytes(new byte[]{}, 78) + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list reports a count of 0 and returns without calling the callback or the
                // request-success listener, so the caller hears neither success nor error in this
                // case.
                if (ads == null) {
                    EventReporter.getInstance().reportProgress(adInfo, 0);
                    return;
                }
                // An empty list, unlike null, goes on: progress 0 is reported, the callback gets
                // an empty list and the request-success map carries count 0.
                EventReporter.getInstance().reportProgress(adInfo, ads.size());
                AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 209), StringDecrypt.decrypt2(new byte[]{}, 165) + adInfo.getLabel() + StringDecoder.decodeBytes(new byte[]{}, 253) + ads.size());
                List<AdItem> arrayList = new ArrayList<>();
                // Overwritten on every pass, so after the loop it holds only the last ad's extra
                // string; with three ads, the request-success map carries the third ad's value.
                String adCode = "";
                for (TTNativeExpressAd ad : ads) {
                    // The holder records the load time and is the object handed back to the
                    // caller, so its listener, set from the request, receives the per-ad events
                    // below.
                    AdListenerHolder holder = new AdListenerHolder(ad, System.currentTimeMillis());
                    holder.setLoader(requestBuilder.listener);
                    arrayList.add(holder);
                    adCode = AdSdkHelper.getMediaExtraString(ad);
                    // Read once per ad and captured by both anonymous listeners, so every event
                    // map for this ad merges the same extra entries.
                    final Map extraMap = AdSdkHelper.getMediaExtraMap(ad);

                    // Registered before render() so the render result has a listener to reach the
                    // holder.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            EventReporter.getInstance().reportComplete(adInfo);
                            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 56), StringDecoder.decodeBytes(new byte[]{}, 115));
                            // Each callback first passes the event to the holder's listener, if
                            // one was set, and then to the cached IDPAdListener, if the cache and
                            // an entry for this level exist.
                            if (holder != null && holder.getListener() != null) {
                                holder.getListener().onAdViewClick(view, holder);
                            }
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 47), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 184), AdSdkHelper.getMediaExtraString(ad));
                                if (extraMap != null) {
                                    map.putAll(extraMap);
                                }
                                // Looked up at event time, not at load time, so a listener
                                // registered or replaced after loading still receives later events
                                // for this level.
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdClicked(map);
                                }
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            EventReporter.getInstance().reportClose(adInfo);
                            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 113), StringDecoder.decodeBytes(new byte[]{}, 200));
                            if (holder != null && holder.getListener() != null) {
                                holder.getListener().onAdViewShow(view, holder);
                            }
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 163), adInfo.getLabel());
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 134), AdSdkHelper.getMediaExtraString(ad));
                                if (extraMap != null) {
                                    map.putAll(extraMap);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdShow(map);
                                }
                            }
                        }

                        // Render results go only to the log and the holder's listener; they are
                        // neither reported to the EventReporter nor sent to the IDPAdListener.
                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 55), StringDecrypt.decrypt2(new byte[]{}, 37) + code + StringDecrypt.decrypt2(new byte[]{}, 202) + msg);
                            if (holder != null && holder.getListener() != null) {
                                holder.getListener().onRenderFail(holder, msg, code);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 13), StringDecoder.decodeBytes(new byte[]{}, 121));
                            if (holder != null && holder.getListener() != null) {
                                holder.getListener().onRenderSuccess(holder, width, height);
                            }
                        }


                    });
                    // Rendering starts as soon as the listener is attached, while the list is
                    // still being built, so render callbacks may arrive before the caller has
                    // received its AdItem list.
                    ad.render();
                    // Only start, pause, resume and completion are forwarded; load, error, retry
                    // and progress callbacks are left empty.
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {

                        }

                        // Each playback callback builds a fresh map with the label and the current
                        // extra string, merges extraMap, and calls the matching IDPAdListener
                        // method.
                        @Override
                        public void onVideoAdStartPlay() {
                            EventReporter.getInstance().reportError(adInfo);
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 13), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 191), AdSdkHelper.getMediaExtraString(ad));
                                if (extraMap != null) {
                                    map.putAll(extraMap);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdPlayStart(map);
                                }
                            }
                        }

                        @Override
                        public void onVideoAdPaused() {
                            EventReporter.getInstance().cancel(adInfo);
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 212), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 230), AdSdkHelper.getMediaExtraString(ad));
                                if (extraMap != null) {
                                    map.putAll(extraMap);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdPlayPause(map);
                                }
                            }
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                            EventReporter.getInstance().reportPause(adInfo);
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 69), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 46), AdSdkHelper.getMediaExtraString(ad));
                                if (extraMap != null) {
                                    map.putAll(extraMap);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdPlayContinue(map);
                                }
                            }
                        }

                        @Override
                        public void onVideoAdComplete() {
                            EventReporter.getInstance().reportOpen(adInfo);
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 211), adInfo.getLabel());
                                map.put(StringDecrypt.decrypt2(new byte[]{}, 0), AdSdkHelper.getMediaExtraString(ad));
                                if (extraMap != null) {
                                    map.putAll(extraMap);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdPlayComplete(map);
                                }
                            }
                        }

                        @Override
                        public void onClickRetry() {

                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }
                    });

                }

                // Runs after every ad has its listeners set and render() has been called, so the
                // caller receives fully wired holders in SDK order.
                if (callback != null) {
                    callback.onAdLoaded(arrayList);
                }
                if (AdCacheManager.getInstance().listenerCache != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 140), adInfo.getLabel());
                    // Stores the boxed Integer count of ads returned, which can be 0 when the list
                    // is empty.
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 110), ads.size());
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 168), adCode);
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(map);
                    }
                }
            }
        });
    }

    /**
     * Left empty; this loader does all its work in doRequest.
     */
    @Override
    public void onLoadStart() {

    }

    @Override
    public void startLoad() {

    }

    /**
     * Despite the name, returns an SDK bidding token built from the current slot settings;
     * updateAdConfig runs first so the token reflects the latest configuration.
     */
    @Override
    public String getAdType() {
        updateAdConfig();
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlotBuilder().build(), true, 5);
    }

    /**
     * Shared failure path: the callback, the EventReporter and the level's IDPAdListener each hear
     * of the failure, in that order, with the same code and message.
     */
    public final void notifyLoadFail(AdLoadCallbacks.LoadCallback callback, int code, String msg) {
        // A null callback is allowed; reporting and the listener notification still happen without
        // it.
        if (callback != null) {
            callback.onError(code, msg);
        }
        EventReporter.getInstance().reportValue(adInfo, code, msg);
        // The failure map holds only the label; no ad exists yet whose extras could be added.
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 223), adInfo.getLabel());
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequestFail(code, msg, map);
            }
        }
    }

}
