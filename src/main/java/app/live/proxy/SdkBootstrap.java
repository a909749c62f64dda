package app.live.proxy;

import android.content.Context;

import com.bytedance.sdk.dp.SolveVikConfig;

/**
 * Stand-in for the content SDK's core start (an outside service): it keeps the start's context and config, the
 * login state that AdListenerHolder hands in, and tells the config's InitListener when the start is done.
 */
public final class SdkBootstrap {

    private static Context context;
    private static SolveVikConfig config;
    private static boolean loggedIn;
    private static boolean started;

    private SdkBootstrap() {
    }

    public static synchronized void initSdk(Context appContext, SolveVikConfig sdkConfig) {
        context = appContext == null ? null : appContext.getApplicationContext();
        config = sdkConfig;
        started = true;
        SolveVikConfig.InitListener listener = sdkConfig == null ? null : sdkConfig.getInitListener();
        if (listener != null) {
            listener.onInitComplete(true);
        }
    }

    public static synchronized void setReflectiveFlag(boolean success) {
        loggedIn = success;
    }

    public static synchronized void startReflectively() {
        if (config != null) {
            started = true;
        }
    }

    /** The SDK's reaction to a finished login: nothing to do in the stand-in. */
    public static synchronized void triggerReflectiveAction() {
    }

    /** The started SDK's app id, sent with the content requests; "" before the start. */
    public static synchronized String queryReflectiveString() {
        return config == null || config.getAppId() == null ? "" : config.getAppId();
    }

}
