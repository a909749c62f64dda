package com.kwad.components.ad.reward.model;

/** Stand-in for the ad SDK's RewardFraudVerifyRespInfo (outside code): a plain data holder with the fields that the app's files use. */
public class RewardFraudVerifyRespInfo {

    public static class FraudDataInfo extends com.kwad.sdk.core.response.a.a {
        public int code;
        public boolean fraud;

        public boolean isFraud() {
            return fraud;
        }

        public int getCode() {
            return code;
        }
    }
}
