package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's network errors (outside code): the ones that the app's files report. */
public final class e {
    /** The response could not be read. */
    public static final NetworkError azz = new NetworkError(-2, "response parse error");
    /** The response holds no ad. */
    public static final NetworkError azA = new NetworkError(-1, "no ad");

    private e() {
    }
}
