/*
 * Maps a numeric media id to the matching loader subclass and builds it from the given
 * ReportEvent; the ttad flag and the listener play no part in the choice.
 */
package app.sdk.ads.core.ResultSink.loader;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.AdapterCreator;
import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;

public class AdLoaderFactory implements AdapterCreator {

    @Override
    public AdLoadCallbacks createAdapter(boolean ttad, int mediaId, ReportEvent adInfo, IDPAdListener listener) {
        AdLoadCallbacks adapter = null;
        // Ids 1, 2, 3 and 5 each pick one loader. Any other id, such as 0 or 4, leaves adapter
        // null and returns null, so callers must check the result.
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
