/*
 * Builds a fresh app.bigfont.scale.PicScaleFragment on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory34 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.bigfont.scale.PicScaleFragment();
    }
}
