/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap. The first cover web view
 * settings, extras, rects, request info and app info; the rest cover crash logs, backtraces and
 * crash info. The keys are in ASCII order of full class name and continue into
 * HolderGroupFourteen's crash monitor models.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 13 of 14, by model package. */
final class HolderGroupThirteen {
    private HolderGroupThirteen() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.data.model.WebViewAdSettings.class, new WebViewInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.data.model.WebViewExtra.class, new WebViewParamsParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.jsbridge.model.ViewRect.class, new ViewRectParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.params.WebViewParams.AppInfo.class, new AppInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.request.WebRequestHandler.WebRequestInfo.class, new WebRequestInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.CrashLog.class, new CrashLogParser());
        // In ASCII order BackTraceElement comes before Backtrace, because T sorts before t. Both
        // take parsers from com.kwad.sdk.core.b.a.
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.message.BackTraceElement.class, new com.kwad.sdk.core.b.a.br());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.message.Backtrace.class, new com.kwad.sdk.core.b.a.bs());
        // The Java and native backtrace elements are separate classes, each with its own parser.
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.message.JavaBackTraceElement.class, new JavaBackTraceElementJsonHelper());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.message.NativeBackTraceElement.class, new NativeBackTraceElementParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.model.CrashInfo.class, new CrashInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.crash.model.message.AnrReason.class, new AnrReasonJsonParser());
    }
}
