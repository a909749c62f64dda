package app.feed.event;

import app.profile.model.FeedItem;
import app.trace.dispatch.TraceRecord;

/** Posted by the short-video feed with the item that now plays, so that the small widgets show it. */
public class LoadedEvent extends TraceRecord {
    private final FeedItem feedItem;

    public LoadedEvent(FeedItem feedItem) {
        this.feedItem = feedItem;
    }

    public FeedItem getFeedItem() {
        return feedItem;
    }

    public FeedItem getItem() {
        return feedItem;
    }
}
