/*
 * Stand-in for the APM monitor SDK's SDKMonitorUtils (an outside analytics SDK): it keeps the configured addresses
 * and one SDKMonitor per app id. It reports nothing.
 */
package com.bytedance.framwork.core.apm;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SDKMonitorUtils {
    private static final Map<String, List<String>> configUrls = new HashMap<>();
    private static final Map<String, List<String>> reportUrls = new HashMap<>();
    private static final Map<String, SDKMonitor> monitors = new HashMap<>();

    private SDKMonitorUtils() {
    }

    public static synchronized void setConfigUrl(String appId, List<String> urls) {
        configUrls.put(appId, urls);
    }

    public static synchronized void setDefaultReportUrl(String appId, List<String> urls) {
        reportUrls.put(appId, urls);
    }

    public static synchronized void initMonitor(Context context, String appId, JSONObject header, boolean debug,
                                                SDKMonitor.IGetExtendParams extendParams) {
        if (!monitors.containsKey(appId)) {
            monitors.put(appId, new SDKMonitor(appId, header, extendParams));
        }
    }
}
