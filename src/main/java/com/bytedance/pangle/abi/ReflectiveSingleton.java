/*
 * Fetches one object from a static method on a class loaded by name, calling it through
 * MethodUtils.invokeStaticMethod, and caches it. getInstance does the lookup under the class lock
 * with a second null test inside. If the result is still null and the caller is off the main
 * thread, it posts a static call on the same class to the main looper and waits up to five
 * seconds. The posted task uses getTargetClass and stores its result through setInstance.
 */
package com.bytedance.pangle.abi;

import android.os.Handler;
import android.os.Looper;

import com.text.codec.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.MethodUtils;

import app.text.decrypt.StringDecrypt;

public class ReflectiveSingleton {
    /**
     * Once this is non-null, every later getInstance call returns it without taking the lock.
     */
    private static Object instance;
    /**
     * Loaded at most once and kept even when the static call returns null, so retries skip
     * Class.forName.
     */
    private static Class targetClass;

    public static Object setInstance(Object obj) {
        instance = obj;
        return obj;
    }

    public static Class getTargetClass() {
        return targetClass;
    }

    public static final Object getInstance() {
        if (instance == null) {
            try {
                synchronized (ReflectiveSingleton.class) {
                    if (instance == null) {
                        if (targetClass == null) {
                            targetClass = Class.forName(StringDecoder.decodeBytes(new byte[]{}, 200));
                        }
                        instance = MethodUtils.invokeStaticMethod(targetClass, StringDecrypt.decrypt2(new byte[]{}, 50));
                    }
                    // 非主线程时切到主线程再取一次，最多等待 5 秒
                    if (instance == null && Looper.myLooper() != Looper.getMainLooper()) {
                        // A private monitor used only so the posted task can wake the waiting
                        // thread.
                        final Object obj = new Object();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    try {
                                        ReflectiveSingleton.setInstance(MethodUtils.invokeStaticMethod(ReflectiveSingleton.getTargetClass(), StringDecrypt.decrypt2(new byte[]{}, 56)));
                                    } catch (Exception e2) {
                                        ZeusLogger.errReport(StringDecoder.decodeBytes(new byte[]{}, 228), StringDecrypt.decrypt2(new byte[]{}, 159), e2);
                                    }
                                } finally {
                                    // Notifying in finally wakes the waiter on both success and
                                    // failure, so an error does not cost the full timeout.
                                    synchronized (obj) {
                                        obj.notify();
                                    }
                                }
                            }
                        });
                        // The main thread may already have stored a result, in which case the wait
                        // is skipped. The class lock is held during the wait; the posted task does
                        // not need it because setInstance is not synchronized.
                        if (instance == null) {
                            synchronized (obj) {
                                try {
                                    obj.wait(5000L);
                                } catch (InterruptedException e2) {
                                    ZeusLogger.errReport(StringDecoder.decodeBytes(new byte[]{}, 85), StringDecrypt.decrypt2(new byte[]{}, 118), e2);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                // A failure to load the class or to call the method is reported, and the cached
                // value, which may still be null, is returned.
                ZeusLogger.errReport(StringDecrypt.decrypt2(new byte[]{}, 111), StringDecrypt.decrypt2(new byte[]{}, 245), e2);
            }
        }
        return instance;
    }
}
