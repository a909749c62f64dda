/*
 * Holds SDK-wide state in public static fields with static getters. Only the first init call with
 * a non-null application sets the start time, the contexts and a fresh session ID. The session ID,
 * cache store and store are created lazily. Channel and local-test checks read the cache store's
 * parameter map, which is built from appContext.
 */
package app.sdk.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.sdk.core.impl.AdContext;
import app.sdk.core.impl.AdStyleGroup;
import app.sdk.core.impl.BaseAdapter;
import app.sdk.core.impl.BaseFragment;

import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK核心上下文类
 * 提供初始化、上下文、会话标识与请求Key生成等功能
 */
public final class SdkContext {
    public static Context appContext;

    public static BaseAdapter config = new BaseAdapter();

    public static String flavor = "default";
    /**
     * 初始化时间戳
     */
    public static long startTime;
    /**
     * 初始化状态标识
     */
    public static boolean initialized;
    @SuppressLint("StaticFieldLeak")
    public static AdContext cacheStore;
    public static ListenerRegistry listeners = new ListenerRegistry();
    public static AdStyleGroup store = null;
    /**
     * 会话ID
     */
    public static volatile String sessionId = null;
    public static Object lock = new Object();
    /**
     * 会话key
     */
    public static volatile String sessionKey;
    /**
     * 运行模式
     */
    public static volatile int mode = 0;
    public static volatile ConcurrentHashMap<Integer, String> stringCache;
    public static int processCount = 0;

    public static Application application;

    /**
     * 获取应用上下文
     * @return Context
     */
    public static Context getAppContext() {
        return appContext;
    }


    public static BaseAdapter getConfig() {
        return config;
    }





    /**
     * 获取SDK初始化状态
     * @return 初始化状态
     */
    public static boolean isInitialized() {
        return initialized;
    }

    public static String getFlavor() {
        return flavor;
    }


    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public static String getSessionId() {
        // Double-checked locking on the volatile field: the outer check skips the lock once the ID
        // exists, and the inner check lets only one racing thread create it. Long.toHexString(-1L)
        // gives "ffffffffffffffff", while 255 gives "ff".
        if (sessionId == null) {
            synchronized (lock) {
                if (sessionId == null) {
                    sessionId = Long.toHexString(new Random().nextLong()) + "";
                }
            }
        }

        return sessionId;
    }

    public static ListenerRegistry getListeners() {
        return listeners;
    }

    /**
     * 获取缓存存储，首次调用时创建
     * @return AdContext
     */
    public static AdContext getCacheStore() {
        if (cacheStore == null) {
            cacheStore = BaseFragment.create(appContext);
        }

        return cacheStore;
    }

    /**
     * 初始化SDK上下文
     * @param application 应用实例
     * @param ctx 应用上下文
     */
    public static void init(Application application, Context ctx) {
        // The guard is keyed on the application, so a call with a null application lets a later
        // call run again. init replaces any session ID that getSessionId created lazily before it
        // ran.
        if (SdkContext.application == null) {
            startTime = System.currentTimeMillis();
            appContext = ctx;
            SdkContext.application = application;

            sessionId = Long.toHexString(new Random().nextLong()) + "";
        }
    }

    public static long getStartTime() {
        return startTime;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * 获取渠道
     * @return 渠道，缺省为 "unknown"
     */
    public static String getChannel() {
        // A missing or null "channel" entry gives "unknown"; any other value goes through
        // String.valueOf, so Integer 7 becomes "7".
        Object channelObj = getCacheStore().getParams().get("channel");
        if (null == channelObj) {
            return "unknown";
        }
        return String.valueOf(channelObj);
    }

    public static int getProcessCount() {
        return processCount;
    }

    /**
     * 由会话ID和随机数生成会话key
     *
     * @return String
     */
    public static String createSessionKey() {
        // Gives "<sessionId>_<random hex>", for example "ab_ff" for session "ab" and random 255.
        // It does not assign the sessionKey field.
        return getSessionId() + "_" +  Long.toHexString(new Random().nextLong()) + "";
    }

    public static ConcurrentHashMap<Integer, String> getStringCache() {
        return stringCache;
    }

    /**
     * 生成广告请求唯一Key
     *
     * @param sessionKey 会话Key
     * @param type 广告类型
     * @param isUserSource 是否用户来源
     * @param isProloadInitSet 是否忽略
     * @return 生成的Key
     */
    public static String buildRequestKey(
            long sessionKey,
            AdTemplateView type,
            boolean isUserSource,
            boolean isProloadInitSet) {

        // For sessionKey 5, type key "k", session "ab", isUserSource false, start time 1000,
        // isProloadInitSet true and random 255, this gives "5_k_ab_normal_1000_ignore_ff". With
        // isUserSource true, the "normal_" segment after the session ID is dropped.
        return sessionKey + "_" +
                type.getKey() + '_' +
                getSessionId() + '_' +
                (isUserSource ? "" : "normal_") +
                getStartTime() + '_' +
                (isProloadInitSet ? "ignore_" : "normal_") +
                Long.toHexString(new Random().nextLong()) + "";
    }


    public static int getMode() {
        return mode;
    }

    /**
     * 判断是否为内部测试渠道
     * 
     * @return 是否为测试渠道
     */
    public static boolean isLocalTest() {
        // Because && short-circuits, the channel lookup and the possible cache-store creation are
        // skipped when local testing is disabled in the config.
        return getConfig().isLocalTestEnabled()&& getChannel().contains("local_test");
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    /**
     * 获取存储实例，首次调用时创建
     *
     * @return 存储实例
     */
    public static AdStyleGroup getStore() {
        // The store is built from whatever appContext holds at the first call, and later calls
        // return that same instance.
        if (store == null) {
            synchronized (SdkContext.class) {
                store = new AdStyleGroup(appContext);
            }
        }
        return store;
    }
}
