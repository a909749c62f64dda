package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's AppStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class AppStatusHandler {

    public static class AppInfo extends com.kwad.sdk.core.response.a.a {
        public String packageName;
        public String url;
    }

    public static class DownloadStatus extends com.kwad.sdk.core.response.a.a {
        public int extraStatus;
        public int progress;
        public long soFarBytes;
        public int status;
        public long totalBytes;
    }
}
