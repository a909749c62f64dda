package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's page-state JS handler (outside code): only its type is used. */
public class JsPageHandler {
}
