package com.kwad.sdk.commercial.model;

/** Stand-in for the ad SDK's SDKInitMsg (outside code): a plain data holder with the fields that the app's files use. */
public class SDKInitMsg extends com.kwad.sdk.core.response.a.a {
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initStatus;
    public int initThread;
    public int intBuildNumber;
    public int intDynamicSDK;
    public long launchIntervalTime;
    public long totalDurationTime;
}
