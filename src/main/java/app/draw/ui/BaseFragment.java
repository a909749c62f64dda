/*
 * Marker interface adding nothing beyond the video host contract it extends.
 */
package app.draw.ui;

import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;

public interface BaseFragment extends FeedVideoHost {
}
