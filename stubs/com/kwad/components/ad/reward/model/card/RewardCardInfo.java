package com.kwad.components.ad.reward.model.card;

/** Stand-in for the ad SDK's RewardCardInfo (outside code): a plain data holder with the fields that the app's files use. */
public class RewardCardInfo extends com.kwad.sdk.core.response.a.a {
    public String cardTitle;
}
