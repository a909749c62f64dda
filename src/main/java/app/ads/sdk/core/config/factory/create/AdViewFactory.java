/*
 * Builds an Option from an ad description, throwing AdCreateException when creation fails.
 */
package app.ads.sdk.core.config.factory.create;

import app.bundle.store.Option;
import app.ads.sdk.core.config.AdInfo2;

public interface AdViewFactory {
    Option createView(AdInfo2 adInfo)
            throws AdCreateException;
}
