package com.kwad.components.core.webview.tachikoma.bridge;

/** Stand-in for the ad SDK's template event handler (outside code): only its type is used. */
public class TkEventHandler {
}
