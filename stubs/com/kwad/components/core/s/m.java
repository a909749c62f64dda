package com.kwad.components.core.s;

import com.kwad.sdk.internal.api.SceneImpl;

/**
 * Stand-in for the ad SDK's request switches (outside code): they come with the server's config, which is not had, so
 * each is off.
 */
public final class m {
    private static final m INSTANCE = new m();

    public static m si() {
        return INSTANCE;
    }

    public boolean a(SceneImpl scene, String key) {
        return false;
    }

    public int sj() {
        return 0;
    }
}
