/*
 * Marker interface adding no members to the feed video host contract.
 */
package app.gesture.callback;

import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;

public interface ExtendedCallback extends FeedVideoHost {
}
