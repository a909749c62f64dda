/*
 * Declares a list entry type that is also a FeedVideoHost.
 */
package news.detail;

import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;

public interface ListItem extends FeedVideoHost {
}
