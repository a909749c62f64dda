/*
 * Holds one shared ProviderInstance; the private constructor blocks creating any other.
 */
package app.ads.nativeview;

import ads.banner.presenter.DeferredRunner;

public final class ProviderInstance extends DeferredRunner {
    public static final ProviderInstance instance = new ProviderInstance();

    private ProviderInstance() {
    }
}
