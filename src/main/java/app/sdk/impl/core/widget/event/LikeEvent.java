package app.sdk.impl.core.widget.event;

import app.trace.dispatch.TraceRecord;

/** Posted when the like state of a content item changes, so that every list showing the item updates its count. */
public class LikeEvent extends TraceRecord {
    private final long itemId;

    public LikeEvent(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }
}
