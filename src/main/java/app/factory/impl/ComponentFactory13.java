/*
 * Builds a fresh app.databinding3.ServiceImpl on every newInstance call; the Context argument goes
 * unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory13 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new app.databinding3.ServiceImpl();
    }
}
