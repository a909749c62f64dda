/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTPluginListener;

import java.util.ArrayList;
import java.util.List;

/** The SDK's plug-in loader: the stand-in has no plug-in, so it knows no plug-in version and keeps the listeners. */
public final class e {
    private static volatile e instance;
    private final List<TTPluginListener> listeners = new ArrayList<>();

    public static e a(Context context) {
        if (instance == null) {
            synchronized (e.class) {
                if (instance == null) instance = new e();
            }
        }
        return instance;
    }

    /** The version of the named plug-in: none. */
    public static String a(String pluginName) {
        return "";
    }

    public void b(TTPluginListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
