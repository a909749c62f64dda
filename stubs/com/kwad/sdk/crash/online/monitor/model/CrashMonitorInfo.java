package com.kwad.sdk.crash.online.monitor.model;

/** Stand-in for the ad SDK's CrashMonitorInfo (outside code): a plain data holder with the fields that the app's files use. */
public class CrashMonitorInfo extends com.kwad.sdk.core.response.a.a {
    public String appId;
    public String deviceModel;
    public CrashMonitorDetail monitorDetail;
    public String osVersion;
    public String packageName;
    public String sdkVersion;
    public String systemName;
    public String versionName;
}
