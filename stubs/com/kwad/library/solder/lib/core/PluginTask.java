package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

/** Stand-in for the ad SDK's plug-in update task contract (outside code): what an installer reads and sets on a task. */
public interface PluginTask {
    int getState();

    void setStateCode(int stateCode);

    void setStatus(String status);

    String getPluginId();

    boolean shouldClear();

    boolean isCanceled();

    boolean isLocalPatch();

    String getLocalFile();

    String getDownloadUrl();

    String getExpectedMd5();

    void setFilePath(String filePath);

    void setError(PluginError error);

    Environment getEnvironment();

    /** Where a task runs: who hears of it, what downloads it and its settings. */
    interface Environment {
        Callbacks getCallbacks();

        Downloader getDownloader();

        Settings getSettings();
    }

    interface Callbacks {
        void onStart(PluginTask task);

        void onCancel(PluginTask task);

        void onSuccess(PluginTask task);

        void onError(PluginTask task, PluginError.UpdateError error);
    }

    interface Downloader {
        void clearPlugin(String pluginId);

        void prepare() throws Exception;

        File download(String url, boolean useCache) throws Exception;
    }

    interface Settings {
        boolean useCache();
    }
}
