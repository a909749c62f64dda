package app.feed.core.news.ui.event;

import app.trace.dispatch.TraceRecord;

/** On the trace bus: an item's state (favourite) changed elsewhere, so the list shows the new one. */
public class FeedStateEvent extends TraceRecord {
    public final long itemId;
    public final boolean state;

    public FeedStateEvent(long itemId, boolean state) {
        this.itemId = itemId;
        this.state = state;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean getState() {
        return state;
    }
}
