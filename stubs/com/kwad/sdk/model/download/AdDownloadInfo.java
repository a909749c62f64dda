package com.kwad.sdk.model.download;

/** Stand-in for the ad SDK's app download info (outside code): a plain data holder. */
public class AdDownloadInfo {
    public String packageUrl;
    public String downloadPath;
    public long downloadStartTime;

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }
}
