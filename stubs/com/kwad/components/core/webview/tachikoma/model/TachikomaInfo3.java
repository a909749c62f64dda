package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's template sound state (outside code): a plain data holder. */
public class TachikomaInfo3 extends com.kwad.sdk.core.response.a.a {
    public boolean muted;
}
