/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap. The first are the rest of the
 * tachikoma models after HolderGroupNine; the rest are the ad data, commercial action and config
 * models from com.kwad.sdk. The keys keep ASCII order of full class name, so com.kwad.components
 * sorts before com.kwad.sdk.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 10 of 14, by model package. */
final class HolderGroupTen {
    private HolderGroupTen() {
    }

    /**
     * Builds new parser instances on each call, so a second call puts fresh objects under the same
     * keys.
     */
    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo.class, new TachikomaSceneJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaShowState.class, new TachikomaShowJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaState.class, new TachikomaStateJsonParser2());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaTemplateState.class, new TachikomaTemplateJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaView.class, new TachikomaViewJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaWebParams.class, new TachikomaParamsJsonHolder());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TemplateInfo.class, new TemplateInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.ad.data.model.AdInfoData.class, new AdBaseInfoParser());
        // action2.b is registered with a parser from com.kwad.sdk.core.b.a, written out in full.
        HolderRegistry.holderMap.put(com.kwad.sdk.commercial.action2.b.class, new com.kwad.sdk.core.b.a.dd());
        HolderRegistry.holderMap.put(com.kwad.sdk.config.FuncSwitchInfo.class, new FuncSwitchInfoJsonParser());
        // FuncSwitchInfo and its nested TextInfo are separate keys, each with its own parser.
        HolderRegistry.holderMap.put(com.kwad.sdk.config.FuncSwitchInfo.TextInfo.class, new TextInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.config.container.ContainerInfo.class, new AdMatrixInfoJsonParser());
    }
}
