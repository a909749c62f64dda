package com.bytedance.sdk.dp.core.vod;

/** Stand-in for the content SDK's DPVodManager. */
public class DPVodManager {
}
