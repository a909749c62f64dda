/*
 * Turns each ad event into one info line under the AdEvent tag, which report builds from an event
 * word, a subject name and an optional detail. A subject that is a ReportEvent is named by its
 * category and label. Any other object, such as an ad or a label string, is named by
 * String.valueOf, so null prints as null. One shared instance is made lazily by getInstance.
 */
package ad.cache;

import android.util.Log;

/**
 * Reports the in-feed ads' events (requests, fills, failures, shows, clicks, video progress) of an ad slot (a
 * {@link ReportEvent}) or of one ad. The events go to the app's log.
 */
public final class EventReporter {
    private static final String TAG = "AdEvent";
    private static volatile EventReporter instance;

    public static EventReporter getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that read it outside the lock, so only one is made.
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter();
                }
            }
        }
        return instance;
    }

    private static String nameOf(Object subject) {
        if (subject instanceof ReportEvent) {
            ReportEvent event = (ReportEvent) subject;
            // For example, a slot of category feed and label 123 is named feed/123.
            return event.getCategory() + "/" + event.getLabel();
        }
        return String.valueOf(subject);
    }

    private void report(String event, Object subject, String detail) {
        // A null detail adds nothing. A failure of code 40001 with message timeout on that slot
        // logs as fail feed/123 40001 timeout.
        Log.i(TAG, event + " " + nameOf(subject) + (detail == null ? "" : " " + detail));
    }

    /** A slot's first request. */
    public void reportFirstLaunch(Object slot) {
        report("request", slot, null);
    }

    /** How many ads a request filled. */
    public void reportProgress(Object slot, int count) {
        report("fill", slot, String.valueOf(count));
    }

    /** A request that failed. */
    public void reportValue(Object slot, int code, String message) {
        report("fail", slot, code + " " + message);
    }

    public void reportFinish(Object data) {
        report("loaded", data, null);
    }

    public void reportStart(Object subject) {
        report("start", subject, null);
    }

    public void reportShow(Object subject) {
        report("show", subject, null);
    }

    public void reportClose(Object subject) {
        report("close", subject, null);
    }

    public void reportClick(Object subject) {
        report("click", subject, null);
    }

    public void reportComplete(Object subject) {
        report("complete", subject, null);
    }

    public void reportContinue(Object subject) {
        report("continue", subject, null);
    }

    public void reportPause(Object subject) {
        report("pause", subject, null);
    }

    public void reportOpen(Object subject) {
        report("open", subject, null);
    }

    public void reportError(Object subject) {
        report("error", subject, null);
    }

    public void reportCancel(Object subject) {
        report("cancel", subject, null);
    }

    /**
     * Writes the same line as reportCancel.
     */
    public void cancel(Object subject) {
        reportCancel(subject);
    }

    public void reportPlayStart(Object subject) {
        report("play_start", subject, null);
    }

    public void reportPlayPause(Object subject) {
        report("play_pause", subject, null);
    }

    public void reportPlayContinue(Object subject) {
        report("play_continue", subject, null);
    }

    public void reportPlayComplete(Object subject) {
        report("play_complete", subject, null);
    }

    public void reportClickWithOverlay(Object slot, Object item) {
        report("click_overlay", slot, String.valueOf(item));
    }

    public void reportOverlayShow(Object slot, Object item) {
        report("overlay_show", slot, String.valueOf(item));
    }

    public void reportOverlayClick(Object slot, Object item) {
        report("overlay_click", slot, String.valueOf(item));
    }

    public void reportAutoSlide(Object slot, Object item) {
        report("auto_slide", slot, String.valueOf(item));
    }

    public void reportSlide(Object slot, Object item, boolean clickPending) {
        // The detail is the item and the flag separated by a space, as in slide feed/123 item
        // true.
        report("slide", slot, item + " " + clickPending);
    }

    /** Where a feed placed its ads: the first position, the interval, the second position and this ad's index. */
    public void reportMetrics(Object cache, int first, int interval, int second, int index) {
        // The positions are joined by commas, so first 2, interval 5, second 7 and index 3 log as
        // placement followed by the name and 2,5,7,3.
        report("placement", cache, first + "," + interval + "," + second + "," + index);
    }
}
