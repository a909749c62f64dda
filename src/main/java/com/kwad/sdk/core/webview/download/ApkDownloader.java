/*
 * Starts a package download for an ad through the framework file downloader and informs the
 * caller's callback and the status reporter about it. The work is split between startDownload and
 * an anonymous listener. startDownload initialises the downloader with the app context before
 * building and starting the task, and the listener routes the task's outcome back to the callback
 * and the reporter.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.cache.DownloadStatusReporter;
import com.kwad.sdk.model.download.AdDownloadInfo;
import com.kwad.sdk.config.ConfigHolder;

import app.text.decrypt.StringDecrypt;

public final class ApkDownloader {
    /**
     * The order is onDownloadStart, then the start time, then state report 1, all before the task
     * exists, so the callback hears of the start even if the task setup later throws.
     */
    public static void startDownload(final AdDownloadInfo downloadInfo, @NonNull final DownloadCallback downloadCallback) {
        Logger2.d(StringDecoder.decodeBytes(new byte[0], 183), StringDecoder.decodeBytes(new byte[0], 141) + downloadInfo.packageUrl);
        downloadCallback.onDownloadStart(downloadInfo);
        downloadInfo.setDownloadStartTime(System.currentTimeMillis());
        DownloadStatusReporter.reportState(downloadInfo, 1);
        r.aA(ConfigHolder.getContext());
        r.wc();
        r.bg(downloadInfo.packageUrl).e(downloadInfo).be(downloadInfo.downloadPath).bc(true).a(new m() {
            @Override
            public final void c(com.kwad.framework.filedownloader.a_2 task) {
                super.c(task);
                // A vd() value of -3 leads only to onDownloadCancel; any other value leads to
                // onDownloadEnd plus a failure report whose message embeds that value.
                if (task.vd() == -3) {
                    downloadCallback.onDownloadCancel(downloadInfo);
                } else {
                    downloadCallback.onDownloadEnd(downloadInfo);
                    DownloadStatusReporter.reportFailure(downloadInfo, 0, 1, StringDecrypt.decrypt2(new byte[0], 249) + task.vd());
                }
            }

            @Override
            public final void a(com.kwad.framework.filedownloader.a_2 task, Throwable e) {
                super.a(task, e);
                // The failure is reported before the callback is told, and onDownloadEnd receives
                // the task's tag cast to AdDownloadInfo rather than the captured downloadInfo.
                DownloadStatusReporter.reportFailure(downloadInfo, 0, 1, e.getMessage());
                downloadCallback.onDownloadEnd((AdDownloadInfo) task.getTag());
            }
        }).start();
    }

    public interface DownloadCallback {
        void onDownloadCancel(AdDownloadInfo adDownloadInfo);

        void onDownloadEnd(AdDownloadInfo adDownloadInfo);

        void onDownloadStart(AdDownloadInfo adDownloadInfo);
    }
}
