package com.kwad.sdk.crash.online.monitor.block;

import java.util.List;

/** Stand-in for the ad SDK's BlockEvent (outside code): a plain data holder with the fields that the app's files use. */
public class BlockEvent extends com.kwad.sdk.core.response.a.a {
    public long blockDuration;
    public long blockLoopInterval;
    public long blockTimeThreshold;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<StackSample> stackTraceSample;

    public static class StackSample extends com.kwad.sdk.core.response.a.a {
        public long endTime;
        public boolean isMainThread;
        public int repeatCount;
        public String stackTrace;
        public long startTime;
    }
}
