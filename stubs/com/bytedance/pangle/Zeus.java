/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle;

import android.app.Application;

import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;

/** The plug-in framework's entry: it is never started here and has no plug-ins; the host is the running application. */
public final class Zeus {
    private Zeus() {
    }

    public static Application getAppApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static boolean hasInit() {
        return false;
    }

    public static Plugin getPlugin(String packageName) {
        return PluginManager.getInstance().getPlugin(packageName);
    }

    public static boolean loadPlugin(String packageName) {
        return false;
    }

    public static boolean isPluginInstalled(String packageName) {
        return false;
    }

    public static boolean isPluginLoaded(String packageName) {
        return false;
    }

    public static void unInstallPlugin(String packageName) {
    }
}
