package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaLinkInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaLinkInfo extends com.kwad.sdk.core.response.a.a {
    public boolean adv;
    public String title;
    public String url;
}
