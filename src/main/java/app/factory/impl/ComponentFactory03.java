/*
 * Builds a fresh app.ads.init.ReportStartupTask on every newInstance call; the Context argument
 * goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory03 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.ads.init.ReportStartupTask();
    }
}
