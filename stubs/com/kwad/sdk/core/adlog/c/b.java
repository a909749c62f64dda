package com.kwad.sdk.core.adlog.c;

/** Stand-in for the ad SDK's ad-log extra info (outside code): a plain data holder. */
public class b {
    public long playDuration;

    public b aq(long playDuration) {
        this.playDuration = playDuration;
        return this;
    }
}
