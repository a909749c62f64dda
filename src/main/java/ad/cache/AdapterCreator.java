/*
 * Lets an implementer write only createAdapter, because createLoader, the factory method of
 * AdLoaderFactory, passes its four arguments to it unchanged.
 */
package ad.cache;

import com.bytedance.sdk.dp.IDPAdListener;

/** A loader factory whose factory method is named createAdapter. */
public interface AdapterCreator extends AdLoaderFactory {
    AdLoadCallbacks createAdapter(boolean isPreload, int userId, ReportEvent adapter, IDPAdListener listener);

    @Override
    default AdLoadCallbacks createLoader(boolean isPreload, int userId, ReportEvent adapter, IDPAdListener listener) {
        return createAdapter(isPreload, userId, adapter, listener);
    }
}
