package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaParam (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaParam extends com.kwad.sdk.core.response.a.a {
    public boolean enabled;
    public int paramType;
    public String templateName;
}
