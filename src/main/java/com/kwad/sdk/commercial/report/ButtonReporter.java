/*
 * Reports ad button shows and clicks as ReportEvent actions, attaching the ad template and sending
 * through EventReporter at a fixed 0.1% sample rate. Both public methods wrap the whole path in a
 * try that forwards any Throwable to ServiceProvider.
 */
package com.kwad.sdk.commercial.report;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.text.decrypt.StringDecrypt;

public final class ButtonReporter {
    /**
     * No exception handling of its own, so callers must guard it. A sample rate of 0.001 keeps
     * about one event in a thousand, and there is no forced path.
     */
    private static void reportButton(AdTemplate adTemplate, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setEventName(StringDecrypt.decrypt2(new byte[]{}, 228))
                .setSampleRate(0.001)
                .setParams(EventParams.fromTemplate(adTemplate))
                .setTags(StringDecrypt.decrypt2(new byte[]{}, 50),
                        StringDecoder.decodeBytes(new byte[]{}, 98))
                .setEvent(event);
        com.kwad.sdk.commercial.EventReporter.report(eventBuilder);
    }

    /**
     * Show and click differ only in the action string set on the event.
     */
    public static void reportButtonClick(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 132));
            reportButton(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportButtonShow(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 93));
            reportButton(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
