/*
 * Requests up to three express draw-feed ads from the Pangle SDK and renders each one it gets
 * back. onLoadStart sizes a slot through buildSlotBuilder and passes it to PangleLoader with a
 * listener. On an error or a load, the listener clears the inherited isLoading flag, reports
 * through EventReporter, and calls the IDPAdListener that AdCacheManager.listenerCache holds for
 * adInfo's level. Each ad is cached in an AdListenerHolder, and its click, show and render events
 * go both to that holder's listener and to the IDPAdListener. The codeId and adLoaded fields carry
 * state between these callbacks.
 */
package ad.express.draw;

import android.view.View;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.sdk.init.AppContextHolder;
import ad.retryBackoff.EventBuilder;
import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息流模版加载器
 * 提供基于穿山甲SDK的信息流模版广告加载能力
 */
public class ExpressDrawFeedLoader extends BaseAdLoader {
    /**
     * Media-extra string of the first ad in the latest non-empty load; it is sent with the
     * request-success callback.
     */
    public String codeId;
    /**
     * Guard that lets only the first ad in a batch set codeId; each load callback resets it to
     * false.
     */
    public boolean adLoaded;

    public ExpressDrawFeedLoader(ReportEvent event) {
        super(event);
    }

    /**
     * 构建广告请求参数
     */
    public AdSlot.Builder buildSlotBuilder() {
        int width = 0;
        int height = 0;
        
        // 未指定宽高时使用屏幕尺寸（dp）
        if (adInfo.getType() == 0 && adInfo.getCount() == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        } else {
            // The screen branch runs only when both values are zero, so type 300 and count 0 give
            // an accepted size of 300 by 0, not a screen-sized height.
            width = adInfo.getType();
            height = adInfo.getCount();
        }
        
        // setAdCount(3) asks the SDK for up to three ads, and the load callback handles however
        // many it returns.
        return AdSdkHelper.createAdSlotBuilder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }

    @Override
    public void onLoadStart() {
        // The slot is rebuilt on every load, so a change to adInfo's size or label takes effect on
        // the next request.
        AdSlot adSlot = buildSlotBuilder().build();
        PangleLoader.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // isLoading is cleared before any reporting, so a listener that throws later
                // cannot leave the loader marked as busy.
                isLoading = false;
                EventReporter.getInstance().reportValue(adInfo, code, message);
                
                // 回调错误信息给业务端
                if (AdCacheManager.getInstance().listenerCache != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 163), adInfo.getLabel());
                    // Listeners are looked up by adInfo's level, and a level with no registered
                    // listener is skipped without error.
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                    if (listener != null) {
                        listener.onDPAdRequestFail(code, message, map);
                    }
                }
                
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 253), 
                        StringDecrypt.decrypt2(new byte[]{}, 135) + adInfo.getLabel() + 
                        StringDecoder.decodeBytes(new byte[]{}, 179) + code + 
                        StringDecrypt.decrypt2(new byte[]{}, 40) + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                isLoading = false;
                // Resetting here makes the first ad of this batch, not of an earlier one, supply
                // codeId.
                adLoaded = false;
                
                if (adList == null) {
                    // A null list is reported as zero progress and returns early, so no success
                    // callback or EventBuilder report is made. An empty list instead reaches the
                    // success path, and codeId keeps its earlier value.
                    EventReporter.getInstance().reportProgress(adInfo, 0);
                    return;
                }
                
                EventReporter.getInstance().reportProgress(adInfo, adList.size());
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 42), 
                        StringDecoder.decodeBytes(new byte[]{}, 245) + adInfo.getLabel() + 
                        StringDecrypt.decrypt2(new byte[]{}, 175) + adList.size());

                for (final TTNativeExpressAd ad : adList) {
                    // 只记录第一条广告的 codeId
                    if (!adLoaded) {
                        codeId = AdSdkHelper.getMediaExtraString(ad);
                        adLoaded = true;
                    }
                    
                    // The extra map is read once per ad, before the listener is set, and its
                    // entries are merged into every click and show payload.
                    final Map mediaExtra = AdSdkHelper.getMediaExtraMap(ad);
                    // The holder records the load time in milliseconds along with the ad, and it
                    // is cached before render, so cached entries can still be rendering.
                    final AdListenerHolder entry = new AdListenerHolder(ad, System.currentTimeMillis());
                    AdCacheManager.getInstance().addItem(adInfo, entry);
                    
                    // Each ad gets its own listener that captures its own entry and mediaExtra,
                    // which keeps events from several ads in one batch apart.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            EventReporter.getInstance().reportComplete(adInfo);
                            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 167), 
                                    StringDecoder.decodeBytes(new byte[]{}, 52));
                            
                            // The holder's listener is null until other code sets it, so events
                            // that arrive earlier reach only the IDPAdListener.
                            if (entry != null && entry.getListener() != null) {
                                entry.getListener().onAdViewClick(view, entry);
                            }
                            
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 216), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 231), AdSdkHelper.getMediaExtraString(ad));
                                if (mediaExtra != null) {
                                    // putAll runs after the label and media-extra keys are added,
                                    // so a key of the same name in mediaExtra overwrites them.
                                    map.putAll(mediaExtra);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdClicked(map);
                                }
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Shows are reported and forwarded in the same way as clicks, using
                            // the same map layout.
                            EventReporter.getInstance().reportClose(adInfo);
                            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 98), 
                                    StringDecrypt.decrypt2(new byte[]{}, 53));
                            
                            if (entry != null && entry.getListener() != null) {
                                entry.getListener().onAdViewShow(view, entry);
                            }
                            
                            if (AdCacheManager.getInstance().listenerCache != null) {
                                Map<String, Object> map = new HashMap<>();
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 34), adInfo.getLabel());
                                map.put(StringDecoder.decodeBytes(new byte[]{}, 113), AdSdkHelper.getMediaExtraString(ad));
                                if (mediaExtra != null) {
                                    map.putAll(mediaExtra);
                                }
                                IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                                if (listener != null) {
                                    listener.onDPAdShow(map);
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            // Render results go only to the holder's listener; the IDPAdListener
                            // hears nothing about render success or failure.
                            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 132), 
                                    StringDecoder.decodeBytes(new byte[]{}, 45) + code + 
                                    StringDecoder.decodeBytes(new byte[]{}, 236) + message);
                            
                            if (entry != null && entry.getListener() != null) {
                                entry.getListener().onRenderFail(entry, message, code);
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 126), 
                                    StringDecoder.decodeBytes(new byte[]{}, 38));
                            
                            if (entry != null && entry.getListener() != null) {
                                entry.getListener().onRenderSuccess(entry, width, height);
                            }
                        }
                    });
                    
                    // render() is called after the listener is set, so the render callbacks have
                    // somewhere to arrive.
                    ad.render();
                }
                
                // 回调成功信息给业务端
                if (AdCacheManager.getInstance().listenerCache != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 229), adInfo.getLabel());
                    // The count is the size of the whole returned list, including ads that later
                    // fail to render.
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 106), adList.size());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 149), codeId);
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
                    if (listener != null) {
                        listener.onDPAdRequestSuccess(map);
                    }
                }
                
                // A label-tagged event is reported once per non-null load, after every ad has been
                // cached and asked to render.
                EventBuilder eventBuilder = EventBuilder.newBuilder();
                eventBuilder.setLabel(adInfo.getLabel());
                eventBuilder.report();
            }
        });
    }
}
