/* Stand-in for the Pangle "Vf" (com.bykv) ad SDK, which is not rebuilt: only the members that the app calls. */
package com.bykv.vk.openvk;

public final class TTVfConfig {
    String data;

    public static final class Builder {
        private final TTVfConfig config = new TTVfConfig();

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTVfConfig build() {
            return config;
        }
    }
}
