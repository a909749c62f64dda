package app.sdk.core.content.common.event;

import app.profile.model.FeedItem;
import app.trace.dispatch.TraceRecord;

/** Posted when the player opened from a video card plays another item; the card scrolls to that item. */
public class PlayItemEvent extends TraceRecord {
    private final FeedItem item;

    public PlayItemEvent(FeedItem item) {
        this.item = item;
    }

    public FeedItem getItem() {
        return item;
    }
}
