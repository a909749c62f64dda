/* Part of the stand-in for the GDT (com.qq.e) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.qq.e.comm.managers.plugin;

/** The SDK's plug-in could not be loaded. */
public class PluginException extends Exception {
    public PluginException(String message) {
        super(message);
    }
}
