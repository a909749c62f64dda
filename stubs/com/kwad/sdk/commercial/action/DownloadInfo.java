package com.kwad.sdk.commercial.action;

/** Stand-in for the ad SDK's DownloadInfo (outside code): a plain data holder with the fields that the app's files use. */
public class DownloadInfo extends com.kwad.sdk.core.response.a.a {
    public String downloadId;
    public long downloadTime;
    public int errorCode;
    public String fileMd5;
    public String fileName;
    public long fileSize;
    public long lastUpdateTime;
    public String packageName;
    public int retryCount;
    public int status;
    public String url;
}
