/* Stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: only the members that the app calls. See stubs/standin/ad/PlaceholderAd. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    String appId;
    String data;
    boolean debug;

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * This stub drops allowShowNotify, titleBarTheme, directDownloadNetworkType and
         * supportMultiProcess, which the SDK's TTAdConfig keeps.
         */
        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
