/*
 * Puts twelve model-to-parser pairs into HolderRegistry.holderMap for com.kwad.sdk.core models.
 * These are the toggle config items, download params, report events and info, response config, ad
 * track logs, and the web view bridge and cache models. The keys are in ASCII order of full class
 * name and run on into HolderGroupThirteen.
 */
package com.kwad.sdk.core.json.parser;

/** Registers the parsers of models that {@link HolderRegistry}'s own list leaves out: group 12 of 14, by model package. */
final class HolderGroupTwelve {
    private HolderGroupTwelve() {
    }

    static void register() {
        HolderRegistry.holderMap.put(com.kwad.sdk.core.config.item.ToggleConfigItem.ConfigItemInfo.class, new ConfigItemParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.download.DownloadParams.class, new DownloadParamsParser());
        // ReportEvent and its nested ReportCounts each have their own key and parser.
        HolderRegistry.holderMap.put(com.kwad.sdk.core.report.ReportEvent.class, new ReportJsonConverter());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.report.ReportEvent.ReportCounts.class, new ReportStatInfoParser());
        // This ReportInfo is com.kwad.sdk.core.report.ReportInfo, a different class from the
        // components ReportInfo in HolderGroupFour.
        HolderRegistry.holderMap.put(com.kwad.sdk.core.report.ReportInfo.class, new ReportInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.response.model.ExtraInfo.class, new PosInfoJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.response.model.SdkConfigData.CouponActiveConfig.class, new CouponActiveConfigJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.response.model.SdkConfigData.TemplateConfigMap.class, new TemplateConfigMapParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.track.AdTrackLog.class, new AdTrackLogParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.bridge.model.JsWebViewParams.class, new WebViewAdTemplateJsonParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.bridge.model.WebViewAdInfo.class, new WebViewAdInfoParser());
        HolderRegistry.holderMap.put(com.kwad.sdk.core.webview.cache.model.WebResponse.class, new WebResponseJsonParser());
    }
}
