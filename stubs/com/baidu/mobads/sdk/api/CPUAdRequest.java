/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** The settings of a content-feed request. */
public class CPUAdRequest {
    private String customUserId = "";
    private int listScene;
    private String keyWords;
    private String subChannelId;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private final Map<String, String> extras = new HashMap<>();

    public String getCustomUserId() {
        return customUserId;
    }

    public int getListScene() {
        return listScene;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        /**
         * The policy is dropped here, whereas the SDK's builder keeps it on the request it builds.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            request.customUserId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            request.listScene = scene;
            return this;
        }

        public Builder setKeyWords(String keyWords) {
            request.keyWords = keyWords;
            return this;
        }

        public Builder addExtra(String key, String value) {
            request.extras.put(key, value);
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setSubChannelId(String id) {
            request.subChannelId = id;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
