package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaInfo extends com.kwad.sdk.core.response.a.a {
    public boolean enabled;
    public int value;
}
