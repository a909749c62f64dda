/*
 * Loads draw ads tied to a bid. getAdType returns a bidding token built from the DrawAdLoader
 * slot, and doRequest loads ads with the bid string carried in the request's url. onLoadStart and
 * startLoad are emptied, so ads load only through doRequest. Failures go to the given callback, to
 * EventReporter, and to an IDPAdListener cached under the ad's level when one exists.
 */
package app.ad.loader;

import android.text.TextUtils;

import com.text.decoder.StringDecoder;
import com.bykv.vk.openvk.TTDrawVf;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;

import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;
import ad.cache.AdCacheManager;
import app.sdk.ad.cache.core.manager.AdData;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiddingAdLoader extends DrawAdLoader {
    public BiddingAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    /**
     * Empty so the inherited DrawAdLoader load, which carries no bid, never runs.
     */
    @Override
    public void onLoadStart() {
        //不走默认的加载逻辑
    }

    @Override
    public void startLoad() {
        //不走默认的加载逻辑
    }

    @Override
    public void doRequest(RequestBuilder requestInfo, LoadCallback callback) {
        // A null request or an empty url fails at once with code 0 instead of loading.
        if (requestInfo != null && !TextUtils.isEmpty(requestInfo.url)) {
            VfSlot vfslot = buildSlot().withBid(requestInfo.url).build();
            vfNative.loadDrawVfList(vfslot, new TTVfNative.DrawVfListListener() {
                @Override
                public void onError(int code, String msg) {
                    // Reports to the callback passed to doRequest, not to the stored listener.
                    notifyLoadFail(callback, code, msg);
                }

                @Override
                public void onDrawVfLoad(List<TTDrawVf> list) {
                    // A null or empty list counts as a failure with code 0, and a warning with the
                    // placement id is logged.
                    if (list == null || list.isEmpty()) {
                        notifyLoadFail(callback, 0, "bidding 广告数据0");
                        DebugLog.warn("app_bidding_load", "placementId=" + adInfo.getLabel() + ",code=" + 0 + ",msg=bidding 广告数据0");
                        return;
                    }
                    AdData<TTDrawVf> adData = new AdData<>(adInfo, System.currentTimeMillis());
                    adData.objects.addAll(list);
                    if (callback != null) {
                        callback.onSuccess(adData);
                    }
                    EventReporter.getInstance().reportFinish(adData);
                }
            });
        } else {
            notifyLoadFail(callback, 0, StringDecoder.decode(new byte[]{}, 119));
            DebugLog.warn(StringDecoder.decode(new byte[]{}, 232), StringDecrypt.decrypt(new byte[]{}, 146) + adInfo.getLabel() + StringDecrypt.decrypt(new byte[]{}, 62) + 0 + StringDecrypt.decrypt(new byte[]{}, 4));
        }
    }

    /**
     * Unlike the two-argument BaseVfLoader version, this one reports to the given callback. It
     * also tells the cached IDPAdListener, passing a map that holds the ad label.
     */
    public final void notifyLoadFail(LoadCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }

        EventReporter.getInstance().reportValue(adInfo, code, msg);
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> ex = new HashMap<>();
            ex.put(StringDecoder.decode(new byte[]{}, 229), adInfo.getLabel());
            // The lookup uses adInfo.getLevel() as its key; if the cache has no entry, only the
            // callback and EventReporter hear about the failure.
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequestFail(code, msg, ex);
            }
        }
    }

    @Override
    public String getAdType() {
        // The config is refreshed first so that the token is made under the latest config data.
        updateAdConfig();
        VfSlot vfslot = buildSlot().build();
        // Returns the SDK bidding token for the slot rather than a type name; the two fixed
        // arguments are passed as given.
        return TTVfSdk.getVfManager().getBiddingToken(vfslot, false, 9);
    }
}
