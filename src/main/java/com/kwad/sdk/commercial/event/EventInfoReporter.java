/*
 * Builds EventInfo records carrying a phase number, key, detail and two integer extras, then sends
 * them through EventReporter via a private sender that stamps the ad template onto the event.
 * Phase 1 and 2 events are unforced and sampled at 1%; phase 4 error events are forced and sampled
 * at 10%. Each public method catches any Throwable and forwards it to ServiceProvider, because the
 * sender itself has no guard.
 */
package com.kwad.sdk.commercial.event;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.text.decrypt.StringDecrypt;

public final class EventInfoReporter {
    private static void reportDefault(AdTemplate adTemplate, CommercialEvent commercialEvent) {
        reportCommercial(adTemplate, false, commercialEvent);
    }

    public static void reportEvent(AdTemplate adTemplate, String key, String newValue, int extraData, int detailedExtra) {
        try {
            EventInfo eventInfo = EventInfo.newEventInfo()
                    .setPhase(2)
                    .setKey(key)
                    .setDetail(newValue)
                    .setExtra(extraData)
                    .setDetailExtra(detailedExtra);
            reportDefault(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Unlike ActionReporter, the event name here does not change with forceReport; only the sample
     * rate does. The template is set on the event before building so the sent event carries it.
     */
    private static void reportCommercial(AdTemplate adTemplate, boolean forceReport, CommercialEvent commercialEvent) {
        commercialEvent.setAdTemplate(adTemplate);

        // sampled at 10% when forced, 1% otherwise
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setEventName(StringDecoder.decodeBytes(new byte[]{}, 154))
                .setSampleRate(forceReport ? 0.1 : 0.01)
                .setParams(EventParams.fromTemplate(adTemplate))
                .setTags(StringDecrypt.decrypt2(new byte[]{}, 149),
                        StringDecoder.decodeBytes(new byte[]{}, 188))
                .setEvent(commercialEvent);

        com.kwad.sdk.commercial.EventReporter.report(eventBuilder);

    }

    /**
     * The caller's key is passed into the detailKey position and the key becomes an empty string,
     * so this goes out as a forced phase 4 error with a fixed message.
     */
    public static void reportEventSimple(AdTemplate adTemplate, String key, int extraData, int detailedExtra) {
        try {
            reportEventWithError(adTemplate, "", key, extraData, detailedExtra,
                    StringDecoder.decodeBytes(new byte[]{}, 23));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Differs from reportEvent only in the phase, 1 instead of 2.
     */
    public static void reportEventDetail(AdTemplate adTemplate, String key, String detailKey, int extraData, int detailedExtra) {
        try {
            EventInfo eventInfo = EventInfo.newEventInfo()
                    .setPhase(1)
                    .setKey(key)
                    .setDetail(detailKey)
                    .setExtra(extraData)
                    .setDetailExtra(detailedExtra);
            reportDefault(adTemplate, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Error code is fixed at 100006 for every call; forceReport true selects the 10% rate.
     */
    public static void reportEventWithError(AdTemplate adTemplate, String key, String detailKey, int extraData, int detailedExtra,
                                            String errorMessage) {
        try {
            EventInfo eventInfo = EventInfo.newEventInfo()
                    .setPhase(4)
                    .setKey(key)
                    .setDetail(detailKey)
                    .setExtra(extraData)
                    .setDetailExtra(detailedExtra)
                    .setErrorCode(100006)
                    .setErrorMsg(errorMessage);
            reportCommercial(adTemplate, true, eventInfo);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
