package com.kwad.sdk.core.request.model;

/** Stand-in for the ad SDK's TaskStat (outside code): a plain data holder with the fields that the app's files use. */
public class TaskStat extends com.kwad.sdk.core.response.a.a {
    public int adStyle;
    public int count;
    public long requestTime;
    public int taskType;
}
