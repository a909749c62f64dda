/*
 * Turns ad lifecycle moments (play start, duration, show, click, completion, install steps,
 * app-store opening, errors) into DownloadInfo events tagged with a numeric status and the ad
 * template, and hands them to one private sender that passes them to EventReporter. Ordinary
 * events go through reportDefault and are sampled, while the two error reporters pass forceReport
 * so every one is kept. No state is kept. Only the sender is guarded, so a Throwable raised while
 * a public method builds its event, such as reading a flag from a null template, reaches the
 * caller.
 */
package com.kwad.sdk.commercial.action;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.text.decrypt.StringDecrypt;

public final class ActionReporter {
    /**
     * Non-forced path: events sent here fall under the lower sample rate in reportCommercial.
     */
    private static void reportDefault(AdTemplate adTemplate, CommercialEvent event) {
        reportCommercial(adTemplate, false, event);
    }

    /**
     * Status codes in this class: 1 play start, 2 duration, 3 show, 4 click, 5 complete, 6
     * reportError, 7 install start, 8 install result, 9 reportErrorWithCode, 10 app store opened.
     */
    public static void reportAdShow(AdTemplate adTemplate) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(3)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    public static void reportAdClick(AdTemplate adTemplate) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(4)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    public static void reportAdComplete(AdTemplate adTemplate) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(5)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    /**
     * Delegates to reportError with code 100002 and an empty message, so it is forced rather than
     * sampled.
     */
    public static void reportAdFailure(AdTemplate adTemplate) {
        reportError(adTemplate, 100002, "");
    }

    /**
     * Install source is 1 when mInstallApkFormUser is true and 2 otherwise; reportInstallResult
     * and reportErrorWithCode use the same mapping.
     */
    public static void reportInstallStart(AdTemplate adTemplate) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(7)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    public static void reportInstallResult(AdTemplate adTemplate) {
        // 1: installed by the SDK, 2: app store was opened, 0: otherwise
        int installResult = 0;
        // mInstallApkFromSDK is tested first, so when it and mClickOpenAppStore are both true the
        // result is 1, not 2.
        if (adTemplate.mInstallApkFromSDK) {
            installResult = 1;
        } else {
            if (adTemplate.mClickOpenAppStore) {
                installResult = 2;
            }
        }

        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(8)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .setInstallMethod(installResult)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    public static void reportOpenAppStore(AdTemplate adTemplate) {
        // Same precedence as reportInstallResult, but no install source is attached to this status
        // 10 event.
        int installResult = 0;
        if (adTemplate.mInstallApkFromSDK) {
            installResult = 1;
        } else {
            if (adTemplate.mClickOpenAppStore) {
                installResult = 2;
            }
        }
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(10)
                .setInstallMethod(installResult)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    /**
     * Passes forceReport true, so the event gets the forced event name and a sample rate of 1.0.
     */
    public static void reportError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(6)
                .withAdTemplate(adTemplate)
                .setErrorCode(errorCode)
                .setErrorMsg(errorMsg);
        reportCommercial(adTemplate, true, event);
    }

    public static void reportErrorWithCode(AdTemplate adTemplate, int errorCode, String errorMsg) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(9)
                .setInstallSource(adTemplate.mInstallApkFormUser ? 1 : 2)
                .withAdTemplate(adTemplate)
                .setErrorCode(100003)
                .setErrorMsg(errorMsg);
        reportCommercial(adTemplate, true, event);
    }

    /**
     * duration goes unchanged to setDuration; no unit conversion or range check happens here.
     */
    public static void reportDuration(AdTemplate adTemplate, long duration) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(2)
                .setDuration(duration)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    public static void reportPlayStart(AdTemplate adTemplate) {
        CommercialEvent event = DownloadInfo.newDownloadInfo()
                .setStatus(1)
                .withAdTemplate(adTemplate);
        reportDefault(adTemplate, event);
    }

    /**
     * The event name is chosen by forceReport, params come from the template, and
     * EventReporter.report receives the finished builder; any Throwable is handed to
     * ServiceProvider instead of being thrown.
     */
    private static void reportCommercial(AdTemplate adTemplate, boolean forceReport, CommercialEvent event) {
        try {
            // sampled at 100% when forced, 10% otherwise
            EventBuilder eventBuilder = EventBuilder.newBuilder()
                    .setEventName(forceReport ? StringDecoder.decodeBytes(new byte[]{}, 99)
                            : StringDecrypt.decrypt2(new byte[]{}, 102))
                    .setSampleRate(forceReport ? 1.0 : 0.1)
                    .setParams(EventParams.fromTemplate(adTemplate))
                    .setTags(StringDecoder.decodeBytes(new byte[]{}, 36),
                            StringDecoder.decodeBytes(new byte[]{}, 124))
                    .setEvent(event);
            com.kwad.sdk.commercial.EventReporter.report(eventBuilder);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
