/*
 * Runs one PluginTask through installation and reports the outcome to the environment's callbacks.
 * install notifies start, optionally clears the plugin, and prepares the downloader. A local patch
 * is then copied into a file obtained from the downloader. A remote plugin is downloaded and
 * either accepted by MD5 or handed to the registered listener. State codes mark the result: 0 for
 * cancel, 1 for error, 3 for local success and 4 for remote success. install returns true only on
 * success.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.StringDecoder;
import com.kwad.library.solder.lib.core.Installer;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.Md5Utils;
import com.kwad.sdk.utils.FileUtils;

import app.text.decrypt.StringDecrypt;
import app.di.databinding.listed.Log2;

import java.io.File;

public final class PluginInstaller implements Installer {

    /**
     * Needed only on the remote path when the MD5 shortcut does not apply; if it is null there,
     * the install fails with code 2008.
     */
    private Listener            listener;
    private final Context       mContext;

    public PluginInstaller(Context context) {
        // Keeps the application context, which the local-copy step passes to FileUtils.copy.
        mContext = context.getApplicationContext();
    }

    private static void dispatchStart(PluginTask task) {
        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 253)).append(task.getState());

        task.getEnvironment()
                .getCallbacks()
                .onStart(task);
    }

    /**
     * Cancel resets the state code to 0 before the callback runs.
     */
    private static void dispatchCancel(PluginTask task) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 222)).append(task.getState());
        task.setStateCode(0);

        task.getEnvironment()
                .getCallbacks()
                .onCancel(task);
    }

    /**
     * Leaves the state code as it is, so callers set 3 or 4 before calling this.
     */
    private static void dispatchSuccess(PluginTask task) {
        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 212)).append(task.getState());

        task.getEnvironment()
                .getCallbacks()
                .onSuccess(task);
    }

    @Override
    public final Installer setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final boolean install(@NonNull PluginTask task) {
        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 57)).append(task.getPluginId());
        task.setStatus(StringDecrypt.decrypt(new byte[]{}, 41));

        dispatchStart(task);

        if (task.shouldClear()) {
            task.getEnvironment()
                    .getDownloader()
                    .clearPlugin(task.getPluginId());
        }

        if (task.isCanceled()) {
            dispatchCancel(task);
            return false;
        }

        try {
            task.getEnvironment()
                    .getDownloader()
                    .prepare();
        } catch (Throwable t) {
            SolderLog.e(StringDecrypt.decrypt(new byte[]{}, 52), t);
            // A failure while preparing the downloader is reported as code 2005, before either
            // branch runs.
            dispatchError(task, new PluginError.UpdateError(t, 2005));
            return false;
        }

        if (task.isLocalPatch()) {
            File downloadedFile = null;
            try {
                // On a local patch the downloader supplies the destination file, with caching off,
                // and the local file's content is then copied into it; download failures give code
                // 2003 and copy failures give code 2004.
                downloadedFile = task.getEnvironment()
                        .getDownloader()
                        .download(task.getLocalFile(), false);
            } catch (Throwable t) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 246)).append(t.getLocalizedMessage());
                dispatchError(task, new PluginError.UpdateError(t, 2003));
                return false;
            }

            if (task.isCanceled()) {
                dispatchCancel(task);
                return false;
            }

            try {
                FileUtils.copy(mContext, task.getLocalFile(), downloadedFile);
                task.setFilePath(downloadedFile.getAbsolutePath());
                task.setStateCode(3);
                dispatchSuccess(task);
            } catch (Throwable t) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 42), t);
                dispatchError(task, new PluginError.UpdateError(t, 2004));
                return false;
            }
        } else {
            new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 127)).append(task.getPluginId())
                    .append(StringDecoder.decode(new byte[]{}, 154))
                    .append(task.getDownloadUrl());

            File downloadedFile = null;
            try {
                downloadedFile = task.getEnvironment()
                        .getDownloader()
                        .download(task.getDownloadUrl(),
                                task.getEnvironment()
                                        .getSettings()
                                        .useCache());
            } catch (Throwable t) {
                SolderLog.e(StringDecrypt.decrypt(new byte[]{}, 188), StringDecrypt.decrypt(new byte[]{}, 141) + t.getLocalizedMessage());
                dispatchError(task, new PluginError.UpdateError(t, 2003));
                return false;
            }

            // With an expected MD5, an existing file whose digest matches succeeds at once without
            // calling the listener; for example expected "abc" and digest "abc" returns true here.
            // A null expected value or a different digest, such as "abd", falls through to
            // runInstaller.
            if (task.getExpectedMd5() != null) {
                if (downloadedFile.exists() && TextUtils.equals(Md5Utils.md5(downloadedFile), task.getExpectedMd5())) {
                    task.setFilePath(downloadedFile.getAbsolutePath());
                    task.setStateCode(4);
                    dispatchSuccess(task);
                    return true;
                }
            }

            try {
                // lets the CancelError handler below compile
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                runInstaller(task, downloadedFile);
                task.setFilePath(downloadedFile.getAbsolutePath());
                task.setStateCode(4);
                dispatchSuccess(task);
            } catch (PluginError.UpdateError e) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 211), StringDecrypt.decrypt(new byte[]{}, 155) + e.getLocalizedMessage());
                task.setError(e);
                dispatchError(task, e);
                return false;
            } catch (PluginError.CancelError e) {
                dispatchCancel(task);
                return false;
            }
        }

        return true;
    }

    /**
     * Sets code 1 and stores the error before the callback, so onError sees both on the task.
     */
    private static void dispatchError(PluginTask task, PluginError.UpdateError error) {
        new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 226)).append(task.getState());
        task.setStateCode(1);
        task.setError(error);

        task.getEnvironment()
                .getCallbacks()
                .onError(task, error);
    }

    /**
     * Times only the listener call: the cost is end minus start in milliseconds and is logged only
     * if onInstall returns normally.
     */
    private void runInstaller(PluginTask task, File downloadedFile) throws PluginError.UpdateError {
        long startInstall = System.currentTimeMillis();

        Log2.w(StringDecrypt.decrypt(new byte[]{}, 123), StringDecrypt.decrypt(new byte[]{}, 69) + task.getPluginId());
        if (listener == null) {
            throw new PluginError.UpdateError(StringDecoder.decode(new byte[]{}, 156),
                    2008);
        } else {
            listener.onInstall(task, downloadedFile);
        }

        long cost = (System.currentTimeMillis() - startInstall);
        Log2.e(StringDecrypt.decrypt(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 228) + task.getPluginId() + StringDecrypt.decrypt(new byte[]{}, 82) + cost);
    }
}
