package app.sdk.core.content.common.event;

import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceRecord;

/**
 * How far the video card's list is dragged past its end (0 at rest, 0.5 and more opens the player); the card's end
 * item follows it.
 */
public class AdFragment extends TraceRecord {
    private float progress;

    public static AdFragment obtain() {
        return new AdFragment();
    }

    public AdFragment setProgress(float progress) {
        this.progress = progress;
        return this;
    }

    public float getProgress() {
        return progress;
    }

    /** Posts the event to the trace listeners. */
    public void send() {
        TraceDispatcher.getInstance().post(this);
    }
}
