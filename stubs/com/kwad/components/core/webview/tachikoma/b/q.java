package com.kwad.components.core.webview.tachikoma.b;

/** Stand-in for the ad SDK's JS-bridge model q (outside code): the app's files only create it and hand it on. */
public class q extends com.kwad.sdk.core.response.a.a {
}
