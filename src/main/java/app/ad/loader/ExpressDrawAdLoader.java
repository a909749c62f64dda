/*
 * Loads express draw ads. The flow matches DrawAdLoader, but the request goes through
 * loadExpressDrawVf, and the SDK reports failure through onNoAd. Results are wrapped in AdData and
 * passed to the stored listener and EventReporter, while an empty list or an onNoAd call goes to
 * notifyLoadFail.
 */
package app.ad.loader;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;
import app.sdk.ad.cache.core.manager.AdData;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;

import java.util.List;

public class ExpressDrawAdLoader extends BaseVfLoader {


    public ExpressDrawAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        VfSlot vfslot = buildSlot().build();
        vfNative.loadExpressDrawVf(vfslot, new TTVfNative.NtExpressVfListener() {

            @Override
            public void onNtExpressVfLoad(List<TTNtExpressObject> ads) {
                // A null or empty list counts as a failure with code 0; the log tag marks it as
                // draw express.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFail(0, "draw express, code 0" + ", msg 广告数据0");
                    DebugLog.warn("app_ad_load", "draw express, placementId=" + adInfo.getLabel()
                            + ", code=" + 0
                            + ", msg=" + "广告数据0");
                    return;
                }
                // Results are timestamped and delivered directly, so adObjs is not filled.
                AdData<TTNtExpressObject> adData = new AdData<>(adInfo, System.currentTimeMillis());
                adData.objects.addAll(ads);
                if (listener != null) {
                    listener.onSuccess(adData);
                }
                EventReporter.getInstance().reportFinish(adData);
            }

            @Override
            public void onNoAd(int code, String message) {
                // The SDK's no-ad signal is treated like any other load failure.
                notifyLoadFail(code, message);
            }
        });
    }

    /**
     * Same sizing rule as DrawAdLoader: the screen size in dp applies only when type and count are
     * both 0, and otherwise the two values are passed as width and height.
     */
    public VfSlot.Builder buildSlot() {
        int width = 0;
        int height = 0;
        if (adInfo.getType() == 0 && adInfo.getCount() == 0) {
            int screenWPx = ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext());
            int screenHPx = ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext());
            width = ScreenUtils2.px2dp(screenWPx);
            height = ScreenUtils2.px2dp(screenHPx);
        } else {
            width = adInfo.getType();
            height = adInfo.getCount();
        }
        // Asks for up to three express ads with deep links enabled.
        return new VfSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);

    }
}
