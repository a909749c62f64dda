/*
 * All callbacks are empty, and onDPNewsFilter returns null by default; it inherits every draw and
 * luck callback.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Stand-in for the content SDK's news callbacks; the host overrides what it listens for. */
public abstract class IDPNewsListener extends IDPDrawListener {
    public void onDPNewsItemClick(Map<String, Object> map) {}
    public void onDPNewsDetailEnter(Map<String, Object> map) {}
    public void onDPNewsDetailExitOnce(Map<String, Object> map) {}
    public void onDPNewsScrollTop(Map<String, Object> map) {}
    public void onDPRelatedNewsClick(Map<String, Object> map) {}
    public List<Long> onDPNewsFilter(List<Map<String, Object>> list) { return null; }
    public void onDPNewsVideoDetailOrientation(Map<String, Object> map) {}
    public void onDPNewsLike(Map<String, Object> map, Object result) {}
    public void onDPNewsFavor(Map<String, Object> map, Object result) {}
    public void onDPNewsOtherB(Map<String, Object> map) {}
    public void onDPNewsOtherC(Map<String, Object> map) {}
}
