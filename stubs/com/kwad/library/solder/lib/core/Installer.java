package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/** Stand-in for the ad SDK's plug-in installer contract (outside code). */
public interface Installer {
    Installer setListener(Listener listener);

    boolean install(PluginTask task);

    /** Installs a downloaded plug-in file. */
    interface Listener {
        void onInstall(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
