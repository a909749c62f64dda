package ad.express.draw;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;

import java.util.List;

/**
 * The draw-feed loader (type 4) of the content feed's ad cache: loads the slot's draw-feed ads and keeps them in the
 * cache; the bidding loader {@link DrawFeedLoader} loads by a bid instead.
 */
public class DrawFeedAdLoader extends BaseAdLoader {

    public DrawFeedAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        PangleLoader.loadDrawFeedAd(buildAdSlot().build(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoading = false;
                EventReporter.getInstance().reportValue(adInfo, code, message);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                isLoading = false;
                EventReporter.getInstance().reportProgress(adInfo, ads == null ? 0 : ads.size());
                if (ads == null) {
                    return;
                }
                for (TTDrawFeedAd ad : ads) {
                    ad.setCanInterruptVideoPlay(true);
                    if (AdSdkHelper.canPreloadVideo(ad)) {
                        AdSdkHelper.preloadVideo(ad);
                    }
                    AdCacheManager.getInstance().addItem(adInfo, new AdItemWrapper(ad, System.currentTimeMillis()));
                }
            }
        });
    }

    /** The slot: the configured size (type x count), else the whole screen in dp. */
    public AdSlot.Builder buildAdSlot() {
        int width = adInfo.getType();
        int height = adInfo.getCount();
        if (width == 0 && height == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        }
        return AdSdkHelper.createAdSlotBuilder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }
}
