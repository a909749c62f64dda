package app.feed.core.news.ui.event;

import app.trace.dispatch.TraceRecord;

/** On the trace bus: an item's count (likes, comments) changed elsewhere, so the list shows the new one. */
public class FeedCountEvent extends TraceRecord {
    public final long itemId;
    public final boolean count;

    public FeedCountEvent(long itemId, boolean count) {
        this.itemId = itemId;
        this.count = count;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean getCount() {
        return count;
    }
}
