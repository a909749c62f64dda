/*
 * Runnable that asks the manager's adapter for its factory, then marks the manager preloaded.
 */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.util.GDTLogger;

public class PreloadRunnable implements Runnable {
    public final SdkManager manager;
    public final boolean start;

    public PreloadRunnable(SdkManager sdkManager, boolean start) {
        this.manager = sdkManager;
        this.start = start;
    }

    @Override
    public void run() {
        try {
            SdkManager.getAdapter(this.manager).getPOFactory(this.start, true);
            // Reached only when getPOFactory returns without a PluginException, so a failed load
            // leaves the preload flag unset.
            SdkManager.setPreload(this.manager, true);
        } catch (PluginException e) {
            GDTLogger.e(e.getMessage(), e);
        }
    }
}
