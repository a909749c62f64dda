package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaActionInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaActionInfo extends com.kwad.sdk.core.response.a.a {
    public String actionDesc;
    public int actionType;
    public String actionUrl;
    public int actionVal;
}
