/*
 * Builds a fresh app.init.service.ServiceInitTask on every newInstance call; the Context argument
 * goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory14 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.init.service.ServiceInitTask();
    }
}
