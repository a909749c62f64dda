/*
 * Puts eleven model-to-parser entries into HolderRegistry.holderMap, for container, coupon, ad-log
 * and config models. Each entry is keyed by the model class and holds a new parser object. Lookups
 * of these classes find a parser only once register() has run. The class has no state and no
 * instances of its own.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 11 of 14, by model package. */
final class HolderGroupEleven {
    private HolderGroupEleven() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.sdk.container.config.model.ContainerItemInfo.class, new NamedItemListParser());
        // Nested classes such as ContainerInfo.ClickInfo are keys in their own right, separate
        // from their outer classes.
        HolderRegistry.holderMap.put(com.kwad.sdk.container.model.ContainerInfo.ClickInfo.class, new ClickInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo.class, new ActivityInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.adlog.AdLogData.AdLogTemplateInfo.class, new AdLogInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.adlog.AdLogs.AdLogResult.class, new AdLogResultJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.adlog.config.AdLogFlagInfo.class, new AdLogFlagConverter());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.adlog.record.AdLogDetailInfo.class, new AdLogDetailConverter());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.adlog.record.AdLogResultInfo.class, new AdLogResultConverter());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.adlog.report.AdLogInfo.class, new AdLogJsonConverter());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig.class, new ReminderConfigJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.config.item.NetworkConfigItem.ItemConfig.class, new ItemConfigJsonParser());
    }
}
