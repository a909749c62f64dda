/*
 * Loads the dex contents of a plugin archive into a class loader. load first runs the parent's
 * existence check, then creates an optimization directory beside the archive and fills it through
 * prepareFiles. It checks the prepared files against the configured MD5 checksums, then injects
 * the directory into the configured class loader, or into this class's own loader. Each failing
 * step becomes a LoadError with its own code, and optimizedDir holds the directory that the
 * injection step reads.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.dex.DexExtractor;
import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import app.text.decrypt.StringDecrypt;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DexPluginLoader extends FilePluginLoader {

    public DexPluginLoader(String id) {
        super(id);
    }

    /**
     * If outputDir already lists any names, a File is returned for every one of them without
     * extracting or comparing against the archive, so an earlier extraction is reused as it is.
     * Otherwise each entry named by the archive is extracted through a temporary directory into
     * outputDir, and entries for which extractEntry returns null are left out of the set.
     */
    private Set<File> prepareFiles(Context context, File zipFile, File outputDir) throws IOException {
        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 66)).append(outputDir);
        final Set<File> files = new HashSet<File>();
        // reuse files already extracted into the output dir
        if (outputDir.exists()) {
            final String[] originFilePaths = outputDir.list();
            if (originFilePaths != null && originFilePaths.length > 0) {
                for (int i = 0; i < originFilePaths.length; ++i) {
                    String path = originFilePaths[i];
                    files.add(new File(outputDir.getAbsolutePath() + File.separator + path));
                }
                return files;
            }
        }
        // The temporary directory is a sibling of outputDir, named by pluginDirs, and it is
        // deleted once every entry has been extracted.
        final File tempDir = new File(outputDir.getParentFile(), pluginDirs.tempDirName());
        FileUtils.mkdirs(tempDir);

        for (String entryName : DexExtractor.listEntries(zipFile, tempDir)) {
            new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 213)).append(entryName);
            final File file = DexExtractor.extractEntry(tempDir, entryName, outputDir);
            if (file != null) {
                files.add(file);
            }
        }
        FileUtils.delete(tempDir);
        return files;
    }

    /**
     * Only entries with a non-empty MD5 are checked; a null config, an empty checksum map or a
     * null file set passes without checks. For example, checksums {"a.dex": "x"} with a prepared
     * a.dex whose digest is "y" deletes every prepared file and throws code 4008. A checksum name
     * with no matching file throws 4001 and deletes nothing here.
     */
    private void verifyFiles(Set<File> files) throws PluginError.LoadError {
        if (config != null && config.checksums.size() > 0) {
            if (files != null) {
                for (Map.Entry<String, String> entry : config.checksums.entrySet()) {
                    String entryName = entry.getKey();
                    String entryMd5 = entry.getValue();
                    if (!TextUtils.isEmpty(entryMd5)) {
                        boolean findEntry = false;
                        for (File file : files) {
                            // The digest is computed for every file visited, before its name is
                            // compared.
                            String fileMd5 = Md5Utils.md5(file);
                            if (file.getName()
                                    .equals(entryName)) {
                                findEntry = true;
                                if (!TextUtils.equals(fileMd5, entryMd5)) {
                                    deleteFiles(files);
                                    throw new PluginError.LoadError(new Exception(file.getName()
                                            + StringDecrypt.decrypt(new byte[]{}, 151) + fileMd5 + StringDecrypt.decrypt(new byte[]{}, 15) + entryMd5),
                                            4008);
                                }
                                break;
                            }
                        }
                        if (!findEntry) {
                            throw new PluginError.LoadError(new Exception(entryName + StringDecrypt.decrypt(new byte[]{}, 194)),
                                    4001);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes each file through FileUtils, so that a failed verification does not leave those
     * extracted files to be reused by the next prepareFiles call.
     */
    private static void deleteFiles(Set<File> files) {
        for (File file : files) {
            FileUtils.delete(file);
        }
    }

    /**
     * The directory sits next to the archive, so the temporary directory that prepareFiles creates
     * under the same parent is its sibling.
     */
    private File createOptDir(File zipFile) throws IOException {
        final File optDir = new File(zipFile.getParentFile(), pluginDirs.optDirName());
        FileUtils.mkdirs(optDir);
        return optDir;
    }

    @Override
    public void load(Context context, String filePath) throws PluginError.LoadError {
        // The parent check throws LoadError 4001 when the file is missing, which stops the load
        // before any directory is created.
        super.load(context, filePath);

        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 18)).append(getId());

        final File file = new File(filePath);
        File optDir;
        try {
            // The field is set as well because the injection step below reads optimizedDir and not
            // the local variable.
            optDir = optimizedDir = createOptDir(file);
        } catch (IOException e) {
            // Codes separate the stages: 4003 for directory creation and 4004 for extraction.
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> files;
        try {
            files = prepareFiles(context, file, optDir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            verifyFiles(files);
        } catch (PluginError.LoadError e) {
            // A failed verification also deletes the archive itself before the same error is
            // rethrown.
            FileUtils.delete(file);
            throw e;
        }
        ClassLoader classLoader;

        // Without a configured loader, the plugin code is injected into the loader that loaded
        // this class.
        if (config == null || config.classLoader == null) {
            classLoader = getClass().getClassLoader();
        } else {
            classLoader = config.classLoader;
        }

        // Locking the process-wide Runtime object serializes injection with any other code that
        // locks it, and every Throwable, Errors included, becomes code 4004.
        synchronized (Runtime.getRuntime()) {
            try {
                DexInjector.inject(classLoader, optimizedDir);
            } catch (Throwable e) {
                throw new PluginError.LoadError(e, 4004);
            }
        }

    }

}
