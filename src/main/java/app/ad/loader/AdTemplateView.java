/*
 * Loads a reward-style video ad through the ad SDK. onLoadStart builds the slot with buildSlot and
 * hands it to loadRdVideoVr. buildSlot takes the ad's size from the config when one is set, or
 * from the screen size otherwise.
 */
package app.ad.loader;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.cache.util.ScreenUtils2;
import com.bykv.vk.openvk.TTRdVideoObject;
import app.sdk.init.AppContextHolder;
import ad.cache.ReportEvent;

public class AdTemplateView extends BaseVfLoader {
    public AdTemplateView(ReportEvent adConfig) {
        super(adConfig);
    }

    @Override
    public void onLoadStart() {
        VfSlot VfSlot = buildSlot().build();
        vfNative.loadRdVideoVr(VfSlot, new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRdVideoObject ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    public VfSlot.Builder buildSlot() {
        int width, height;
        // Either nonzero value selects the configured size for both sides, so type 320 with count
        // 0 gives 320x0 rather than the screen fallback.
        if (adInfo.getType() != 0 || adInfo.getCount() != 0) {
            width = adInfo.getType();
            height = adInfo.getCount();
        } else {
            // No size configured: use the screen size in dp
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        }
        // The slot is keyed by the config label as code id, with deep links enabled.
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height);
        return builder;
    }
}
