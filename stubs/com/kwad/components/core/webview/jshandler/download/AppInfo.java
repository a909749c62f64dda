package com.kwad.components.core.webview.jshandler.download;

/** Stand-in for the ad SDK's AppInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AppInfo extends com.kwad.sdk.core.response.a.a {
    public String appName;
    public String description;
    public String icon;
    public String md5;
    public String pkgName;
    public long size;
    public String url;
    public String version;
    public int versionCode;
}
