/*
 * Maps the bidding flag and a type number to the loader class that serves the request.
 */
package app.ad.loader;

import com.bytedance.sdk.dp.IDPAdListener;

import ad.cache.AdapterCreator;
import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;

/**
 * 广告适配器工厂,主要用于广告请求时选择具体的适配器
 */

public class AdapterFactory implements AdapterCreator {

    @Override
    public AdLoadCallbacks createAdapter(boolean mediaBidding, int dramaExcitingType, ReportEvent adConfig, IDPAdListener mediaListener) {
        // Without bidding, types 1 to 5 each map to a plain loader.
        if (!mediaBidding) {
            if (dramaExcitingType == 1) {
                return new ExpressDrawAdLoader(adConfig);
            } else if (dramaExcitingType == 2) {
                return new NativeAdLoader(adConfig);
            } else if (dramaExcitingType == 3) {
                return new FeedAdLoader(adConfig);
            } else if (dramaExcitingType == 4) {
                return new DrawAdLoader(adConfig);
            } else if (dramaExcitingType == 5) {
                return new AdTemplateView(adConfig);
            }
        } else {
            // With bidding, only types 1, 2, 4 and 6 are recognised, each mapping to a bidding
            // loader.
            if (dramaExcitingType == 1) {
                return new AdUnit(adConfig);
            } else if (dramaExcitingType == 4) {
                return new BiddingAdLoader(adConfig);
            } else if (dramaExcitingType == 2) {
                return new BaseFragment(adConfig);
            } else if (dramaExcitingType == 6) {
                return new AppInfoProvider(adConfig);
            }
        }
        // Any other combination returns null, for example bidding with type 3 or no bidding with
        // type 6, so callers must handle a null adapter.
        return null;
    }
}
