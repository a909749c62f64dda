/*
 * Builds a fresh app.cache.sync.RouterServiceRegistrar on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory33 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.cache.sync.RouterServiceRegistrar();
    }
}
