package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaShowState (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaShowState extends com.kwad.sdk.core.response.a.a {
    public boolean autoClose;
    public boolean shouldShow;
    public long showDuration;
    public int showTime;
}
