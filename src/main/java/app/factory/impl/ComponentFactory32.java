/*
 * Builds a fresh app.feature.core.service.setting.SettingServiceImpl on every newInstance call;
 * the passed Context argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory32 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.feature.core.service.setting.SettingServiceImpl();
    }
}
