/*
 * Builds directory paths under the app's files directory, and in one case on external storage,
 * creating each directory when it is asked for. Root Files are cached in static fields on first
 * use, and the context comes from Zeus.getAppApplication. Every per-plugin getter passes the
 * package name, a decoded prefix joined to the version, and further decoded segments to
 * resolveDir. resolveDir nests them under baseDir, skips empty segments and creates the result.
 * resolvePath joins the package name and version segment the same way but does not create that
 * directory.
 */
package com.bytedance.pangle.abi;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.bytedance.pangle.DirSuffixes;
import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.install.DexOptHelper;
import com.bytedance.pangle.util.PlatformUtils;

import app.text.decrypt.StringDecrypt;

import java.io.File;

public final class StoragePaths {

    private static File internalDir;

    /**
     * Creates a missing directory together with its parents and returns the path whether or not
     * mkdirs succeeded; null input gives null.
     */
    private static String ensureDirectory(File dir) {
        if (dir != null) {
            if (!dir.exists()) dir.mkdirs();
            return dir.getPath();
        }
        return null;
    }

    public static String getInternalDir() {
        Context context = Zeus.getAppApplication();
        if (internalDir == null) {
            internalDir = new File(context.getFilesDir(), new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 69)).append(DirSuffixes.internal).toString());
        }
        return ensureDirectory(internalDir);
    }

    private static File downloadDir;

    public static String getDownloadDir2() {
        Context context = Zeus.getAppApplication();
        if (downloadDir == null) {
            // A directory from GlobalParam takes priority, and the files-dir default is used only
            // when it returns null; the choice is cached, so later GlobalParam changes are not
            // seen.
            downloadDir = GlobalParam.getInstance().getDownloadDir();
            if (downloadDir == null) {
                downloadDir = new File(context.getFilesDir(), new StringBuilder(StringDecrypt.decrypt2(new byte[]{}, 80)).append(DirSuffixes.download).toString());
            }
        }
        return ensureDirectory(downloadDir);
    }

    public static String getExternalDir() {
        Context context = Zeus.getAppApplication();
        try {
            String state = Environment.getExternalStorageState();
            // The storage state is compared with a decoded constant; any other state, a null
            // external directory or an exception gives null.
            if (StringDecoder.decodeBytes(new byte[]{}, 39).equals(state)) {
                File dir = context.getExternalFilesDir(new StringBuilder(StringDecoder.decodeBytes(new byte[]{}, 251)).append(DirSuffixes.download).toString());
                if (dir != null) {
                    return ensureDirectory(dir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 各插件子目录的根目录
    private static File baseDir;

    private static void ensureBaseDir() {
        // baseDir is created only on first use; if it is deleted later, only resolveDir's final
        // ensureDirectory call recreates it, as a parent.
        if (baseDir == null) {
            baseDir = new File(Zeus.getAppApplication().getFilesDir(), new StringBuilder(StringDecrypt.decrypt2(new byte[]{}, 206)).append(DirSuffixes.base).toString());
            ensureDirectory(baseDir);
        }
    }

    public static String getLibDir(String packageName, int version) {
        // With version 3 the path is baseDir/packageName/prefix3/seg1/seg2, where prefix, seg1 and
        // seg2 are the decoded segments.
        String path = resolveDir(packageName, StringDecoder.decodeBytes(new byte[]{}, 135) + version, StringDecoder.decodeBytes(new byte[]{}, 31), StringDecrypt.decrypt2(new byte[]{}, 191));
        return new File(path).getPath();
    }

    public static String getVersionedPluginDir(String packageName, int version) {
        String path;
        // When process dirs are on, the path ends with the current process name from DexOptHelper,
        // so each process gets its own directory; otherwise one directory is shared per version.
        if (PlatformUtils.useProcessDirs()) {
            path = resolveDir(packageName, StringDecrypt.decrypt2(new byte[]{}, 173) + version, StringDecrypt.decrypt2(new byte[]{}, 3), StringDecrypt.decrypt2(new byte[]{}, 106), StringDecrypt.decrypt2(new byte[]{}, 54), DexOptHelper.getCurrentProcessName());
        } else {
            path = resolveDir(packageName, StringDecrypt.decrypt2(new byte[]{}, 46) + version, StringDecoder.decodeBytes(new byte[]{}, 114));
        }
        return path;
    }

    public static String getPluginDir(String packageName, int version) {
        String path = resolveDir(packageName, StringDecoder.decodeBytes(new byte[]{}, 199) + version, StringDecrypt.decrypt2(new byte[]{}, 99), StringDecrypt.decrypt2(new byte[]{}, 229));
        // resolveDir creates the parent directory, but the decoded child name is only appended
        // here and is not created.
        return new File(path, StringDecoder.decodeBytes(new byte[]{}, 4)).getPath();
    }

    public static String getOdexDir(String packageName, int version) {
        String path = resolveDir(packageName, StringDecoder.decodeBytes(new byte[]{}, 144) + version, StringDecrypt.decrypt2(new byte[]{}, 124));
        return path;
    }

    public static String getOptimizedDir(String packageName, int version) {
        String path = resolveDir(packageName, StringDecrypt.decrypt2(new byte[]{}, 81) + version, StringDecrypt.decrypt2(new byte[]{}, 218));
        return new File(path).getPath();
    }

    public static String getCodeCacheDir(String packageName, int version) {
        String path = resolveDir(packageName, StringDecrypt.decrypt2(new byte[]{}, 168) + version, StringDecrypt.decrypt2(new byte[]{}, 255));
        // As with getPluginDir, the final child segment is appended without being created.
        return new File(path, StringDecrypt.decrypt2(new byte[]{}, 230)).getPath();
    }

    public static String getNativeLibDir(String packageName, int version) {
        String path;
        if (PlatformUtils.useProcessDirs()) {
            path = resolveDir(packageName, StringDecoder.decodeBytes(new byte[]{}, 31) + version, StringDecoder.decodeBytes(new byte[]{}, 217), StringDecoder.decodeBytes(new byte[]{}, 96), DexOptHelper.getCurrentProcessName());
        } else {
            path = resolveDir(packageName, StringDecoder.decodeBytes(new byte[]{}, 216) + version, StringDecrypt.decrypt2(new byte[]{}, 128));
        }
        return path;
    }

    public static String getDataDir(String packageName, int version) {
        String path = resolveDir(packageName, StringDecrypt.decrypt2(new byte[]{}, 200) + version, StringDecrypt.decrypt2(new byte[]{}, 15));
        return path;
    }

    public static String getRootDir(String packageName) {
        // packageName is unused; with no segments resolveDir returns baseDir itself, after making
        // sure it exists.
        String path = resolveDir();
        return path;
    }

    private static String resolveDir(String... paths) {
        ensureBaseDir();
        File rootDir = baseDir;
        if (paths.length > 0) {
            for (String path : paths) {
                // Null or empty segments are skipped, so a null packageName puts the version
                // segment directly under baseDir.
                if (!TextUtils.isEmpty(path)) {
                    rootDir = new File(rootDir, path);
                }
            }
        }
        return ensureDirectory(rootDir);
    }

    // 仅拼接路径，不创建目录
    public static String resolvePath(String packageName, int version) {
        String path;
        // ensureBaseDir may still create baseDir itself, even though the joined path is not
        // created.
        ensureBaseDir();
        File dir = baseDir;
        String[] paths = {packageName, StringDecrypt.decrypt2(new byte[]{}, 223) + version};
        for (String item : paths) {
            if (!TextUtils.isEmpty(item)) {
                dir = new File(dir, item);
            }
        }
        if (dir != null) {
            path = dir.getPath();
        } else {
            path = null;
        }
        return path;
    }
}
