/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** init reports success to the init listener once an app id (appsid) is set, and fails without one. */
public class BDAdConfig {
    private static volatile boolean initialized;
    private final Context context;
    private final Builder builder;

    private BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    static boolean isInitialized() {
        return initialized;
    }

    public void preInit() {
        standin.ad.CurrentActivity.track(context);
    }

    public void init() {
        final BDAdInitListener listener = builder.initListener;
        final boolean ok = builder.appsid != null && !builder.appsid.isEmpty();
        standin.ad.PlaceholderAd.post(() -> {
            initialized = ok;
            if (listener == null) return;
            if (ok) listener.success();
            else listener.fail();
        });
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        String appsid;
        BDAdInitListener initListener;

        /**
         * setAppName, setDialogParams, setDebug and setHttps keep nothing here, so their settings
         * have no effect, whereas the Baidu SDK keeps and uses them.
         */
        public Builder setAppName(String name) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            initListener = listener;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setHttps(boolean https) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
