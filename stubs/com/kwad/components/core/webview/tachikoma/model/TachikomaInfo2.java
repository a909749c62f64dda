package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaInfo2 (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaInfo2 extends com.kwad.sdk.core.response.a.a {
    public int code;
}
