package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's user of the host app, handed in through notifyUserInfo. */
public class DPUser {
}
