package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TemplateInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TemplateInfo extends com.kwad.sdk.core.response.a.a {
    public int version;
}
