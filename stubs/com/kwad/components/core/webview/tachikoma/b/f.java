package com.kwad.components.core.webview.tachikoma.b;

/** Stand-in for the ad SDK's JS-bridge card-type model (outside code): a plain data holder. */
public class f extends com.kwad.sdk.core.response.a.a {
    public int ado;
}
