/*
 * Builds a fresh app.main.service.consent.ConsentHandler on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory30 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.main.service.consent.ConsentHandler();
    }
}
