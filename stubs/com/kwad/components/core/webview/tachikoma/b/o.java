package com.kwad.components.core.webview.tachikoma.b;

/** Stand-in for the ad SDK's JS-bridge model o (outside code): the app's files only create it and hand it on. */
public class o extends com.kwad.sdk.core.response.a.a {
}
