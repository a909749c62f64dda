package com.kwad.components.core.webview.tachikoma.model;

/** Stand-in for the ad SDK's TachikomaErrorInfo (outside code): a plain data holder with the fields that the app's files use. */
public class TachikomaErrorInfo extends com.kwad.sdk.core.response.a.a {
    public int errorCode;
    public String errorReason;
    public int renderType;
    public String templateId;
}
