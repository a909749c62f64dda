package app.sdk.ads.core.ResultSink.loader;

import java.util.List;

import com.ttshell.sdk.api.TTNativeExpressOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import app.sdk.ads.core.ResultSink.cache.ReportEvent;
import app.sdk.ads.core.ResultSink.init.AppContextHolder;
import app.sdk.ads.core.ResultSink.util.ScreenUtils2;

public class ExpressDrawFeedLoader extends BaseAdLoader {
    public ExpressDrawFeedLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    @Override
    public void onLoadStart() {
        int expressViewWidth = 0;
        int expressViewHeight = 0;
        if (this.adInfo.getWidth() == 0 && this.adInfo.getHeight() == 0) {
            expressViewWidth = ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
            expressViewHeight = ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
        } else {
            expressViewWidth = this.adInfo.getWidth();
            expressViewHeight = this.adInfo.getHeight();
        }

        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(this.adInfo.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setObCount(3)
                .build();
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
