/*
 * Loads feed ads as image ads via loadVfList. The result goes to the stored listener and
 * EventReporter, and failures go to notifyLoadFail. Unlike the draw loaders, the slot sets an
 * image size instead of an express view size, with fixed defaults.
 */
package app.ad.loader;

import com.bykv.vk.openvk.TTVf;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.cache.util.DebugLog;
import app.sdk.ad.cache.core.manager.AdData;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;

import java.util.List;

public class FeedAdLoader extends BaseVfLoader {

    public FeedAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }


    @Override
    public void onLoadStart() {
        int width = 0;
        int height = 0;
        // When type and count are both 0 the size falls back to 375 by 211. Otherwise both values
        // pass through as given, even if only one is 0.
        if (adInfo.getType() == 0 && adInfo.getCount() == 0) {
            width = 375;
            height = 211;
        } else {
            width = adInfo.getType();
            height = adInfo.getCount();
        }
        // Each request asks for up to three ads with deep links enabled.
        VfSlot vfslot = new VfSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdCount(3)
                .build();
        vfNative.loadVfList(vfslot, new TTVfNative.VfListListener() {
            @Override
            public void onVfLoad(List<TTVf> ads) {
                if (ads == null || ads.isEmpty()) {
                    // Empty results fail with code 0; the message and log tag label this path as
                    // banner.
                    notifyLoadFail(0, "banner, code 0" + ", msg 广告数据0");
                    DebugLog.warn("app_ad_load", "banner, placementId=" + adInfo.getLabel()
                            + ", code=" + 0
                            + ", msg=" + "广告数据0");
                    return;
                }
                AdData<TTVf> adData = new AdData<>(adInfo, System.currentTimeMillis());
                adData.objects.addAll(ads);
                if (listener != null) {
                    listener.onSuccess(adData);
                }
                EventReporter.getInstance().reportFinish(adData);
            }

            @Override
            public void onError(int code, String message) {
                // SDK errors are forwarded with their own code and message.
                notifyLoadFail(code, message);
            }
        });
    }
}
