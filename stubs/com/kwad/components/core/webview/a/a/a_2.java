package com.kwad.components.core.webview.a.a;

/** Stand-in for the ad SDK's a_2 (outside code): a plain data holder with the fields that the app's files use. */
public class a_2 extends com.kwad.sdk.core.response.a.a {
    public String packageName;
    public String url;
}
