/*
 * Serves bid-driven requests only. getAdType returns the SDK's bidding token for the slot.
 * doRequest loads the express draw-feed ads for the bid carried in the request's url and hands
 * them straight to the caller, not to the cache. Every failure goes through notifyLoadFail,
 * including a missing request or url.
 */
package ad.express.draw;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.cache.AdItem;
import ad.cache.AdLoadCallbacks;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The bidding express draw-feed loader (type 1): loads the ads that a bid (the request's address) won and hands them
 * to the request's callback; it loads nothing ahead.
 */
public class AdUnit extends ExpressDrawFeedLoader {

    public AdUnit(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public String getAdType() {
        // updateAdConfig runs before buildSlotBuilder, so the token is made from the slot as that
        // call leaves it.
        updateAdConfig();
        return TTAdSdk.getAdManager().getBiddingToken(buildSlotBuilder().build(), true, 9);
    }

    @Override
    public void doRequest(final RequestBuilder request, final AdLoadCallbacks.LoadCallback callback) {
        // A null request or an empty url fails at once with code 0 and an empty message, and no
        // load is sent.
        if (request == null || TextUtils.isEmpty(request.url)) {
            notifyLoadFail(callback, 0, "");
            return;
        }
        PangleLoader.loadExpressDrawFeedAd(buildSlotBuilder().withBid(request.url).build(),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        notifyLoadFail(callback, code, message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        EventReporter.getInstance().reportProgress(adInfo, ads == null ? 0 : ads.size());
                        List<AdItem> items = new ArrayList<>();
                        if (ads != null) {
                            for (TTNativeExpressAd ad : ads) {
                                AdListenerHolder holder = new AdListenerHolder(ad, System.currentTimeMillis());
                                // setLoader gives each holder the request's listener. A null list
                                // reaches the callback as an empty list after a fill of 0 is
                                // reported.
                                holder.setLoader(request.listener);
                                items.add(holder);
                            }
                        }
                        if (callback != null) {
                            callback.onAdLoaded(items);
                        }
                    }
                });
    }

    /**
     * The callback is told first when there is one, and the failure is reported in every case.
     */
    public final void notifyLoadFail(AdLoadCallbacks.LoadCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        EventReporter.getInstance().reportValue(adInfo, code, message);
    }

    /**
     * This hook is empty, so starting a load does nothing here; ads arrive only through doRequest.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void startLoad() {
    }
}
