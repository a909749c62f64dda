// Stand-in for the Umeng analytics start-up (com.umeng.commonsdk.UMConfigure), an outside analytics service.
// It keeps the app key and channel it is started with.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static volatile boolean initialized;
    private static String appKey = "";
    private static String channel = "";

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key == null ? "" : key;
        channel = channelName == null ? "" : channelName;
    }

    /**
     * Only stores the key and channel and sets the started flag. deviceType and pushSecret are
     * ignored, and nothing is sent, unlike Umeng's init.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        preInit(context, key, channelName);
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
