/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api;

import android.content.Context;

/** init keeps the config, start reports to its callback; ads fail to load before a successful start. */
public final class KsAdSDK {
    private static volatile SdkConfig config;
    private static volatile boolean started;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        standin.ad.CurrentActivity.track(context);
        config = sdkConfig;
        return sdkConfig != null;
    }

    public static void start() {
        final SdkConfig c = config;
        standin.ad.PlaceholderAd.post(() -> {
            started = c != null;
            KsInitCallback callback = c == null ? null : c.startCallback;
            if (callback != null) callback.onSuccess();
        });
    }

    static boolean isStarted() {
        return started;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
