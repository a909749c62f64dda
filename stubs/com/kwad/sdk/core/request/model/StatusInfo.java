package com.kwad.sdk.core.request.model;

import java.util.List;

/** Stand-in for the ad SDK's StatusInfo (outside code): a plain data holder with the fields that the app's files use. */
public class StatusInfo extends com.kwad.sdk.core.response.a.a {
    public NativeAdRequestInfo nativeAdRequestInfo;
    public SplashAdInfo splashAdInfo;
    public int status;
    public List<StatusItem> statusItems;
    public int subStatus;

    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.a.a {
        public NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.a.a {
        public boolean enableShake;
    }

    public static class SplashAdInfo extends com.kwad.sdk.core.response.a.a {
        public int dailyShowCount;
        public SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends com.kwad.sdk.core.response.a.a {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
    }
}
