/*
 * Requests a reward video ad. buildRewardVideoSlot derives the slot settings from the ReportEvent,
 * and onLoadStart builds that builder and submits it through the inherited native object.
 */
package app.sdk.ads.core.ResultSink.loader;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.TTRewardVideoOb;
import com.ttshell.sdk.api.model.TTObSlot;

import ad.cache.ReportEvent;
import app.sdk.init.AppContextHolder;
import app.cache.util.ScreenUtils2;

public class RewardVideoAdLoader extends BaseAdLoader {
    public RewardVideoAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        // No ad count is set on this slot, unlike the feed and express loaders.
        TTObSlot slot = buildRewardVideoSlot().build();
        // The error, load and cache callbacks all have empty bodies, so outcomes are not recorded
        // here.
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

    /**
     * Returns the builder unbuilt, so a caller can add settings before build. The label becomes
     * the code id and deep links are allowed.
     */
    public TTObSlot.Builder buildRewardVideoSlot() {
        int expressViewWidth = 0;
        int expressViewHeight = 0;
        // This follows the same sizing rule as the draw-feed loader: when both are 0, the full
        // screen width and height in dp are used; otherwise type and count are used.
        if (this.adInfo.getType() == 0 && this.adInfo.getCount() == 0) {
            expressViewWidth = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            expressViewHeight = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        } else {
            expressViewWidth = this.adInfo.getType();
            expressViewHeight = this.adInfo.getCount();
        }

        return new TTObSlot.Builder()
                .setCodeId(this.adInfo.getLabel())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight);
    }
}
