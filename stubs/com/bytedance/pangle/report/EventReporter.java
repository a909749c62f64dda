/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.report;

import android.util.Log;

import org.json.JSONObject;

/** The plug-in framework's event report: no server, an event is written to the system log. */
public final class EventReporter {
    public static final String EVENT_ZIP_ALIGN = "zip_align";
    private static final EventReporter INSTANCE = new EventReporter();

    public static final class ReportConfig {
        public static final int SUCCESS_PRIMARY = 10;
        public static final int SUCCESS_SECONDARY = 11;
        public static final int FAILURE_PRIMARY = 20;
        public static final int FAILURE_SECONDARY = 21;

        private ReportConfig() {
        }
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.i("ZeusReport", event + " " + category + " " + metric + " " + extra);
    }
}
