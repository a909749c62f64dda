/*
 * Builds a fresh app.task.impl.RouteRegistrar on every newInstance call; the Context argument goes
 * unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory27 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.task.impl.RouteRegistrar();
    }
}
