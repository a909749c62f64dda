/*
 * Pairs a plugin file with a companion info file. loadAndVerify reads the info text, splits it
 * into a version and a signature, and checks that signature against the plugin file through the
 * shared PluginSignatureVerifier instance. The version and signature fields are set only once
 * verification passes, so getVersion and getSignature are meaningful only after a successful load.
 * checkFiles moves both files to new locations when those locations differ from the current ones.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;

public class PluginInfo {
    public final File pluginFile;
    public final File infoFile;

    public int version;

    public String signature;
    public String content;

    public PluginInfo(File file, File file2) {
        this.pluginFile = file;
        this.infoFile = file2;
    }

    /**
     * Returns false when either file is missing, the info text is empty or has the wrong number of
     * parts, the signature does not match, or anything throws. For apps targeting API 34 or higher
     * with enforceReadOnly set, the result also depends on the plugin file's permissions.
     */
    public boolean loadAndVerify(Context context, boolean enforceReadOnly) {
        boolean ret = false;
        try {
            if (infoFile.exists() && pluginFile.exists()) {
                this.content = PluginFiles.readText(infoFile);
                if (TextUtils.isEmpty(content)) {
                    return false;
                }
                String[] split = content.split(StringDecoder.decodeBytes(new byte[]{}, 24));
                // The info text must split into exactly two parts, with the version first and the
                // signature second; any other count rejects the file.
                if (split.length != 2) {
                    return false;
                }
                String str = split[1];
                String str2 = split[0];
                int version = 0;
                // A version that cannot be parsed stays 0 instead of rejecting the file; only the
                // signature check decides acceptance.
                try {
                    version = Integer.parseInt(str2);
                } catch (Throwable unused) {
                }

                // 校验签名
                if (PluginSignatureVerifier.SingletonHolder.INSTANCE.verifyFileSignature(str, pluginFile)) {
                    this.signature = str;
                    this.version = version;
                    int targetSdkVersion = 0;
                    // Below API 34, or without a context, targetSdkVersion stays 0, which takes
                    // the else branch and accepts the file without touching its permissions.
                    if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null) {
                        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
                    }
                    if (targetSdkVersion >= 34 && enforceReadOnly) {
                        // If the file is neither writable nor executable, the result is just
                        // whether it is readable; otherwise the result of setReadOnly decides.
                        boolean canExecute = pluginFile.canWrite();
                        if (!canExecute) {
                            canExecute = pluginFile.canExecute();
                            if (!canExecute) {
                                return pluginFile.canRead();
                            }
                        }
                        ret = pluginFile.setReadOnly();
                    } else {
                        ret = true;
                    }
                }
            }
            return ret;
        } catch (Throwable th) {
            GDTLogger.d(StringDecoder.decodeBytes(new byte[]{}, 13));
            return ret;
        }
    }

    public int getVersion() {
        return version;
    }

    public String getSignature() {
        return signature;
    }

    public boolean checkFiles(File newPluginFile, File newInfoFile, Context context) {
        // Short-circuits, so the info file is moved only when the plugin file needed no move or
        // moved successfully. A false result can leave the plugin file moved while the info file
        // is not.
        return (newPluginFile.equals(pluginFile) || PluginFiles.moveFile(pluginFile, newPluginFile, context, true)) && (newInfoFile.equals(infoFile) || PluginFiles.moveFile(infoFile, newInfoFile, context, false));
    }

    public String getContent() {
        return content;
    }
}
