package com.kwad.sdk.core.config;

/**
 * Stand-in for the ad SDK's server-config reader (outside code): the server's config is not had, so each value is its
 * default.
 */
public final class d {
    private d() {
    }

    /** Whether the reward page handles a page-open action itself. */
    public static boolean Af() {
        return false;
    }

    /** The share of a view that must be visible for it to count as shown. */
    public static float DL() {
        return 0.5f;
    }
}
