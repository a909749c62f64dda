package com.kwad.sdk.crash.model;

/** Stand-in for the ad SDK's CrashInfo (outside code): a plain data holder with the fields that the app's files use. */
public class CrashInfo extends com.kwad.sdk.core.response.a.a {
    public String appPackage;
    public int crashCode;
    public String crashMsg;
    public String crashStack;
    public String crashThread;
    public String deviceModel;
    public String osVersion;
    public int sdkType;
    public String version;
}
