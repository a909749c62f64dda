package com.kwad.components.ad.reward.check;

/** Stand-in for the ad SDK's RewardCheckMonitorInfo (outside code): a plain data holder with the fields that the app's files use. */
public class RewardCheckMonitorInfo extends com.kwad.sdk.core.response.a.a {
    public int checkType;
    public int code;
    public long creativeId;
    public long dataLoadInterval;
    public int enviType;
    public long posId;
    public int requestStatus;
}
