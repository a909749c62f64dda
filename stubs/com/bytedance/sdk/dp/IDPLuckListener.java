package com.bytedance.sdk.dp;

import java.util.Map;

/** Stand-in for the content SDK's luck (reading reward) callbacks; the host overrides what it listens for. */
public abstract class IDPLuckListener {
    public void onDPGridItemClick(Map<String, Object> map) {}
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoPause(Map<String, Object> map) {}
    public void onDPVideoContinue(Map<String, Object> map) {}
    public void onDPVideoCompletion(Map<String, Object> map) {}
    public void onDPVideoOver(Map<String, Object> map) {}
    public void onDPNewsDetailExit(Map<String, Object> map) {}
}
