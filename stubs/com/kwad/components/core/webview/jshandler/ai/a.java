package com.kwad.components.core.webview.jshandler.ai;

/** Stand-in for the ad SDK's a (outside code): a plain data holder with the fields that the app's files use. */
public class a extends com.kwad.sdk.core.response.a.a {
    public int ZS;
    public String ZU;
    public String ZV;
    public boolean ZW;
    public boolean ZX;
    public boolean ZY;
    public String appId;
    public String appName;
    public String icon;
    public String md5;
    public String pkgName;
    public String rz;
    public int type;
    public String url;
    public String version;
    public int versionCode;
}
