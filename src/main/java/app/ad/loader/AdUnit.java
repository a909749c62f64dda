/*
 * Bidding variant of the express draw loader, working in two steps. getAdType refreshes the config
 * and returns a bidding token for the slot. doRequest later loads ads with the bid string carried
 * in requestBuilder.url. Loaded ads replace the contents of adObjs and are passed to onAdsLoaded.
 * Any failure, whether from the SDK or from a missing bid, goes through notifyLoadFail.
 */
package app.ad.loader;

import android.text.TextUtils;

import com.string.codec.StringDecoder;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;

import app.cache.util.DebugLog;
import com.bykv.vk.openvk.TTNtExpressObject;
import app.text.decrypt.StringDecrypt;
import ad.cache.AdCacheManager;
import ad.cache.AdLoadCallbacks;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdUnit extends ExpressDrawAdLoader {
    public AdUnit(ReportEvent adConfig) {
        super(adConfig);
    }

    @Override
    public String getAdType() {
        // updateAdConfig runs before buildSlot so that the token is built from the refreshed
        // config.
        updateAdConfig();
        return TTVfSdk.getVfManager().getBiddingToken(buildSlot().build(), true, 9);
    }

    @Override
    public void doRequest(RequestBuilder requestBuilder, AdLoadCallbacks.LoadCallback callback) {
        // A null builder or an empty url counts as no bid. It skips the SDK call and falls through
        // to an immediate failure with code 0.
        if (requestBuilder != null && !TextUtils.isEmpty(requestBuilder.url)) {
            VfSlot slot = buildSlot().withBid(requestBuilder.url).build();
            vfNative.loadExpressDrawVf(slot, new TTVfNative.NtExpressVfListener() {
                @Override
                public void onError(int code, String message) {
                    notifyLoadFail(callback, code, message);
                }

                @Override
                public void onNtExpressVfAdLoad(List<TTNtExpressObject> ads) {
                    // Clearing first means adObjs holds only the ads from this response, not
                    // leftovers from an earlier load.
                    adObjs.clear();
                    onAdsLoaded(ads);
                }
            });
            return;
        }
        // No bid token: fail the request right away
        notifyLoadFail(callback, 0, StringDecoder.decodeBytes(new byte[]{}, 125));
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 127), StringDecrypt.decrypt2(new byte[]{}, 210) + adInfo.getLabel() + StringDecrypt.decrypt2(new byte[]{}, 23) + "0" + StringDecoder.decodeBytes(new byte[]{}, 168));
    }

    /**
     * Sends the failure to up to three places, each independently. A null callback skips only the
     * first one. The event reporter always receives it. The cached listener is notified only when
     * the cache exists and has an entry for adInfo.getLevel().
     */
    public final void notifyLoadFail(final AdLoadCallbacks.LoadCallback callback, final int code, final String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        EventReporter.getInstance().reportValue(adInfo, code, message);
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> map = new HashMap<>();
            // The extra map passed to the listener carries the config label.
            map.put(StringDecoder.decodeBytes(new byte[]{}, 202), adInfo.getLabel());
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequestFail(code, message, map);
            }
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void startLoad() {

    }
}
