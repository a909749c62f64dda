/*
 * Watches whether the ad SDK finishes initializing and reports the startup timing once. start
 * queues message 1 at once and message 2 after 500 ms on a weak handler. onMessage then re-polls
 * every 50 ms until the SDK is initialized, or marks a timeout, posting a DeviceInfo trace either
 * way. report builds one event from the start timestamp and SDK flags, then locks itself and
 * setStartTime through the reported flag.
 */
package ad.cache;

import android.os.Message;
import android.os.SystemClock;

import com.text.codec.StringDecoder;

import analytics.params.EventParams;
import app.cache.util.DebugLog;
import app.cache.util.FeatureGate;
import app.cache.util.WeakHandler;
import app.text.decrypt.StringDecrypt;
import app.trace.dispatch.TraceDispatcher;
import device.DeviceInfo;

/**
 * 广告 SDK 初始化状态的轮询与耗时上报管理器（单例）。
 */
public class ReportScheduler implements WeakHandler.Callback2 {
    /**
     * Created lazily by getInstance with double-checked locking on the class.
     */
    public static ReportScheduler instance;
    /**
     * Routes delayed messages back to onMessage through the Callback2 interface.
     */
    public final WeakHandler handler = new WeakHandler(this);
    /**
     * -1 means unset; report treats any non-positive value as no elapsed time.
     */
    public long startTimeMs = -1L;
    public boolean reported = false;
    /**
     * Set by a successful poll or by the 500 ms timeout, which makes canReport return false.
     */
    public boolean timeoutReached = false;
    public boolean firstCall = true;

    /**
     * 获取全局唯一实例
     */
    public static ReportScheduler getInstance() {
        if (instance == null) {
            synchronized (ReportScheduler.class) {
                if (instance == null) {
                    instance = new ReportScheduler();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否处于可以继续进行上报轮询的状态
     */
    public boolean canReport() {
        // True only while the gate is on, polling has not ended, the SDK class exists and the SDK
        // is still uninitialized.
        return FeatureGate.isEnabled() && !this.timeoutReached && AdContext.hasAdSdkClass() && !AdContext.isSdkInitialized();
    }

    /**
     * SDK 未初始化时开始轮询：每 50ms 检查一次初始化状态，500ms 后超时。
     */
    public void start() {
        if (!AdContext.hasAdSdkClass()) {
            return;
        }
        if (!AdContext.isSdkInitialized()) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 112), StringDecoder.decodeBytes(new byte[]{}, 191));
            // Message 1 starts polling now, and message 2 ends the wait at 500 ms, allowing about
            // ten 50 ms polls.
            this.handler.sendEmptyMessage(1);
            this.handler.sendEmptyMessageDelayed(2, 500L);
            return;
        }
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 171), StringDecoder.decodeBytes(new byte[]{}, 74));
    }

    /**
     * 消息 1：轮询初始化状态；消息 2：轮询超时。
     */
    @Override
    public void onMessage(Message msg) {
        int what = msg.what;
        if (what == 1) {
            if (AdContext.isSdkInitialized()) {
                // Cancels the pending timeout so message 2 cannot post a second trace after
                // success.
                this.handler.removeMessages(2);
                this.timeoutReached = true;
                TraceDispatcher.getInstance().post(new DeviceInfo());
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 244), StringDecoder.decodeBytes(new byte[]{}, 150));
                return;
            }
            // Not ready yet, so it checks again in 50 ms.
            this.handler.sendEmptyMessageDelayed(1, 50L);
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 22), StringDecoder.decodeBytes(new byte[]{}, 150));
            return;
        }
        if (what == 2) {
            this.timeoutReached = true;
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 166), StringDecrypt.decrypt2(new byte[]{}, 150));
            TraceDispatcher.getInstance().post(new DeviceInfo());
        }
    }

    /**
     * 设置起始时间戳（上报后不再更新）
     */
    public void setStartTime(long timestamp) {
        // Once the event is sent, later timestamps are ignored, so the reported duration stays
        // fixed.
        if (!this.reported) {
            this.startTimeMs = timestamp;
        }
    }

    /**
     * 首次访问返回 500ms，后续返回 0，用于外部进行防抖等待。
     */
    public long consumeInitialDelay() {
        // The first call returns 500 and every later call returns 0.
        if (this.firstCall) {
            this.firstCall = false;
            return 500L;
        }
        return 0L;
    }

    /**
     * 执行报告耗时事件上报（只上报一次）。
     */
    public void report() {
        if (!AdContext.hasAdSdkClass()) {
            return;
        }
        if (!this.reported) {
            long elapsedTime = 0L;
            // For example, a start of 1000 and a current elapsedRealtime of 1750 give 750 ms; the
            // default -1 yields 0.
            if (this.startTimeMs > 0) {
                elapsedTime = SystemClock.elapsedRealtime() - this.startTimeMs;
            }
            // Event keys come from decoded byte arrays. Boolean SDK states are sent as 1 or 0
            // ints, alongside the elapsed long and the SDK version string.
            EventParams params = EventParams.create("", StringDecoder.decodeBytes(new byte[]{}, 14), "", null);
            params.putInt(StringDecoder.decodeBytes(new byte[]{}, 239), AdContext.isSdkInitialized() ? 1 : 0);
            params.putLong(StringDecoder.decodeBytes(new byte[]{}, 5), elapsedTime);
            params.putInt(StringDecrypt.decrypt2(new byte[]{}, 217), AdContext.isReflectSdkReady() ? 1 : 0);
            params.putString(StringDecrypt.decrypt2(new byte[]{}, 5), AdContext.getSdkVersion());
            params.putInt(StringDecoder.decodeBytes(new byte[]{}, 133), AdContext.hasSdkClass() ? 1 : 0);
            params.send();
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 84), StringDecrypt.decrypt2(new byte[]{}, 75) + elapsedTime);
            // Set only after send returns, so if send throws, reported stays false and a later
            // call tries again.
            this.reported = true;
        }
    }
}
