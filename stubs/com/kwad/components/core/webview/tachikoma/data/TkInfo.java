package com.kwad.components.core.webview.tachikoma.data;

/** Stand-in for the ad SDK's TkInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TkInfo extends com.kwad.sdk.core.response.a.a {
    public int status;
}
