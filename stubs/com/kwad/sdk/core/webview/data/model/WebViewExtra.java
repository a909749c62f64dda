package com.kwad.sdk.core.webview.data.model;

/** Stand-in for the ad SDK's WebViewExtra (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewExtra extends com.kwad.sdk.core.response.a.a {
    public String firstValue;
    public String fourthValue;
    public String secondValue;
    public String thirdValue;
}
