/*
 * Feed list view contract that also receives a load result with its items.
 */
package app.gesture.callback;

import java.util.List;

import app.content.feed.core.ResultSink.NewsBasePackage.NewsListView;

public interface DataListener extends NewsListView{
    void onLoaded(boolean success, List items);
}
