/*
 * Builds an adapter's loader; isPreload is true from preload and false from loadAd.
 */
package ad.cache;

import com.bytedance.sdk.dp.IDPAdListener;

public interface AdLoaderFactory {
    AdLoadCallbacks createLoader(boolean isPreload, final int userId, ReportEvent adapter, IDPAdListener listener);
}
