package com.kwad.components.core.webview.bridge.model;

/** Stand-in for the ad SDK's WebViewDownloadStatus (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewDownloadStatus extends com.kwad.sdk.core.response.a.a {
    public int progress;
    public int status;
}
