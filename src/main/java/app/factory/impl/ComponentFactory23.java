/*
 * Builds a fresh app.databinding.mapper2.SecondaryMenuService on every newInstance call; the
 * passed Context argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory23 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.databinding.mapper2.SecondaryMenuService();
    }
}
