/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap for the tachikoma handler
 * results and the first tachikoma model classes. The keys are in ASCII order of full class name,
 * so the handler package sorts before model. The model list runs on into HolderGroupTen, starting
 * from TachikomaSceneInfo.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 9 of 14, by model package. */
final class HolderGroupNine {
    private HolderGroupNine() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.handler.ResultHandler.Result.class, new TachikomaResultConverter());
        // TachikomaInfoHandler.TachikomaInfo is a nested class distinct from model.TachikomaInfo
        // further down. The two keys map to TachikomaInfoConverter and TachikomaInfoParser
        // respectively.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.handler.TachikomaInfoHandler.TachikomaInfo.class, new TachikomaInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.JsRewardParams.class, new RewardTimeParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo.class, new ActionInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaAdxState.class, new TachikomaAdxJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaErrorInfo.class, new TachikomaErrorJsonHolder());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo.class, new TachikomaInfoParser());
        // TachikomaInfo2 has its own key and its own parser, TachikomaInfoParser2, apart from
        // TachikomaInfo.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2.class, new TachikomaInfoParser2());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaLinkInfo.class, new TachikomaLinkJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaMessageState.class, new TachikomaMessageJsonParser());
        // TachikomaParam sorts before TachikomaPayload because r precedes y at the first letter
        // where the two names differ.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaParam.class, new TachikomaParamConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.model.TachikomaPayload.class, new TachikomaDataJsonParser());
    }
}
