package com.kwad.sdk;

/** Stand-in for the ad SDK's business name (outside code): set by the SDK's start-up, which is not rebuilt. */
public final class BizInfo {
    public static String biz;

    private BizInfo() {
    }
}
