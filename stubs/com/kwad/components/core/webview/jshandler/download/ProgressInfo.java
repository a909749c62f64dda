package com.kwad.components.core.webview.jshandler.download;

/** Stand-in for the ad SDK's ProgressInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ProgressInfo extends com.kwad.sdk.core.response.a.a {
    public double percent;
    public long soFarBytes;
    public double speed;
    public int status;
    public long totalBytes;
}
