package com.kwad.sdk.core.threads;

/** Stand-in for the ad SDK's ThreadConfig (outside code): a plain data holder with the fields that the app's files use. */
public class ThreadConfig extends com.kwad.sdk.core.response.a.a {
    public int corePoolSize;
    public long interval;
    public long keepAliveTime;
    public int maxPoolSize;
    public int maxTaskCount;
    public long maxWaitTime;
    public String poolName;
    public int priority;
    public int queueSize;
    public int reportRate;
    public long timeout;
}
