package com.kwad.components.ad.reward;

/** Stand-in for the ad SDK's RewardUiConfig (outside code): a plain data holder with the fields that the app's files use. */
public class RewardUiConfig {

    public static class RewardBarInfo extends com.kwad.sdk.core.response.a.a {
        public String barText1;
        public String barText2;
        public String barText3;
        public String barText4;
        public String barText5;
        public String barText6;
        public String barText7;
        public String barText8;
        public int style;
        public String title;
    }
}
