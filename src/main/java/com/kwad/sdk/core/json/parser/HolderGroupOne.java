/*
 * Puts eleven model-to-parser pairs into HolderRegistry.holderMap for ad component models: the
 * bid, the feature config item, the feed monitor models, and the fullscreen and interstitial
 * records and reports. The keys are in ASCII order of full class name. The interstitial list runs
 * on into HolderGroupTwo with the realtime report model.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 1 of 14, by model package. */
final class HolderGroupOne {
    private HolderGroupOne() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.ad.adbit.AdBid.class, new AdBidJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.feature.config.data.model.ConfigItem.class, new ConfigItemJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.feed.monitor.FeedErrorInfo.class, new FeedErrorInfoParser());
        // FeedPageInfo and its nested FeedPageItem are separate Class keys with separate parsers.
        HolderRegistry.holderMap.put(com.kwad.components.ad.feed.monitor.FeedPageInfo.class, new FeedPageInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedPageItem.class, new FeedPageItemJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.feed.monitor.FeedWebViewInfo.class, new FeedWebViewInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.ad.fullscreen.model.FullscreenInfo.class, new FullscreenInfoParser());
        // The three interstitial record types, local, count and plain, each get their own key and
        // parser.
        HolderRegistry.holderMap.put(com.kwad.components.ad.interstitial.local.InterstitialLocalRecord.class, new InterstitialLocalRecordParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.interstitial.record.InterstitialCountRecord.class, new InterstitialCountRecordParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.interstitial.record.InterstitialRecord.class, new InterstitialRecordParser());
        HolderRegistry.holderMap.put(com.kwad.components.ad.interstitial.report.InterstitialReportInfo.class, new InterstitialReportInfoJsonParser());
    }
}
