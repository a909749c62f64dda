package com.kwad.sdk.commercial.action;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's download log event (outside code): a commercial-log event of an ad's download and install. */
public class DownloadInfo extends com.kwad.sdk.commercial.location.CommercialEvent {
    public String downloadId;
    public long downloadTime;
    public String fileMd5;
    public String fileName;
    public long fileSize;
    public long lastUpdateTime;
    public String packageName;
    public int retryCount;
    public int status;
    public String url;
    public int installSource;
    public int installMethod;
    public long duration;

    public static DownloadInfo newDownloadInfo() {
        return new DownloadInfo();
    }

    public DownloadInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public DownloadInfo setInstallSource(int installSource) {
        this.installSource = installSource;
        return this;
    }

    public DownloadInfo setInstallMethod(int installMethod) {
        this.installMethod = installMethod;
        return this;
    }

    public DownloadInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public DownloadInfo withAdTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }

    public DownloadInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public DownloadInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
