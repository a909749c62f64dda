/*
 * Starts the event-log SDK and the performance-monitor SDK from the shared application context.
 * initAppLog passes fixed arguments to SdkCore.initLog and sends any Throwable to AdLogger, so a
 * startup failure there does not reach the caller. initSdkMonitor builds a JSON header from
 * constants, the AppLog device id and SdkConfig2.appId, sets the config and report endpoints, and
 * only then calls initMonitor. The device id is copied into the header when this method runs, so
 * the monitor gets whatever AppLog returns at that moment.
 */
package app.cache.util;

import android.content.Context;

import com.text.decode.StringDecoder;
import com.bytedance.applog.AppLog;
import com.bytedance.framwork.core.apm.SDKMonitor;
import com.bytedance.framwork.core.apm.SDKMonitorUtils;

import app.sdk.core.SdkCore;
import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.text.decrypt.StringDecrypt;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class MonitorInitializer {
    /**
     * These shared empty arrays are the last two initLog arguments, so no new array is built for
     * each call.
     */
    public static final String[] noParams = {};
    public static final String[] noValues = {};

    public static void initAppLog() {
        try {
            // This catches Throwable and not just Exception, so errors such as a missing class
            // during SDK startup are logged instead of thrown.
            SdkCore.initLog(AppContextHolder.getAppContext(), StringDecrypt.decrypt2(new byte[]{}, 179), 2918L, StringDecoder.decodeBytes(new byte[]{}, 50), MonitorInitializer.noParams, MonitorInitializer.noValues);
        }
        catch (Throwable t) {
            AdLogger.logError(StringDecrypt.decrypt2(new byte[]{}, 110), StringDecoder.decodeBytes(new byte[]{}, 22), t);
        }
    }
    
    public static void initSdkMonitor() {
        StringDecoder.decodeBytes(new byte[]{}, 100);
        final Context context = AppContextHolder.getAppContext();
        final JSONObject jsonObject = new JSONObject();
        try {
            // If one put fails, the puts after it are skipped, but the partly filled object is
            // still passed to initMonitor below.
            jsonObject.put(StringDecrypt.decrypt2(new byte[]{}, 46), StringDecrypt.decrypt2(new byte[]{}, 150));
            jsonObject.put(StringDecrypt.decrypt2(new byte[]{}, 163), AppLog.getDid());
            jsonObject.put(StringDecrypt.decrypt2(new byte[]{}, 220), SdkConfig2.appId);
            jsonObject.put(StringDecoder.decodeBytes(new byte[]{}, 254), StringDecrypt.decrypt2(new byte[]{}, 202));
            jsonObject.put(StringDecoder.decodeBytes(new byte[]{}, 76), "");
            jsonObject.put(StringDecoder.decodeBytes(new byte[]{}, 242), StringDecrypt.decrypt2(new byte[]{}, 63));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Both endpoints are set before initMonitor, so they are in place when it runs.
        SDKMonitorUtils.setConfigUrl(StringDecoder.decodeBytes(new byte[]{}, 177), Arrays.asList(new String[]{}));
        SDKMonitorUtils.setDefaultReportUrl(StringDecrypt.decrypt2(new byte[]{}, 6), Collections.singletonList(StringDecoder.decodeBytes(new byte[]{}, 146)));
        // The callback returns null for both the session id and the common params, so the monitor
        // gets no extra values from it.
        SDKMonitorUtils.initMonitor(context.getApplicationContext(), StringDecoder.decodeBytes(new byte[]{}, 73), jsonObject, true, new SDKMonitor.IGetExtendParams() {
            @Override
            public String getSessionId() {
                return null;
            }

            @Override
            public Map<String, String> getCommonParams() {
                return null;
            }
        });
    }
}
