package com.kwad.sdk.core.webview.cache;

import com.kwad.sdk.model.download.AdDownloadInfo;

/** Stand-in for the ad SDK's download log (outside code): the ad log service is not rebuilt. */
public final class DownloadStatusReporter {
    private DownloadStatusReporter() {
    }

    public static void reportState(AdDownloadInfo downloadInfo, int state) {
    }

    public static void reportFailure(AdDownloadInfo downloadInfo, int stage, int type, String message) {
    }
}
