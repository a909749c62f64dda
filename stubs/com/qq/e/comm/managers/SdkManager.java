/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.qq.e.comm.managers;

import com.qq.e.comm.managers.plugin.PluginException;
import com.qq.e.comm.pi.POFactory;

/** Loads the SDK's plug-in; the stand-in has none, so loading it fails. */
public final class SdkManager {
    private volatile boolean preloaded;
    private final Adapter adapter = new Adapter();

    public static Adapter getAdapter(SdkManager manager) {
        return manager.adapter;
    }

    public static void setPreload(SdkManager manager, boolean preloaded) {
        manager.preloaded = preloaded;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public static final class Adapter {
        public POFactory getPOFactory(boolean start, boolean preload) throws PluginException {
            throw new PluginException("the stand-in has no plug-in");
        }
    }
}
