/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/ad/PlaceholderAd. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry of the SDK: init keeps the config, start reports success once init has run; loads fail before that. */
public final class TTAdSdk {
    private static volatile TTAdConfig config;
    private static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        TTAppContextHolder.setContext(context);
        standin.ad.CurrentActivity.track(context);
        config = adConfig;
    }

    public static void start(final Callback callback) {
        standin.ad.PlaceholderAd.post(() -> {
            if (config == null) {
                if (callback != null) callback.fail(4000, "init was not called");
                return;
            }
            started = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null) config.data = adConfig.data;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
