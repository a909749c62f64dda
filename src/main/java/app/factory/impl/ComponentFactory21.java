/*
 * Builds a fresh app.fragment.home.ExtraRouterConfigProvider on every newInstance call; the passed
 * Context argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory21 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.fragment.home.ExtraRouterConfigProvider();
    }
}
