package com.kwad.components.core.webview.jshandler.model.text;

/** Stand-in for the ad SDK's JsTextInfo (outside code): a plain data holder with the fields that the app's files use. */
public class JsTextInfo extends com.kwad.sdk.core.response.a.a {
    public String text;
}
