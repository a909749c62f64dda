/*
 * Builds paths under one cache directory inside the app's files directory and creates that
 * directory on demand. It also creates one fixed-name cache file, extracts a zip archive into a
 * given folder, and pulls values out of URLs. Every path helper, createCacheFile and unzip go
 * through ensureCacheRoot, which resolves the base directory via getBaseDir and makes the cache
 * directory if it is missing, so callers need no setup call first. The two URL helpers only parse
 * strings and touch no files.
 */
package com.kwad.sdk.core.webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.text.codec.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.crash.utils.IoUtils;

import app.text.decrypt.StringDecrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class CacheFileUtils {
    public static String getCachePath(Context context, String fileName) {
        String cachePath = ensureCacheRoot(context);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        // For fileName "page.html" this yields "<cache root>/page.html"; fileName is joined as
        // given, so a name containing separators reaches into subdirectories.
        return cachePath + File.separator + fileName;
    }

    public static String getCachePathWithSuffix(Context context, String fileName) {
        String cachePath = ensureCacheRoot(context);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        // The decoded suffix is appended directly to fileName with no separator in between.
        return cachePath + File.separator + fileName + StringDecoder.decodeBytes(new byte[0], 228);
    }

    public static String getCacheFilePath(Context context, String fileName) {
        String cachePath = ensureCacheRoot(context);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        return cachePath + File.separator + fileName;
    }

    public static String getCacheSubPath(Context context, String fileName) {
        String cachePath = ensureCacheRoot(context);
        if (TextUtils.isEmpty(cachePath)) {
            return null;
        }
        String separator = File.separator;
        // Here fileName becomes a directory component, and a further decoded segment follows it
        // after another separator.
        return cachePath + separator + fileName + separator + StringDecrypt.decrypt2(new byte[0], 144);
    }

    private static File getBaseDir(Context context) {
        // getFilesDir can return null, so a fallback path is built by placing the package name
        // between two decoded fragments.
        File baseFile = context.getFilesDir();
        if (baseFile == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decodeBytes(new byte[0], 111));
            sb.append(context.getPackageName());
            sb.append(StringDecoder.decodeBytes(new byte[0], 78));
            return new File(sb.toString());
        }
        return baseFile;
    }

    private static String ensureCacheRoot(Context context) {
        // The File is concatenated through its toString, which is its path, before the decoded
        // directory name is appended.
        String cacheRootPath = getBaseDir(context) + File.separator + StringDecoder.decodeBytes(new byte[0], 142);
        File cacheDir = new File(cacheRootPath);
        if (!cacheDir.exists()) {
            // The result of mkdirs is ignored, so the path is returned even if the directory could
            // not be created.
            cacheDir.mkdirs();
        }
        return cacheRootPath;
    }

    /**
     * Returns the same fixed-name File on every call, and creates it only when it is absent, so
     * existing contents are kept.
     */
    public static File createCacheFile(Context context) throws IOException {
        String cacheRoot = ensureCacheRoot(context);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        ensureDir(cacheRoot);
        File cacheFile = new File(cacheRoot, StringDecoder.decodeBytes(new byte[0], 34));
        if (!cacheFile.exists()) {
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    public static void unzip(Context context, String zipPath, String cachePath) throws IOException {
        ZipEntry zipEntry;
        // Entries are read in order, and each loop pass handles one entry until getNextEntry
        // returns null at the end of the archive.
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
        while (true) {
            zipEntry = zipInputStream.getNextEntry();
            if (zipEntry == null) {
                break;
            }
            String name = zipEntry.getName();
            String cacheRoot = ensureCacheRoot(context);
            File tempFile = new File(cacheRoot, name);
            // stop at the first entry that resolves outside the cache root
            if (!tempFile.getCanonicalPath().startsWith(new File(cacheRoot).getCanonicalPath())) {
                // Breaking here ends the whole extraction, so entries written before this point
                // stay on disk.
                break;
            } else if (zipEntry.isDirectory()) {
                if (!name.contains(StringDecoder.decodeBytes(new byte[0], 118))) {
                    // Zip directory entry names end in "/", so the last character is dropped; for
                    // example, "img/" becomes "img".
                    String subPath = name.substring(0, name.length() - 1);
                    new File(cachePath + File.separator + subPath).mkdirs();
                }
            } else {
                File outFile = new File(cachePath + File.separator + name);
                // An existing file is not recreated, but the FileOutputStream below truncates it,
                // so each extraction overwrites old contents.
                if (!outFile.exists()) {
                    outFile.getParentFile().mkdirs();
                    outFile.createNewFile();
                }
                FileOutputStream outputStream = new FileOutputStream(outFile);
                // read returns -1 at the end of the current entry, not at the end of the archive,
                // so this inner loop copies one entry in 1024-byte chunks.
                byte[] buffer = new byte[1024];
                while (true) {
                    int numReaded = zipInputStream.read(buffer);
                    if (numReaded == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, numReaded);
                    outputStream.flush();
                }
                IoUtils.closeQuietly(outputStream);
            }
        }
        IoUtils.closeQuietly(zipInputStream);
    }

    public static String getQueryParam(String url) {
        String value = "";
        try {
            // getQueryParameter returns null when the parameter is missing and throws for
            // non-hierarchical URIs, so the result is null or "" in those cases.
            value = Uri.parse(url).getQueryParameter(StringDecoder.decodeBytes(new byte[0], 232));
        } catch (Throwable th) {
            Logger2.e(StringDecrypt.decrypt2(new byte[0], 1), StringDecrypt.decrypt2(new byte[0], 251) + url);
            return value;
        }
        return value;
    }

    public static String getFileNameFromUrl(String url) {
        String fileName;
        String result = "";
        try {
            // For a URL whose path segments are [a, b, page.x], the last segment "page.x" is taken
            // and then cut before the decoded marker.
            List<String> pathList = Uri.parse(url).getPathSegments();
            if (pathList == null || pathList.size() <= 0) {
                fileName = null;
            } else {
                fileName = pathList.get(pathList.size() - 1);
            }
            return (TextUtils.isEmpty(fileName) || !fileName.contains(StringDecoder.decodeBytes(new byte[0], 45))) ? result : fileName.substring(0, fileName.indexOf(StringDecoder.decodeBytes(new byte[0], 89)));
        } catch (Throwable th) {
            Logger2.e(StringDecoder.decodeBytes(new byte[0], 32), StringDecrypt.decrypt2(new byte[0], 254) + url);
            return result;
        }
    }

    private static boolean ensureDir(String filePath) {
        File fileTemp = new File(filePath);
        if (!fileTemp.exists()) {
            // Returns true whenever the path already exists, whatever kind of entry it is;
            // otherwise it returns whether mkdirs succeeded.
            return fileTemp.mkdirs();
        }
        return true;
    }
}
