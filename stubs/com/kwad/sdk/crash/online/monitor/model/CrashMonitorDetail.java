package com.kwad.sdk.crash.online.monitor.model;

import java.util.List;

/** Stand-in for the ad SDK's CrashMonitorDetail (outside code): a plain data holder with the fields that the app's files use. */
public class CrashMonitorDetail extends com.kwad.sdk.core.response.a.a {
    public List<String> activityNames;
    public int errorCode;
    public List<String> fragmentNames;
    public int maxSampleCount;
    public int minSampleCount;
    public List<CrashMonitorInfo> monitorInfos;
    public List<String> pageNames;
    public double sampleRate;
    public List<String> viewNames;
}
