package com.kwad.sdk.core.response.model;

/** Stand-in for the ad SDK's AdGlobalConfigInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdGlobalConfigInfo extends com.kwad.sdk.core.response.a.a {
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public int neoPageType;
    public NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;

    public static class NeoScanAggregationSceneInfo extends com.kwad.sdk.core.response.a.a {
        public boolean guidSwipezShowMore;
        public boolean mute;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
    }
}
