/*
 * Helpers for installing the built-in plugin from app assets and for naming per process.
 * copyAssetPlugin checks that the asset exists, clears stale files and writes the
 * version-and-signature text to the version file. It then copies the plugin into the target file,
 * either unchanged or with every byte after the first 64 XORed with a configured key, and marks it
 * read-only. getProcessName caches the current process name in the shared volatile field
 * processName. suffixWithProcessHash reads that field and changes its input only after
 * getProcessName has filled it.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import app.text.decrypt.StringDecrypt;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PluginUtil {
    public static volatile String processName;

    /**
     * Returns str unchanged when str is empty or no process name is cached yet. Otherwise it
     * appends a separator, skipped when the name ends with a particular suffix, followed by the
     * hex hash of the name.
     */
    public static synchronized String suffixWithProcessHash(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String procN = processName;
        if (!TextUtils.isEmpty(procN)) {
            boolean endsWith = procN.endsWith(StringDecoder.decodeBytes(new byte[]{}, 43));
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(endsWith ? "" : StringDecoder.decodeBytes(new byte[]{}, 7));
            sb.append(hashHex(procN));
            return sb.toString();
        }
        return str;
    }

    /**
     * Throws when the expected asset is missing, when any step throws, or when copying or making
     * the file read-only reports failure. The version file is written before the plugin is copied,
     * so it can exist even when the copy later fails.
     */
    public static void copyAssetPlugin(Context context, File targetFile, File versionFile) throws Throwable {
        AssetManager assetManager = context.getAssets();
        InputStream pluginInputStream = null;
        FileOutputStream pluginFileOutputStream = null;
        boolean success;
        try {
            PluginFiles.getDefaultPluginName();
            String[] allAssets = assetManager.list(StringDecrypt.decrypt2(new byte[]{}, 235));
            // Arrays.binarySearch needs the listing in sorted order to find the name; a negative
            // result means not found, and the error message then lists what the directory
            // contains.
            if (Arrays.binarySearch(allAssets, StringDecrypt.decrypt2(new byte[]{}, 254)) < 0) {
                String assetNames;
                if (allAssets == null || allAssets.length <= 0) {
                    assetNames = StringDecoder.decodeBytes(new byte[]{}, 229);
                } else {
                    assetNames = TextUtils.join(StringDecrypt.decrypt2(new byte[]{}, 231), allAssets);
                }
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decodeBytes(new byte[]{}, 3));
                sb.append(assetNames);
                String errMsg = sb.toString();
                GDTLogger.e(errMsg);
                throw new Exception(errMsg);
            }
            String pluginAssetPath = StringDecrypt.decrypt2(new byte[]{}, 204) + File.separator
                    + StringDecrypt.decrypt2(new byte[]{}, 148);
            // A null asset signature is written as empty text instead of the word null.
            String assetSign = Sig.ASSET_PLUGIN_SIG;
            if (assetSign == null) {
                assetSign = "";
            }
            // Stale files are cleared first, before the new version text and plugin file are
            // written.
            PluginFiles.clearStaleFiles(context);
            PluginFiles.writeTextToFile(
                    SDKStatus.getBuildInPluginVersion() + StringDecrypt.decrypt2(new byte[]{}, 181) + assetSign,
                    versionFile);
            if (!TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                pluginInputStream = assetManager.open(pluginAssetPath);
                // makeReadOnly below leaves this same file read-only, and a FileOutputStream
                // cannot open a read-only file, so write access is restored first.
                if (!targetFile.canWrite()) {
                    targetFile.setWritable(true);
                }
                pluginFileOutputStream = new FileOutputStream(targetFile);
                byte[] keyBytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(
                        Charset.forName(StringDecrypt.decrypt2(new byte[]{}, 55)));
                byte[] buf = new byte[1024];
                int keyBytesLen = keyBytes.length;
                int bytesRead;
                // bytesCount counts every byte read across all chunks, while bytesWriteIndex
                // counts only XORed bytes, so the key starts at its first byte at offset 64 rather
                // than at each chunk boundary. With a 4-byte key, offset 64 uses key[0] and offset
                // 70 uses key[2].
                int bytesWriteIndex = 0;
                int bytesCount = 0;
                int writeNoXorIndex = 64;
                // the first 64 bytes of the plugin are written unchanged, the rest is XORed with the key
                while ((bytesRead = pluginInputStream.read(buf)) > 0) {
                    for (int i = 0; i < bytesRead; i++) {
                        // bytesCount is post-incremented, so offsets 0 through 63 skip the XOR.
                        if (bytesCount++ < writeNoXorIndex) {
                            continue;
                        }
                        // The modulo needs a non-empty key; the non-empty check on the key string
                        // above ensures its bytes are not empty.
                        buf[i] ^= keyBytes[bytesWriteIndex++ % keyBytesLen];
                    }
                    pluginFileOutputStream.write(buf, 0, bytesRead);
                }
                success = true;
            } else {
                success = PluginFiles.copyStreamToFile(assetManager.open(pluginAssetPath), targetFile);
            }
            if (success) {
                success = PluginFiles.makeReadOnly(targetFile, context);
            }
        } catch (Throwable th) {
            GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 173), th);
            // Rethrown after logging so callers see the original error; the finally block still
            // closes both streams.
            throw th;
        } finally {
            closeQuietly(pluginInputStream);
            closeQuietly(pluginFileOutputStream);
        }
        if (!success) {
            throw new Exception(StringDecrypt.decrypt2(new byte[]{}, 205));
        }
    }

    /**
     * Returns the cached name when one is set. From API 28 it asks Application.getProcessName;
     * otherwise it scans the running app processes for the current pid. Returns null, leaving the
     * cache empty, when the list is null or no entry matches.
     */
    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return processName;
        }
        int currentPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(
                StringDecoder.decodeBytes(new byte[]{}, 30));
        List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        if (processInfos != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfos.iterator();
            while (iterator.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    if (info.pid == currentPid) {
                        processName = info.processName;
                        return processName;
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    /**
     * Only IOException is swallowed; any other exception from close still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Encodes the string to bytes in a named charset, digests them with a named algorithm and
     * renders the result through HexEncoder. On any Exception it returns a copy of the input, so
     * the suffix becomes the raw process name.
     */
    private static String hashHex(String str) {
        String newStr = null;
        try {
            newStr = new String(str);
            return HexEncoder.toHexString(MessageDigest.getInstance(
                    StringDecoder.decodeBytes(new byte[]{}, 39))
                    .digest(newStr.getBytes(StringDecrypt.decrypt2(new byte[]{}, 145))));
        } catch (Exception e) {
            return newStr;
        }
    }
}
