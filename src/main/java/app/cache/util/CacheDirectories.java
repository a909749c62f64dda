/*
 * Resolves an app cache root and fixed-name subdirectories beneath it, and adds helpers to read a
 * stream into memory and delete a file tree. getCacheRoot uses the external cache when the
 * storage-state check passes or external storage is not removable, and the internal cache
 * otherwise. It then appends a fixed subfolder and stores the absolute path in the static
 * cachePath, so later calls skip the lookup. Each get...Dir method passes a fixed name to
 * getOrCreateDir, which creates the directory under that root if it is missing.
 */
package app.cache.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.io.File;
import java.io.InputStream;

public final class CacheDirectories {
    /**
     * Set on the first resolution in getCacheRoot. After that, a non-empty value is returned as
     * is, whatever context is passed.
     */
    public static String cachePath;

    /**
     * Sizes the buffer from available() and fills it with one read call. Returns null for a null
     * stream and also when reading throws, and only in that second case is the stream closed.
     */
    public static byte[] readStreamBytes(InputStream inputStream) {

        byte[] bArray = null;
        try {
            if (inputStream != null) {
                int contentLength = inputStream.available();
                bArray = new byte[contentLength];
                inputStream.read(bArray);
                return bArray;
            }
        } catch (Throwable e) {
            StreamCloser.close(inputStream);
            return null;
        }
        return bArray;
    }

    /**
     * Subdirectories recurse, plain files are deleted directly, and the directory itself is
     * deleted last, once its contents are gone. Failures on any delete are ignored and the walk
     * carries on.
     */
    public static void deleteRecursively(File file) {


        if (file == null) return;
        if (!file.exists()) {
            return;
        }

        Throwable th;
        if (file.isFile()) {
            try {

                file.delete();
            } catch (Throwable ignored) {

            }
        } else {
            File[] files = file.listFiles();
            if (files == null || files.length <= 0) {

            } else {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteRecursively(f);
                    } else {
                        try {

                            f.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            try {

                file.delete();

            } catch (Throwable th2) {
                th = th2;

            }
        }
    }

    public static File getPrimaryDir(Context context) {
        return getOrCreateDir(context, StringDecoder.decodeBytes(new byte[]{}, 245));

    }

    public static File getSecondaryDir(Context context) {

        return getOrCreateDir(context, StringDecoder.decodeBytes(new byte[]{}, 160));
    }

    public static File getTertiaryDir(Context context) {
        return getOrCreateDir(context, StringDecoder.decodeBytes(new byte[]{}, 114));
    }

    public static File getQuinaryDir(Context context) {
        return getOrCreateDir(context, StringDecoder.decodeBytes(new byte[]{}, 194));
    }

    /**
     * Errors during creation are swallowed, so the returned File may not exist. If getCacheRoot
     * returns null, new File(null, str) yields a relative path of just str.
     */
    public static File getOrCreateDir(Context context, String str) {
        File cacheRoot = new File(getCacheRoot(context), str);
        try {
            if (!cacheRoot.exists()) {
                cacheRoot.mkdirs();
            }
        } catch (Throwable th) {

        }
        return cacheRoot;
    }

    public static String getCacheRoot(Context context) {
        if (!TextUtils.isEmpty(cachePath)) {
            return cachePath;
        }
        // Only reached while no path is cached, so a null context then gives null.
        if (context == null) {
            return null;
        }
        // Prefer the external cache when the storage state matches or it cannot be removed.
        File cacheFile =
                (StringDecoder.decodeBytes(new byte[]{}, 32).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ?
                        context.getExternalCacheDir() : null;
        // Falls back to the internal cache when the external one is not chosen or
        // getExternalCacheDir returns null.
        if (cacheFile == null) {
            cacheFile = context.getCacheDir();
        }

        File aDir = new File(cacheFile, StringDecrypt.decrypt(new byte[]{}, 216));
        // The path is cached before mkdirs runs, so it stays cached even if creation fails.
        cachePath = aDir.getAbsolutePath();
        if (!aDir.exists()) {
            aDir.mkdirs();
        }
        return cachePath;
    }

    public static File getQuaternaryDir(Context context) {

        return getOrCreateDir(context, StringDecoder.decodeBytes(new byte[]{}, 122));
    }
}
