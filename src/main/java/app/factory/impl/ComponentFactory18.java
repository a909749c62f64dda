/*
 * Builds a fresh app.databinding.mapper3.MineTabFragment on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory18 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.databinding.mapper3.MineTabFragment();
    }
}
