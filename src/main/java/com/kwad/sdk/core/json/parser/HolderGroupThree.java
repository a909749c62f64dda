/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap. They cover the reward monitor,
 * play and track stats, the splash preload, local and monitor models, KConfig and the page style
 * info. The keys are in ASCII order of full class name. They follow HolderGroupTwo's reward models
 * and run on into HolderGroupFour's report model.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 3 of 14, by model package. */
final class HolderGroupThree {
    private HolderGroupThree() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.monitor.RewardMonitorInfo.class, new RewardMonitorInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.monitor.RewardWebViewInfo.class, new RewardWebViewInfoParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.play.RewardPlayStats.class, new RewardPlayStatsParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.reward.track.RewardTrackStats.class, new RewardTrackStatsParser());
        // PreLoadItem is nested in SplashPreloadManager and is registered under that nested class.
        HolderRegistry.holderMap.put(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem.class, new PreLoadItemJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.splashscreen.local.SplashLocalInfo.class, new SplashLocalConverter());
        HolderRegistry.holderMap.put(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel.class, new SplashSkipConverter());
        HolderRegistry.holderMap.put(com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo.class, new SplashMonitorInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo.class, new SplashWebMonitorConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.config.KConfig.class, new KConfigParser());
        // n.c.d is registered with a parser from com.kwad.sdk.core.b.a, written out in full
        // because nothing is imported.
        HolderRegistry.holderMap.put(com.kwad.components.core.n.c.d.class, new com.kwad.sdk.core.b.a.kz());
        HolderRegistry.holderMap.put(com.kwad.components.core.page.model.PageStyleInfo.class, new PageStyleInfoParser());
    }
}
