package com.kwad.components.core.webview.tachikoma.b;

/** Stand-in for the ad SDK's JS-bridge model p (outside code): the app's files only create it and hand it on. */
public class p extends com.kwad.sdk.core.response.a.a {
}
