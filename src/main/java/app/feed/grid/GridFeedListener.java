/*
 * Adds to NewsListView a callback for a finished feed load, with its refresh type, success,
 * whether more remain, and the items.
 */
package app.feed.grid;

import java.util.List;

import app.content.feed.core.ResultSink.NewsBasePackage.NewsListView;

public interface GridFeedListener extends NewsListView {
    void onFeedLoaded(int refreshType, boolean loadSuccess, boolean hasMore, List list);
}
