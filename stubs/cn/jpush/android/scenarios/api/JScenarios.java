// Stand-in for the JPush scenarios API (cn.jpush.android.scenarios.api.JScenarios), an outside push service.
// It keeps the registered callback and hands it the fence and scenario results that the service delivers.
package cn.jpush.android.scenarios.api;

import android.content.Context;

public final class JScenarios {
    private static JCallBack callBack;

    private JScenarios() {
    }

    public static void setCallBack(JCallBack cb) {
        callBack = cb;
    }

    public static JCallBack getCallBack() {
        return callBack;
    }

    /** Delivers a scenario result to the registered callback, as the push service does. */
    public static void deliverScenarios(Context context, JCallBack.Scenarios scenarios, int code, String message) {
        if (callBack != null) callBack.onScenarios(context, scenarios, code, message);
    }

    /** Delivers a fence result to the registered callback, as the push service does. */
    public static void deliverFenceIdInfo(Context context, int code, String campaignId, String campaignName, JCallBack.FenceIdInfo info) {
        if (callBack != null) callBack.onFenceIdInfo(context, code, campaignId, campaignName, info);
    }

    public abstract static class JCallBack {
        public static class FenceIdInfo {
            public String fenceId = "";

            @Override
            public String toString() {
                return fenceId;
            }
        }

        public static class Scenarios {
            public String id = "";

            @Override
            public String toString() {
                return id;
            }
        }

        public void onFenceIdInfo(Context context, int code, String campaignId, String campaignName, FenceIdInfo info) {
        }

        public void onScenarios(Context context, Scenarios scenarios, int code, String message) {
        }
    }
}
