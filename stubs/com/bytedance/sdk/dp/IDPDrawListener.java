/*
 * Every callback here is empty; onDPPageChange and onDPReportResult each have two overloads, which
 * are separate methods, so overriding one form leaves the other empty.
 */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** Stand-in for the content SDK's feed callbacks (draw, grid, cards, widgets); the host overrides what it listens for. */
public abstract class IDPDrawListener extends IDPLuckListener {
    public void onDPRequestStart(Map<String, Object> map) {}
    public void onDPRequestSuccess(List<Map<String, Object>> list) {}
    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {}
    public void onDPRefreshStart() {}
    public void onDPRefreshFinish() {}
    public void onDPPageChange(int position) {}
    public void onDPPageChange(int position, Map<String, Object> map) {}
    public void onDPClose() {}
    public void onDPClick(Map<String, Object> map) {}
    public void onDPItemClick(Map<String, Object> map) {}
    public void onDPClientShow(Map<String, Object> map) {}
    public void onDPClickAuthorName(Map<String, Object> map) {}
    public void onDPClickAvatar(Map<String, Object> map) {}
    public void onDPClickComment(Map<String, Object> map) {}
    public void onDPClickLike(boolean liked, Map<String, Object> map) {}
    public void onDPReportResult(boolean success) {}
    public void onDPReportResult(boolean success, Map<String, Object> map) {}
    public void onDPLSwipeEnter() {}
    public void onDPLiveCardScrollTop(Map<String, Object> map) {}
}
