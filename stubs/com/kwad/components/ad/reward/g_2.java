package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.model.RewardPlayInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's reward-video page state (outside code): what the page's JS handlers read and set. */
public class g_2 {
    public AdTemplate mAdTemplate;
    public com.kwad.components.core.playable.a qh;
    public RewardPlayInfo qf;
    public int qC;
    public int qD;

    /** Opens the given page URL in the reward page; the page itself is the SDK's. */
    public void z(String url) {
    }
}
