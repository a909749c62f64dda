/*
 * Bidding loader for a native express slot. getAdType refreshes the config and fetches a bidding
 * token for the slot from buildSlot. doRequest then loads with the bid taken from
 * requestBuilder.url. A successful load replaces adObjs and forwards the ads to onAdsLoaded. Every
 * failure path ends in notifyLoadFail, which reports to the callback, the event reporter and the
 * level's cached listener.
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

public class AppInfoProvider extends BaseVfLoader {
    public AppInfoProvider(ReportEvent adConfig) {
        super(adConfig);
    }

    @Override
    public void onLoadStart() {

    }

    public VfSlot.Builder buildSlot() {
        // Fall back to 300x300 when neither width nor height is configured
        int width = 300;
        int height = 300;
        // The configured pair wins if either side is nonzero, so type 0 with count 250 yields
        // 0x250, not 300x250.
        if (adInfo.getType() != 0 || adInfo.getCount() != 0) {
            width = adInfo.getType();
            height = adInfo.getCount();
        }
        // Asks for a single ad. The image size stays at 300x300 whatever express size was chosen
        // above.
        return new VfSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(300, 300);
    }

    @Override
    public String getAdType() {
        // Reads the config before building the slot, so the token reflects the current width,
        // height and label.
        updateAdConfig();
        return TTVfSdk.getVfManager().getBiddingToken(buildSlot().build(), true, 2);
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void doRequest(RequestBuilder requestBuilder, AdLoadCallbacks.LoadCallback callback) {
        // Proceeds only with a non-null builder and a non-empty bid url. Otherwise it fails at
        // once with code 0 and logs the label.
        if (requestBuilder != null && !TextUtils.isEmpty(requestBuilder.url)) {
            VfSlot VfSlot = buildSlot().withBid(requestBuilder.url).build();
            vfNative.loadItExpressVi(VfSlot, new TTVfNative.NtExpressVfListener() {
                @Override
                public void onError(int code, String message) {
                    notifyLoadFail(callback, code, message);
                }
                @Override
                public void onNtExpressVfAdLoad(List<TTNtExpressObject> ads) {
                    // adObjs is emptied before onAdsLoaded, so a repeat load does not accumulate
                    // ads.
                    adObjs.clear();
                    onAdsLoaded(ads);
                }
            });
            return;
        }
        // No bid token: fail the request right away
        notifyLoadFail(callback, 0, StringDecrypt.decrypt2(new byte[]{}, 58));
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 196),
                StringDecoder.decodeBytes(new byte[]{}, 114) + adInfo.getLabel()
                + StringDecrypt.decrypt2(new byte[]{}, 4) + "0"
                + StringDecrypt.decrypt2(new byte[]{}, 108));
    }

    /**
     * Notifies up to three places in order, each independently. A null callback skips only the
     * first step.
     */
    public final void notifyLoadFail(final AdLoadCallbacks.LoadCallback callback,
                                final int code, final String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        EventReporter.getInstance().reportValue(adInfo, code, message);
        // The listener lookup is keyed by adInfo.getLevel() and is skipped when the cache is null
        // or has no listener for that level.
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decodeBytes(new byte[]{}, 174), adInfo.getLabel());
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequestFail(code, message, map);
            }
        }
    }
}
