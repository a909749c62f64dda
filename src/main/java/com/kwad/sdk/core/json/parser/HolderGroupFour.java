/*
 * Puts eleven model-to-parser pairs into HolderRegistry.holderMap. They cover the report, request
 * and video report models and the first web view bridge and jshandler types. The keys are in ASCII
 * order of full class name. They pick up after HolderGroupThree's last entry and run on into
 * HolderGroupFive.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 4 of 14, by model package. */
final class HolderGroupFour {
    private HolderGroupFour() {
    }

    static void register() {
        // This ReportInfo is the components.core.report.model class. It is a different key from
        // com.kwad.sdk.core.report.ReportInfo, which HolderGroupTwelve registers.
        HolderRegistry.holderMap.put(com.kwad.components.core.report.model.ReportInfo.class, new ReportInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.request.model.ImpInfo.class, new ImpInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.request.model.b.a.class, new com.kwad.sdk.core.b.a.bl());
        HolderRegistry.holderMap.put(com.kwad.components.core.video.report.data.VideoAdResult.class, new VideoResultJsonHolder());
        HolderRegistry.holderMap.put(com.kwad.components.core.video.report.data.VideoPlayStats.class, new VideoPlayStatsJsonHolder());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.a.a.a_2.class, new com.kwad.sdk.core.b.a.di());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.bridge.model.WebViewDownloadStatus.class, new DownloadStatusParser());
        // AppInfoHandler.AppInfo and AppStatusHandler.AppInfo share a simple name but are separate
        // Class keys with separate parsers.
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo.class, new AppInfoConverter());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.AppPackageHandler.AppPackageInfo.class, new AppPackageJsonParser());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo.class, new AppInfoJsonParser2());
        HolderRegistry.holderMap.put(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus.class, new DownloadStatusJsonParser());
    }
}
