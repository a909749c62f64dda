package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaSceneInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaSceneInfo extends com.kwad.sdk.core.response.a.a {
    public int scene;
}
