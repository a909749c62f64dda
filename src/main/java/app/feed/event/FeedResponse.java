package app.feed.event;

import app.profile.model.FeedItem;
import app.trace.dispatch.TraceRecord;

/**
 * Posted by the short-video feed when an item is skipped (disliked or blocked): the item that goes and the next
 * plain item that takes its place in the small widgets (null when there is none). The widgets read it by several
 * names.
 */
public class FeedResponse extends TraceRecord {
    private FeedItem anchorItem;
    private FeedItem nextItem;

    public FeedResponse setAnchorItem(FeedItem item) {
        this.anchorItem = item;
        return this;
    }

    public FeedResponse setNextItem(FeedItem item) {
        this.nextItem = item;
        return this;
    }

    /** The item that is skipped. */
    public FeedItem getFeedItem() {
        return anchorItem;
    }

    public FeedItem getItem() {
        return anchorItem;
    }

    public FeedItem getRemovedItem() {
        return anchorItem;
    }

    /** The item that takes its place, or null. */
    public FeedItem getNextItem() {
        return nextItem;
    }

    public FeedItem getNewFeedItem() {
        return nextItem;
    }

    public FeedItem getReplacement() {
        return nextItem;
    }

    public FeedItem getNewItem() {
        return nextItem;
    }
}
