/*
 * Builds a fresh app.provider.LazyProvider on every newInstance call; the Context argument goes
 * unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory39 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.provider.LazyProvider();
    }
}
