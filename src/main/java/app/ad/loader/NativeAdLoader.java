/*
 * Requests native express ads. onLoadStart calls loadAd as many times as adInfo.getVersion()
 * returns. Each call builds a slot from createSlotBuilder and passes it to vfNative with an empty
 * listener.
 */
package app.ad.loader;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import ad.cache.ReportEvent;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;

public class NativeAdLoader extends BaseVfLoader {
    public NativeAdLoader(ReportEvent adConfig) {
        super(adConfig);
    }

    public final void loadAd() {
        VfSlot adSlot = createSlotBuilder().build();
        vfNative.loadNtExpressVn(adSlot, new TTVfNative.NtExpressVfListener() {
        });
    }

    @Override
    public void onLoadStart() {
        // A version of zero or less makes no request at all.
        for (int i = 0; i < adInfo.getVersion(); i++) loadAd();
    }
    public VfSlot.Builder createSlotBuilder() {
        int w2, h2;
        // No size configured: use the full screen width and let the height adapt
        if (adInfo.getType() == 0 && adInfo.getCount() == 0) {
            w2 = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            h2 = 0;
        } else {
            // Otherwise getType and getCount are used directly as the express view width and
            // height, so a nonzero type with a zero count still asks for height 0.
            w2 = adInfo.getType();
            h2 = adInfo.getCount();
        }
        // Every slot asks for three ads and an image size of 640 by 320.
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(w2, h2)
                .setImageAcceptedSize(640, 320);
        return builder;
    }

}
