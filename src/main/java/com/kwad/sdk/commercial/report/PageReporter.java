/*
 * Reports page-level user actions on an ad, such as entering, leaving, scrolling, sharing or
 * downloading, by creating a ReportEvent with a fixed action string and passing it to reportPage,
 * which attaches the ad template and sends it through EventReporter. Every public method follows
 * the same guarded pattern: building and sending sit inside a try, and any Throwable goes to
 * ServiceProvider rather than back to the caller. reportPageWithFlag alone adds a boolean to the
 * event. No state is kept, so the methods can be called in any order.
 */
package com.kwad.sdk.commercial.report;

import com.text.decode.StringDecoder;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventParams;
import com.kwad.sdk.commercial.location.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

import app.text.decrypt.StringDecrypt;

public final class PageReporter {
    /**
     * Shared sender: event name, tags and the 0.001 sample rate are fixed, so every page action
     * lands under one event name and is told apart only by its action string. It has no try; every
     * public caller supplies one.
     */
    private static void reportPage(AdTemplate adTemplate, CommercialEvent event) {
        event.setAdTemplate(adTemplate);
        EventBuilder eventBuilder = EventBuilder.newBuilder()
                .setEventName(StringDecoder.decodeBytes(new byte[]{}, 254))
                .setSampleRate(0.001)
                .setParams(EventParams.fromTemplate(adTemplate))
                .setTags(StringDecoder.decodeBytes(new byte[]{}, 94),
                        StringDecrypt.decrypt2(new byte[]{}, 146))
                .setEvent(event);
        com.kwad.sdk.commercial.EventReporter.report(eventBuilder);
    }

    /**
     * Pattern for the methods below: create the event, set its action, hand off to reportPage. A
     * new action needs only this shape with its own action string.
     */
    public static void reportPageEnter(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 27));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * No pairing with reportPageEnter is enforced; a leave can be sent without a prior enter.
     */
    public static void reportPageLeave(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 80));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * No rate limiting here; each call builds and sends a new event, subject only to the 0.001
     * sampling.
     */
    public static void reportPageScroll(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 10));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Refresh carries no extra data such as a count; only the action string differs from the
     * others.
     */
    public static void reportPageRefresh(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 154));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Close, leave, exit and hide are separate methods with distinct action strings; none is
     * derived from another.
     */
    public static void reportPageClose(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 24));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Load records no timing; ActionReporter.reportDuration is the method that carries a duration.
     */
    public static void reportPageLoad(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 243));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Unlike ActionReporter.reportError, page errors carry no error code or message and are not
     * forced past sampling.
     */
    public static void reportPageError(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 221));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Back and forward are reported independently; this class keeps no navigation history.
     */
    public static void reportPageBack(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 145));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageForward(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 169));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Search terms are not attached; the event holds only the action and the template.
     */
    public static void reportPageSearch(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 192));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Share, like, comment, follow and collect all go through the same sender and share its sample
     * rate.
     */
    public static void reportPageShare(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 166));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageLike(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 2));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageComment(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 124));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageFollow(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 135));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageCollect(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 207));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * This download action is a ReportEvent, separate from the DownloadInfo status events that
     * ActionReporter sends.
     */
    public static void reportPageDownload(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 141));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * No payload beyond the action string and the template.
     */
    public static void reportPageUpload(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 129));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Skip, replay, hide and show follow the same path and sampling as every other page action.
     */
    public static void reportPageSkip(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 84));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageReplay(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 99));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportPageHide(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 204));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * A page action, distinct from the status 3 event that ActionReporter.reportAdShow sends.
     */
    public static void reportPageShow(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecrypt.decrypt2(new byte[]{}, 57));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * A Throwable from producing the action string is caught here too, since that call sits inside
     * the try.
     */
    public static void reportPageExit(AdTemplate adTemplate) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 241));
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Only method that sets a second field: flag is stored via setFlag after the action, so both
     * travel in the same event.
     */
    public static void reportPageWithFlag(AdTemplate adTemplate, boolean flag) {
        try {
            CommercialEvent event = ReportEvent.newReportEvent()
                    .setAction(StringDecoder.decodeBytes(new byte[]{}, 187))
                    .setFlag(flag);
            reportPage(adTemplate, event);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
