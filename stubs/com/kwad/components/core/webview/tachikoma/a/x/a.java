package com.kwad.components.core.webview.tachikoma.a.x;

/** Stand-in for the ad SDK's a (outside code): a plain data holder with the fields that the app's files use. */
public class a extends com.kwad.sdk.core.response.a.a {
    public boolean adf;
    public int adg;
}
