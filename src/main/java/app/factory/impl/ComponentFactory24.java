/*
 * Builds a fresh app.bootstrap2.StartupTask on every newInstance call; the Context argument goes
 * unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory24 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.bootstrap2.StartupTask();
    }
}
