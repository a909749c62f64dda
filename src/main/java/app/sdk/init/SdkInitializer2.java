/*
 * Runs a fixed series of component start-ups when SDK init is requested, and keeps a shared flag
 * recording whether init has succeeded. It passes each reported result to the listener held in
 * SdkConfig2. Only notifyInitComplete(true) sets the flag, so until then every call to init runs
 * all the steps again.
 */
package app.sdk.init;

import android.content.Context;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.SolveVikConfig;

import app.cache.util.AdSdkInitializer;
import app.cache.util.CrashHandler;
import app.cache.util.DebugLog;
import app.cache.util.FrequencyStore;
import app.cache.util.MonitorInitializer;
import app.cache4.EmojiPreloader;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import app.ui.base2.ConnectionReceiver;
import ad.cache.ReportScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

/** SDK初始化辅助工具 */
public class SdkInitializer2 {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 初始化相关组件
     *
     * @param context Context
     * @param config SDK配置
     */
    public static void init(Context context, SolveVikConfig config) {
        if (initialized.get()) {
            // 初始化成功，无需再回调
            return;
        }
        MonitorInitializer.initAppLog();
        MonitorInitializer.initSdkMonitor();
        AdSdkInitializer.initAppLogObserver();
        CrashHandler.create();
        TraceDispatcher.getInstance();
        ConnectionReceiver.register();
        EmojiPreloader.preload();
        FrequencyStore.init();
        ReportScheduler.getInstance().start();
    }

    /**
     * 通知初始化结果
     *
     * @param success 是否成功
     */
    public static void notifyInitComplete(boolean success) {
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 127),
                StringDecoder.decodeBytes(new byte[]{}, 154) + success);
        if (initialized.get()) {
            // 已初始化完成
            return;
        }
        // A failed result leaves the flag false, so a later success can still be reported and the
        // listener is told again.
        if (success) {
            initialized.set(true);
        }
        SolveVikConfig.InitListener retryBackoffListener = SdkConfig2.initListener;
        if (retryBackoffListener != null) {
            // Exceptions from the listener are printed, not rethrown, so they do not reach whoever
            // reported the result.
            try {
                retryBackoffListener.onInitComplete(success);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
