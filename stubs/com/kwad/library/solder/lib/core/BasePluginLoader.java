package com.kwad.library.solder.lib.core;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's plug-in loader base (outside code): a plug-in's id, its folders and its config. */
public abstract class BasePluginLoader {
    private final String id;
    protected final PluginDirs pluginDirs = new PluginDirs();
    protected PluginConfig config;
    protected File optimizedDir;

    public BasePluginLoader(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract void load(Context context, String filePath) throws PluginError.LoadError;

    /** The names of a plug-in's folders beside its file. */
    public static class PluginDirs {
        public String tempDirName() {
            return "temp";
        }

        public String optDirName() {
            return "opt";
        }
    }

    /** A plug-in's config: the MD5 of each file it holds, and the class loader that takes its code. */
    public static class PluginConfig {
        public final Map<String, String> checksums = new HashMap<>();
        public ClassLoader classLoader;
    }
}
