package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.g_2;

/** Stand-in for the ad SDK's reward presenter (outside code): shows the reward page's own landing view, which is the SDK's. */
public final class f_2 {
    private f_2() {
    }

    public static void r(g_2 reward) {
    }
}
