/*
 * Builds a fresh ad.gdt.interstitial.AdSdkInitService on every newInstance call; the Context
 * argument goes unused.
 */
package app.factory.impl;

import android.content.Context;
import app.core.factory.api.ComponentFactory;

public class ComponentFactory07 implements ComponentFactory {
    @Override public Object newInstance(Context context) {
        return new ad.gdt.interstitial.AdSdkInitService();
    }
}
