/*
 * Requests express draw-feed ads. onLoadStart takes the view size from the ReportEvent or from the
 * screen, builds a slot keyed by the event's label, and passes it to the inherited native object's
 * draw-feed load.
 */
package app.sdk.ads.core.ResultSink.loader;

import java.util.List;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import ad.cache.ReportEvent;
import app.sdk.init.AppContextHolder;
import app.cache.util.ScreenUtils2;

public class ExpressDrawFeedLoader extends BaseAdLoader {
    public ExpressDrawFeedLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        int expressViewWidth = 0;
        int expressViewHeight = 0;
        // Type and count act as width and height. Only when both are 0 does the screen size in dp
        // apply, so type 0 with count 500 yields a request that is 0 wide and 500 high.
        if (this.adInfo.getType() == 0 && this.adInfo.getCount() == 0) {
            expressViewWidth = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            expressViewHeight = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        } else {
            expressViewWidth = this.adInfo.getType();
            expressViewHeight = this.adInfo.getCount();
        }

        // The slot allows deep links and sets an ad count of 3 for this single request.
        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(this.adInfo.getLabel())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setObCount(3)
                .build();
        // The load and error callbacks have empty bodies, so results are neither stored nor
        // forwarded from here.
        obNative.loadExpressDrawFeedOb(slot, new TTObNative.NativeExpressObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeExpressObLoad(List<TTNativeExpressOb> ads) {

            }
        });
    }
}
