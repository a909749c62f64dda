package com.kwad.sdk.core.webview.jsbridge.model;

/** Stand-in for the ad SDK's ViewRect (outside code): a plain data holder with the fields that the app's files use. */
public class ViewRect extends com.kwad.sdk.core.response.a.a {
    public int height;
    public int width;
    public double x;
    public double y;
}
