package com.kwad.sdk.core.network.idc;

/** Stand-in for the ad SDK's server-room host list (outside code): the list comes with the server's config, not had. */
public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    /** The host for the given kind; without a list, the fallback. */
    public String getHost(String type, String fallback) {
        return fallback;
    }
}
