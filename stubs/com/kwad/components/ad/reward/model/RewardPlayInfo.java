package com.kwad.components.ad.reward.model;

/** Stand-in for the ad SDK's RewardPlayInfo (outside code): a plain data holder with the fields that the app's files use. */
public class RewardPlayInfo extends com.kwad.sdk.core.response.a.a {
    public int playCount;
    public int playDuration;

    public long getPlayDuration() {
        return playDuration;
    }
}
