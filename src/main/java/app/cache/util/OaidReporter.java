/*
 * Takes the OAID that AppLog reports to the registered observer and stores it through
 * DeviceInfo2.setAlternateId in a ReportTask run by the shared TaskExecutor. Null or empty text is
 * dropped in the observer, again in postReport and again in run. Every Throwable raised during
 * registration or delivery is swallowed with no log.
 */
package app.cache.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;

import app.event.Listener;
import app.thread.pool.PriorityTask;
import app.thread.pool.TaskExecutor;

public class OaidReporter {
    public static void registerOaidObserver() {
        try {
            AppLog.setOaidObserver(new Listener() {
                @Override
                public void onMessage(@NonNull final Message2 message2) {
                    try {
                        if (!TextUtils.isEmpty(message2.text)) {
                            OaidReporter.reportOaid(message2.text);
                        }
                    }
                    catch (Throwable t) {}
                }
            });
        }
        catch (Throwable t) {}
    }

    public static void postReport(final String s) {
        if (!TextUtils.isEmpty(s)) {
            // The store is deferred to a task on the shared executor instead of running inside the
            // observer callback.
            TaskExecutor.getInstance().execute(new ReportTask(s));
        }
    }
    
    public static void reportOaid(final String s) {
        postReport(s);
    }
    
    public static class ReportTask extends PriorityTask
    {
        public String oaid2;
        
        public ReportTask(final String oaid2) {
            this.oaid2 = oaid2;
        }
        
        @Override
        public void run() {
            if (!TextUtils.isEmpty(this.oaid2)) {
                DeviceInfo2.setAlternateId(this.oaid2);
            }
        }
    }
}
