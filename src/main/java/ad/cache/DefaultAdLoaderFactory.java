/*
 * Ignores isPreload, userId and listener, so both of AdCacheManager's loader maps get a new
 * PreloadAdLoader.
 */
package ad.cache;

import com.bytedance.sdk.dp.IDPAdListener;

public class DefaultAdLoaderFactory implements AdLoaderFactory {
    @Override
    public AdLoadCallbacks createLoader(boolean isPreload, int userId, ReportEvent adapter, IDPAdListener listener) {
        return new PreloadAdLoader(adapter);
    }
}
