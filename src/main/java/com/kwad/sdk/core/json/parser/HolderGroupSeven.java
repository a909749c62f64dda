/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap for the last jshandler models:
 * visibility, live messages, video position, web status and string fields, and the jshandler
 * subpackages. The keys are in ASCII order of full class name and follow HolderGroupSix. Because
 * of that order, capitalised handler names come before the lower-case subpackages ai, au, bridge
 * and download.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 7 of 14, by model package. */
final class HolderGroupSeven {
    private HolderGroupSeven() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo.class, new VisibilityParser());
        // The live message list and its nested item class are registered apart, with one parser
        // each.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class, new LiveMessageListConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class, new LiveMessageItemConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.class, new VideoPositionJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class, new VideoPositionCornerJsonHelper());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebStatusHandler.Status.class, new WebStatusJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebStringFieldHandler.Data.class, new WebStringFieldJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.WebViewJsHandler.WebViewJsParams.class, new WebViewJsParser());
        // ai.a and au.a are told apart only by their package. Their parsers come from
        // com.kwad.sdk.core.b.a and are written out in full because the file imports nothing.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.ai.a.class, new com.kwad.sdk.core.b.a.lb());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.au.a.class, new com.kwad.sdk.core.b.a.bp());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.bridge.model.JsCallParams.class, new JsCallParamsJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.download.AppInfo.class, new AppInfoJsonParser());
    }
}
