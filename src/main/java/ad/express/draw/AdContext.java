package ad.express.draw;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;

import java.util.List;

/**
 * The native express loader (type 2) of the content feed's ad cache: loads the slot's express ads (one request for
 * each of the slot's version count) and keeps them in the cache; the bidding loader {@link ExpressAdLoader} loads by a
 * bid instead.
 */
public class AdContext extends BaseAdLoader {

    public AdContext(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        for (int i = 0; i < adInfo.getVersion(); i++) {
            loadAd();
        }
    }

    public final void loadAd() {
        PangleLoader.loadNativeExpressAd(createAdSlotBuilder().build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                isLoading = false;
                EventReporter.getInstance().reportValue(adInfo, code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                isLoading = false;
                EventReporter.getInstance().reportProgress(adInfo, ads == null ? 0 : ads.size());
                if (ads == null) {
                    return;
                }
                for (TTNativeExpressAd ad : ads) {
                    AdCacheManager.getInstance().addItem(adInfo, new AdListenerHolder(ad, System.currentTimeMillis()));
                }
            }
        });
    }

    /** The slot: the configured size (type x count), else the screen's width in dp with the height left free. */
    public AdSlot.Builder createAdSlotBuilder() {
        int width = adInfo.getType();
        int height = adInfo.getCount();
        if (width == 0 && height == 0) {
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
        }
        return AdSdkHelper.createAdSlotBuilder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);
    }
}
