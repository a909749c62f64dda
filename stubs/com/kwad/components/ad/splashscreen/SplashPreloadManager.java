package com.kwad.components.ad.splashscreen;

/** Stand-in for the ad SDK's SplashPreloadManager (outside code): a plain data holder with the fields that the app's files use. */
public class SplashPreloadManager {

    public static class PreLoadItem extends com.kwad.sdk.core.response.a.a {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
    }
}
