/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap for the middle of the jshandler
 * models, from JsResultHandler.JsResultInfo to ViewStatusHandler.ViewStatusModel. The keys are in
 * ASCII order of full class name. JsResultHandler's other model, JsHandlerInfo, is the last entry
 * of HolderGroupFive, so one handler's models can be split across two groups.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 6 of 14, by model package. */
final class HolderGroupSix {
    private HolderGroupSix() {
    }

    /**
     * Runs twelve puts and returns. A lookup of one of these classes made before it runs gets no
     * parser from this group.
     */
    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsResultHandler.JsResultInfo.class, new JsResultJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusInfo.class, new JsStatusInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsStringDataHandler.JsStringParams.class, new StringDataParser());
        // JsTextCountHandler gives two keys, JsCountParams before JsTextParams, and each has its
        // own parser.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsCountParams.class, new CountParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsTextCountHandler.JsTextParams.class, new TextFieldParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsTypeHandler.JsHandlerTypeInfo.class, new JsHandlerTypeParser());
        // KeyValueHandler.KeyValuePair is a different class from the kv.store KeyValuePair
        // registered in HolderGroupFourteen.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValuePair.class, new KeyValueJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo.class, new LiveStatusInfoParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.MessageHandler.JsMessageInfo.class, new MessageParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo.class, new PackageNameParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraData.class, new PlayableExtraDataConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.ViewStatusHandler.ViewStatusModel.class, new ViewStatusParser());
    }
}
