package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's SdkConfigData (outside code): a plain data holder with the fields that the app's files use. */
public class SdkConfigData {

    public static class CouponActiveConfig extends com.kwad.sdk.core.response.a.a {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public String bottomTitle;
        public TemplateConfig couponInfoConfig;
        public TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public String secondTitle;
        public String title;
        public int videoSeconds;
        public int videoThreshold;
    }

    public static class TemplateConfigMap extends com.kwad.sdk.core.response.a.a {
        public TemplateConfig couponInfoConfig;
        public TemplateConfig couponOpenConfig;
    }
}
