package app.sdk.ads.core.ResultSink.loader;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.TTRewardVideoOb;
import com.ttshell.sdk.api.model.TTObSlot;

import app.sdk.ads.core.ResultSink.cache.ReportEvent;
import app.sdk.ads.core.ResultSink.init.AppContextHolder;
import app.sdk.ads.core.ResultSink.util.ScreenUtils2;

public class RewardVideoAdLoader extends BaseAdLoader {
    public RewardVideoAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        TTObSlot slot = buildRewardVideoSlot().build();
        obNative.loadRewardVideoOb(slot, new TTObNative.RewardVideoObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoObLoad(TTRewardVideoOb ad) {

            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    public TTObSlot.Builder buildRewardVideoSlot() {
        int expressViewWidth = 0;
        int expressViewHeight = 0;
        if (this.adInfo.getWidth() == 0 && this.adInfo.getHeight() == 0) {
            expressViewWidth = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            expressViewHeight = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        } else {
            expressViewWidth = this.adInfo.getWidth();
            expressViewHeight = this.adInfo.getHeight();
        }

        return new TTObSlot.Builder()
                .setCodeId(this.adInfo.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
    }
}
