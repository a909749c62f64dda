/*
 * Video host interface bound to NewsListCallback as its callback type.
 */
package app.feed.view;

import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;

public interface NewsListener extends FeedVideoHost<NewsListCallback> {
}
