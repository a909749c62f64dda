/*
 * Builds a fresh app.binding.service.BigFontContentFragment on every newInstance call; the passed
 * Context argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory10 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.binding.service.BigFontContentFragment();
    }
}
