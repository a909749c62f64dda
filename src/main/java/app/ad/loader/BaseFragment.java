/*
 * Bidding loader built on the native loader. It uses the inherited createSlotBuilder rather than a
 * buildSlot of its own. getAdType refreshes the config and obtains a bidding token for that slot.
 * doRequest then loads express ads with the bid from requestBuilder.url, replacing adObjs with the
 * result. Both SDK errors and a missing bid go through notifyLoadFail, which fans the failure out
 * to the callback, the event reporter and any cached listener.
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

public class BaseFragment extends NativeAdLoader {

    public BaseFragment(ReportEvent adConfig) {
        super(adConfig);
    }

    @Override
    public String getAdType() {
        updateAdConfig();
        // updateAdConfig runs first so that createSlotBuilder sees the refreshed config.
        return TTVfSdk.getVfManager().getBiddingToken(createSlotBuilder().build(), true, 5);
    }

    @Override
    public void doRequest(RequestBuilder requestBuilder, AdLoadCallbacks.LoadCallback callback) {
        // A null builder or an empty url means there is no bid to load with. The request then
        // fails immediately with code 0 and a log line naming the label.
        if (requestBuilder != null && !TextUtils.isEmpty(requestBuilder.url)) {
            // withBid attaches the bid string to the same slot shape that was used to obtain the
            // token.
            VfSlot VfSlot = createSlotBuilder().withBid(requestBuilder.url).build();
            vfNative.loadNtExpressVn(VfSlot, new TTVfNative.NtExpressVfListener() {
                @Override
                public void onError(int code, String message) {
                    notifyLoadFail(callback, code, message);
                }

                @Override
                public void onNtExpressVfAdLoad(List<TTNtExpressObject> ads) {
                    // Clearing before onAdsLoaded keeps adObjs limited to this response's ads.
                    adObjs.clear();
                    onAdsLoaded(ads);
                }

            });
            return;
        }
        // No bid token: fail the request right away
        notifyLoadFail(callback, 0, StringDecrypt.decrypt2(new byte[]{}, 200));
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 189),
                StringDecoder.decodeBytes(new byte[]{}, 187) + adInfo.getLabel()
                + StringDecrypt.decrypt2(new byte[]{}, 163) + "0"
                + StringDecrypt.decrypt2(new byte[]{}, 196));
    }

    /**
     * The callback is optional, while the event reporter is called on every failure. The listener
     * step runs only when the listener cache exists.
     */
    public final void notifyLoadFail(final AdLoadCallbacks.LoadCallback callback, final int code, final String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        EventReporter.getInstance().reportValue(adInfo, code, message);
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decodeBytes(new byte[]{}, 183), adInfo.getLabel());
            // Listeners are looked up by adInfo.getLevel(), and a level with no entry is skipped
            // quietly.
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
