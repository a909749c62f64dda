/*
 * Chooses which loader object to build from a boolean flag and an integer type code, each passed
 * the same ReportEvent. The two branches map the same numbers to different classes: type 1 builds
 * ExpressDrawFeedLoader when the flag is false but AdUnit when it is true. Any combination without
 * a match returns null.
 */
package ad.express.draw;

import ad.cache.AdLoadCallbacks;
import ad.cache.AdLoaderFactory;
import ad.cache.ReportEvent;
import com.bytedance.sdk.dp.IDPAdListener;

public class RewardAdapterFactory implements AdLoaderFactory
{

        @Override
        public AdLoadCallbacks createLoader(boolean isAdLoader, int type, ReportEvent info, IDPAdListener listener) {
            // 根据标志和类型创建相应的加载器实例，未知类型返回 null
            if (!isAdLoader) {
                // The non-ad-loader branch accepts types 1 to 5.
                if (type == 1) {
                    return new ExpressDrawFeedLoader(info);
                } else if (type == 2) {
                    return new AdContext(info);
                } else if (type == 3) {
                    return new AdHost(info);
                } else if (type == 4) {
                    return new DrawFeedAdLoader(info);
                } else if (type == 5) {
                    return new RewardVideoLoader(info);
                }
            } else {
                // The ad-loader branch accepts only 1, 2, 4 and 6, so for example isAdLoader true
                // with type 3 reaches the final null.
                if (type == 1) {
                    return new AdUnit(info);
                } else if (type == 4) {
                    return new DrawFeedLoader(info);
                }else if (type == 2) {
                    return new ExpressAdLoader(info);
                }else if (type == 6) {
                    return new AppInfoProvider(info);
                }
            }
            // Callers must handle null for any unmatched flag and type pair.
            return null;
        }
        }
