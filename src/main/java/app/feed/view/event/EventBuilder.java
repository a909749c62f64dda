package app.feed.view.event;

import app.trace.dispatch.TraceRecord;

/** A news-feed event on the trace bus: the ad slot (event key) that got its ad, or the kind of item shown. */
public class EventBuilder extends TraceRecord {
    public String eventKey;
    public int itemType;

    public EventBuilder(String eventKey, int itemType) {
        this.eventKey = eventKey;
        this.itemType = itemType;
    }

    public String eventKey() {
        return eventKey;
    }

    public int getItemType() {
        return itemType;
    }
}
