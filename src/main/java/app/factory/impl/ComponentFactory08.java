/*
 * Builds a fresh app.privacy.PrivacyService on every newInstance call; the Context argument goes
 * unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory08 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.privacy.PrivacyService();
    }
}
