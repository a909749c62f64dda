package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's DownloadStatusHandler (outside code): a plain data holder with the fields that the app's files use. */
public class DownloadStatusHandler {

    public static class DownloadProgressParams extends com.kwad.sdk.core.response.a.a {
        public double percent;
        public long soFarBytes;
        public double speed;
        public int status;
        public long totalBytes;
    }

    public static class JsBridgeParams extends com.kwad.sdk.core.response.a.a {
        public String payload;
    }
}
