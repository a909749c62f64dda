package app.ad.loader;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

import app.cache.util.ScreenUtils2;
import app.sdk.ads.TTRewardVfObject;
import app.sdk.init.AppContextHolder;
import ad.cache.ReportEvent;

public class AdTemplateView extends BaseVfLoader {
    public AdTemplateView(ReportEvent adConfig) {
        super(adConfig);
    }

    @Override
    public void onLoadStart() {
        VfSlot VfSlot = buildSlot().build();
        AdLoader.loadRdVideoVr(VfSlot, new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVfObject ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    public VfSlot.Builder buildSlot() {
        int width, height;
        if (adConfig.getWidth() != 0 || adConfig.getHeight() != 0) {
            width = adConfig.getWidth();
            height = adConfig.getHeight();
        } else {
            // No size configured: use the screen size in dp
            width = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            height = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        }
        VfSlot.Builder builder = new VfSlot.Builder()
                .setCodeId(adConfig.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height);
        return builder;
    }
}
