/*
 * Builds a fresh app.bigfont.scale.StoragePickerFragment on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory02 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.bigfont.scale.StoragePickerFragment();
    }
}
