package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's live service. */
public interface IDPLiveService {
    boolean isLiveInited();
}
