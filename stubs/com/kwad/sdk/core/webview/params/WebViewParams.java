package com.kwad.sdk.core.webview.params;

/** Stand-in for the ad SDK's WebViewParams (outside code): a plain data holder with the fields that the app's files use. */
public class WebViewParams {

    public static class AppInfo extends com.kwad.sdk.core.response.a.a {
        public String androidId;
        public String appId;
        public String appName;
        public String appVersion;
        public int batteryLevel;
        public String country;
        public boolean debuggable;
        public String deviceBrand;
        public String deviceId;
        public String imei;
        public String kernelVersion;
        public String language;
        public String mac;
        public String model;
        public int networkType;
        public String oaid;
        public String osApiLevel;
        public int osType;
        public String osVersion;
        public String packageName;
        public String pkgName;
        public int ramMb;
        public int screenDensity;
        public int screenHeight;
        public String screenSize;
        public int screenWidth;
        public String sdkBuild;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public String timezone;
        public String userAgent;
    }
}
