/* Stand-in for the Kuaishou ad SDK public API (com.kwad.sdk.api), which is not rebuilt: only the members that the app calls. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    private long posId;
    private int adNum = 1;
    private SplashAdExtraData splashExtraData;

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public SplashAdExtraData getSplashExtraData() {
        return splashExtraData;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = Math.max(1, Math.min(adNum, 5));
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData data) {
            scene.splashExtraData = data;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
