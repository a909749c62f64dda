package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's kinds of toast. */
public enum DPToastType {
    NONE, NETWORK_ERROR
}
