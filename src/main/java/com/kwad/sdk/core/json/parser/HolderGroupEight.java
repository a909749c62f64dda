/*
 * Fills part of the shared parser registry: register() puts eleven entries into
 * HolderRegistry.holderMap, each mapping a model class from the webview packages to a new parser
 * object for it. The class keeps no state of its own. A lookup of one of these model classes in
 * holderMap finds its parser only after register() has run.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 8 of 14, by model package. */
final class HolderGroupEight {
    /**
     * Only the static register() is used; no instance can be made outside the class.
     */
    private HolderGroupEight() {
    }

    /**
     * Each call creates fresh parser objects for all eleven entries.
     */
    static void register() {
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.download.ProgressInfo.class, new ProgressInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.model.base.WebViewAbmInfo.class, new WebViewAbmInfoParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.model.text.JsTextInfo.class, new JsTextInfoParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.model.WebViewInfo.class, new WebViewInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.model.WebViewParams.class, new WebViewParamsConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.a.x.a.class, new com.kwad.sdk.core.b.a.bk());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.b.c.class, new com.kwad.sdk.core.b.a.bm());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.b.d.class, new com.kwad.sdk.core.b.a.bo());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.b.v.class, new com.kwad.sdk.core.b.a.la());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.b.w.class, new com.kwad.sdk.core.b.a.ld());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.tachikoma.data.TkInfo.class, new TkInfoParser());
    }
}
