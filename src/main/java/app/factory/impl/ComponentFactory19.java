/*
 * Builds a fresh ad.bridge.AdLoader on every newInstance call; the Context goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory19 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new ad.bridge.AdLoader();
    }
}
