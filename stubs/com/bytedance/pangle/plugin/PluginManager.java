/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.plugin;

import java.util.HashMap;
import java.util.Map;

/** The installed plug-ins: none are installed, so each is an empty record of its package. */
public final class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> plugins = new HashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized Plugin getPlugin(String packageName) {
        Plugin plugin = plugins.get(packageName);
        if (plugin == null) {
            plugin = new Plugin(packageName);
            plugins.put(packageName, plugin);
        }
        return plugin;
    }
}
