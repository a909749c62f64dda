/*
 * Builds a fresh app.feature.core.AppInitializer on every newInstance call; the Context argument
 * goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory15 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.feature.core.AppInitializer();
    }
}
