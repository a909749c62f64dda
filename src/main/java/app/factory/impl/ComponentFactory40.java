/*
 * Builds a fresh app.background.Product40 on every newInstance call; the Context argument goes
 * unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory40 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.background.Product40();
    }
}
