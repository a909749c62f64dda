/*
 * Builds a fresh app.fragment.home.HomeFragment on every newInstance call; the Context argument
 * goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory37 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.fragment.home.HomeFragment();
    }
}
