/*
 * Puts twelve pairs into the shared static HolderRegistry.holderMap. Each pair keys a parser
 * instance by the Class of a nested params or result model from the web view JS handlers. The keys
 * follow ASCII order of fully qualified name. They carry on from the end of HolderGroupFour's list
 * and run on into HolderGroupSix.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 5 of 14, by model package. */
final class HolderGroupFive {
    private HolderGroupFive() {
    }

    /**
     * Each run creates fresh parser instances, so calling register() twice puts new objects under
     * the same twelve keys. A lookup of these classes made before the first run gets no entry from
     * this group.
     */
    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.CreativeHandler.CreativeData.class, new JsHandlerParser());
        // DownloadStatusHandler gives two keys here, one for each of its nested classes, and each
        // has its own parser.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.DownloadStatusHandler.DownloadProgressParams.class, new DownloadProgressJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.DownloadStatusHandler.JsBridgeParams.class, new JsBridgeParamJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.IntValueHandler.Params.class, new WebViewIntJsonHelper());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsBridgeHandler.CallResult.class, new JsCallResultParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsBridgeHandler.Params.class, new JsParamsParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsCreativeIdHandler.JsCreativeParams.class, new CreativeIdParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsDataHandler.JsDataParams.class, new ReqDataParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsLiveStatusHandler.JsLiveParams.class, new LiveStatusParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsLoadTypeHandler.JsLoadParams.class, new LoadTypeParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsPayloadHandler.JsPayloadParams.class, new PayloadParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.JsResultHandler.JsHandlerInfo.class, new JsHandlerInfoParser());
    }
}
