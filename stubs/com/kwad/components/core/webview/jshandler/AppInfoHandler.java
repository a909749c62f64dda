package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's AppInfoHandler (outside code): a plain data holder with the fields that the app's files use. */
public class AppInfoHandler {

    public static class AppInfo extends com.kwad.sdk.core.response.a.a {
        public int apiVersionCode;
        public String apiVersionName;
        public String appId;
        public String appName;
        public String appVersion;
        public String brand;
        public String deviceId;
        public String language;
        public String locale;
        public String model;
        public int osApiLevel;
        public int osType;
        public String osVersion;
        public int screenHeight;
        public int screenWidth;
        public int sdkType;
        public int sdkVersionCode;
        public String sdkVersionName;
        public String secondaryDeviceId;
        public int statusBarHeight;
        public int titleBarHeight;
    }
}
