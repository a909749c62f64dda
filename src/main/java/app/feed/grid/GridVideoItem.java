/*
 * Fixes FeedVideoHost's view type to GridFeedListener and declares nothing more.
 */
package app.feed.grid;

import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;

public interface GridVideoItem extends FeedVideoHost<GridFeedListener> {
}
