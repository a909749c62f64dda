/*
 * Builds one feed-ad request from the slot's label and size and sends it through the loader's
 * adNative. On success it wraps each returned ad with its load time and adds it to the shared
 * AdCacheManager under the slot.
 */
package ad.express.draw;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;

import java.util.List;

/** The feed loader (type 3) of the content feed's ad cache: loads the slot's feed ads and keeps them in the cache. */
public class AdHost extends BaseAdLoader {

    public AdHost(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        int width = adInfo.getType();
        int height = adInfo.getCount();
        // The 375 by 211 default applies only when both type and count are 0; a width with a
        // height of 0 is passed as it is.
        if (width == 0 && height == 0) {
            width = 375;
            height = 211;
        }
        AdSlot slot = AdSdkHelper.createAdSlotBuilder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdCount(3)
                .build();
        adNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoading = false;
                EventReporter.getInstance().reportValue(adInfo, code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Both callbacks clear isLoading first, whatever the outcome. A null list is
                // reported as a fill of 0 and adds nothing to the cache.
                isLoading = false;
                EventReporter.getInstance().reportProgress(adInfo, ads == null ? 0 : ads.size());
                if (ads == null) {
                    return;
                }
                for (TTFeedAd ad : ads) {
                    AdCacheManager.getInstance().addItem(adInfo, new AdItemWrapper(ad, System.currentTimeMillis()));
                }
            }
        });
    }
}
