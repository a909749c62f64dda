/* Stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's state: the app id, whether it has started, and its plug-in (none in the stand-in). */
public final class a {
    /** Runs the SDK's background work. */
    public static final ExecutorService g = Executors.newSingleThreadExecutor();
    private static final a INSTANCE = new a();
    private volatile String appId;
    private volatile Context context;
    volatile boolean started;
    private final PluginHolder plugin = new PluginHolder();

    public static a b() {
        return INSTANCE;
    }

    void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    /** The app id. */
    public String a() {
        return appId;
    }

    /** The plug-in. */
    public PluginHolder c() {
        return plugin;
    }

    /** Whether the SDK has started. */
    public boolean d() {
        return started;
    }

    public Context getContext() {
        return context;
    }

    /** The stand-in loads no plug-in: it has no factory of plug-in objects. */
    public static final class PluginHolder {
        public POFactory getPOFactory() {
            return null;
        }
    }
}
