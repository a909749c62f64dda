package com.kwad.components.ad.reward.play;

/** Stand-in for the ad SDK's RewardPlayStats (outside code): a plain data holder with the fields that the app's files use. */
public class RewardPlayStats extends com.kwad.sdk.core.response.a.a {
    public int playCount;
    public long statsId;
}
