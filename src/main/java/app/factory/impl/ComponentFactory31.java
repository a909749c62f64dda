/*
 * Builds a fresh app.intent.router.IntentFactory on every newInstance call; the Context argument
 * goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory31 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.intent.router.IntentFactory();
    }
}
