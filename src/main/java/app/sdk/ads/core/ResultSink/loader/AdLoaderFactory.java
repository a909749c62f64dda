package app.sdk.ads.core.ResultSink.loader;

import com.bytedance.sdk.dp.IDPAdListener;

import app.sdk.ads.core.ResultSink.cache.AdapterCreator;
import app.sdk.ads.core.ResultSink.cache.AdLoadCallbacks;
import app.sdk.ads.core.ResultSink.cache.ReportEvent;

public class AdLoaderFactory implements AdapterCreator {

    @Override
    public AdLoadCallbacks createLoader(boolean ttad, int mediaId, ReportEvent adInfo, IDPAdListener listener) {
        AdLoadCallbacks adapter = null;
        if (mediaId == 1) {
            adapter = new ExpressDrawFeedLoader(adInfo);
        } else if (mediaId == 2) {
            adapter = new NativeExpressAdLoader(adInfo);
        } else if (mediaId == 3) {
            adapter = new FeedAdLoader(adInfo);
        } else if (mediaId == 5) {
            adapter = new RewardVideoAdLoader(adInfo);
        }

        return adapter;
    }
}
