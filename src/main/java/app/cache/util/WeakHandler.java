/*
 * A Handler that holds its listener only through a WeakReference, so queued messages do not keep
 * that listener alive. Once the listener is collected, handleMessage drops messages silently, so
 * callers must keep their own strong reference to it.
 */
package app.cache.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler
 */
public class WeakHandler extends Handler {

    public final WeakReference<Callback2> listenerRef;

    /**
     * 构造函数
     *
     * @param listener 回调监听器
     */
    public WeakHandler(Callback2 listener) {
        // The no-argument super() binds to the Looper of the calling thread, so this constructor
        // must run on a thread that has one.
        super();
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * 构造函数
     *
     * @param looper 消息循环
     * @param listener 回调监听器
     */
    public WeakHandler(Looper looper, Callback2 listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback2 callback = listenerRef.get();
        if (callback != null && msg != null) {
            callback.onMessage(msg);
        }
    }

    /**
     * 回调接口
     */
    public interface Callback2 {
        /**
         * 消息回调
         *
         * @param msg 消息对象
         */
        void onMessage(Message msg);
    }
}
