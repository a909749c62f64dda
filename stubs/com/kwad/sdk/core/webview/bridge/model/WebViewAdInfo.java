package com.kwad.sdk.core.webview.bridge.model;

/** Stand-in for the ad SDK's WebViewAdInfo (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewAdInfo extends com.kwad.sdk.core.response.a.a {
    public int adStyle;
    public int adType;
    public boolean autoPlay;
    public long creativeId;
    public int duration;
    public boolean enabled;
    public boolean hideTitle;
    public boolean noAudio;
    public int pageType;
    public String pageUrl;
    public com.kwad.sdk.core.webview.data.model.WebViewAdSettings settings;
    public int status;
}
