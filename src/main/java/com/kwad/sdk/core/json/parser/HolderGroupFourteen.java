/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap for the crash monitor,
 * diagnostics, item, kgeo, kv store and item-list monitor models. The keys are in ASCII order of
 * full class name and carry on from where HolderGroupThirteen ends.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 14 of 14, by model package. */
final class HolderGroupFourteen {
    private HolderGroupFourteen() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.online.monitor.block.BlockDetail.class, new BlockDetailJsonParser());
        // BlockEvent and its nested StackSample are separate keys, so each class finds its own
        // parser.
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.online.monitor.block.BlockEvent.class, new BlockEventJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.online.monitor.block.BlockEvent.StackSample.class, new BlockEventJsonParser2());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.online.monitor.model.CrashMonitorDetail.class, new MonitorInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.online.monitor.model.CrashMonitorInfo.class, new CrashMonitorInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.diagnostics.model.ErrorInfo.class, new ErrorInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.diagnostics.model.SdkVersionInfo.class, new SdkVersionJsonParser());
        // The list model NamedItemList and its element NamedItemInfo are registered apart, with
        // one parser each.
        HolderRegistry.holderMap.put(com.kwad.sdk.item.data.model.NamedItemInfo.class, new NamedItemJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.item.data.model.NamedItemList.class, new NamedItemListJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.kgeo.KGeoInfo.class, new KGeoInfoJsonHelper());
        // This is the kv.store KeyValuePair. KeyValueHandler.KeyValuePair, registered in
        // HolderGroupSix, is a different class and a different key.
        HolderRegistry.holderMap.put(com.kwad.sdk.kv.store.model.KeyValuePair.class, new KeyValuePairConverter());
        HolderRegistry.holderMap.put(com.kwad.sdk.monitor.item.model.ItemListInfo.class, new ItemListInfoJsonParser());
    }
}
