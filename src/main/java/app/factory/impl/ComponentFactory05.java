/*
 * Builds a fresh app.binding.layout2.LayoutServiceImpl on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory05 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.binding.layout2.LayoutServiceImpl();
    }
}
