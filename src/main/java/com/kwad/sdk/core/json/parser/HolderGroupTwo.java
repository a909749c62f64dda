/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap for the interstitial realtime
 * report and the reward models: the UI bar, check monitor, fraud data, play info and card info.
 * The keys are in ASCII order of full class name and come after HolderGroupOne's interstitial
 * models.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 2 of 14, by model package. */
final class HolderGroupTwo {
    private HolderGroupTwo() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo.class, new InterstitialRealTimeInfoParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.RewardUiConfig.RewardBarInfo.class, new RewardInfoJsonParser2());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo.class, new RewardCheckMonitorInfoJsonParser());
        // The five reward.k classes named a differ only by package (f, m, n, r and t), so each one
        // is its own key.
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.k.f.a.class, new RewardFlagJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.k.m.a.class, new com.kwad.sdk.core.b.a.bq());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.k.n.a.class, new RewardStatusParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.k.r.a.class, new RewardFraudDataParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.k.t.a.class, new RewardPlayJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo.class, new FraudDataInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.model.RewardPlayInfo.class, new RewardPlayInfoParser());
        // model.b sorts after RewardPlayInfo because upper-case letters come before lower-case
        // ones. Its parser comes from com.kwad.sdk.core.b.a.
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.model.b.class, new com.kwad.sdk.core.b.a.bn());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.model.card.RewardCardInfo.class, new RewardCardInfoJsonParser());
    }
}
