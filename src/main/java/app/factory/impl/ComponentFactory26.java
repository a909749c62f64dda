/*
 * Builds a fresh app.analytics.core.DefaultStartupTask on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory26 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.analytics.core.DefaultStartupTask();
    }
}
