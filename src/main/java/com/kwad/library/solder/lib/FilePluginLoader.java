/*
 * Base loader that only validates the plugin file before subclasses do their own work: load throws
 * LoadError 4001 when the path does not exist.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.core.BasePluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;

import app.text.decrypt.StringDecrypt;

import java.io.File;

public class FilePluginLoader extends BasePluginLoader {

    public FilePluginLoader(String id) {
        super(id);
    }

    /**
     * Only a missing file fails; a path without the expected prefix does not stop the load.
     */
    private static void checkFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecrypt.decrypt(new byte[]{}, 95), 4001);
        } else if (!file.getAbsolutePath()
                .trim()
                .startsWith(StringDecrypt.decrypt(new byte[]{}, 73))) {
            new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 235)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void load(Context context, String filePath) throws PluginError.LoadError {
        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 30)).append(filePath);
        checkFile(new File(filePath));
    }
}
