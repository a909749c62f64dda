/*
 * Stand-in for the APM monitor SDK's SDKMonitor (an outside analytics SDK): a monitor for one app id that keeps
 * its header and the host's extra-parameter source. It reports nothing.
 */
package com.bytedance.framwork.core.apm;

import java.util.Map;

import org.json.JSONObject;

public class SDKMonitor {
    public interface IGetExtendParams {
        String getSessionId();

        Map<String, String> getCommonParams();
    }

    final String appId;
    final JSONObject header;
    final IGetExtendParams extendParams;

    SDKMonitor(String appId, JSONObject header, IGetExtendParams extendParams) {
        this.appId = appId;
        this.header = header;
        this.extendParams = extendParams;
    }
}
