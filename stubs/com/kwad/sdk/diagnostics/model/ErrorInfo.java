package com.kwad.sdk.diagnostics.model;

/** Stand-in for the ad SDK's ErrorInfo (outside code): a plain data holder with the fields that the app's files use. */
public class ErrorInfo extends com.kwad.sdk.core.response.a.a {
    public int errorCode;
    public String errorDesc;
    public String errorExtra;
    public String errorName;
    public String errorSource;
    public String errorStack;
}
