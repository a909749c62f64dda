package com.kwad.components.ad.reward.track;

/** Stand-in for the ad SDK's RewardTrackStats (outside code): a plain data holder with the fields that the app's files use. */
public class RewardTrackStats extends com.kwad.sdk.core.response.a.a {
    public long statsId;
    public int trackCount;
}
