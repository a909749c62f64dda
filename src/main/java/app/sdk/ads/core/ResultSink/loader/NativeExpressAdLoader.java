/*
 * Requests native express ads, making one pass per unit of the event's version value. Each pass
 * builds a fresh slot with an express view size and a fixed 640 by 320 image size, then starts a
 * load on the shared native object.
 */
package app.sdk.ads.core.ResultSink.loader;

import java.util.List;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import ad.cache.ReportEvent;
import app.sdk.init.AppContextHolder;
import app.cache.util.ScreenUtils2;

public class NativeExpressAdLoader extends BaseAdLoader {
    public NativeExpressAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        // getVersion sets how many separate load calls go out: 0 or a negative value sends none,
        // and 2 sends two.
        for (int i = 0; i < adInfo.getVersion(); i++) {
            buildNativeExpressSlot();
        }
    }

    public final void buildNativeExpressSlot() {
        int expressViewWidth = 0;
        int expressViewHeight = 0;
        // The image size is fixed here, unlike in FeedAdLoader, and does not follow type or count.
        int imageWidth = 640;
        int imageHeight = 320;
        // When type and count are both 0, only the width comes from the screen in dp and the
        // height stays 0. Otherwise type and count give the width and height.
        if (this.adInfo.getType() == 0 && this.adInfo.getCount() == 0) {
            expressViewWidth = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
        } else {
            expressViewWidth = this.adInfo.getType();
            expressViewHeight = this.adInfo.getCount();
        }

        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setObCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        obNative.loadNativeExpressOb(slot, new TTObNative.NativeExpressObListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressObLoad(List<TTNativeExpressOb> ads) {
            }
        });
    }
}
