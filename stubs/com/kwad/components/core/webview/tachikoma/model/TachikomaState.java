package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaState (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaState extends com.kwad.sdk.core.response.a.a {
    public boolean active;
    public int code;
    public boolean enabled;
}
