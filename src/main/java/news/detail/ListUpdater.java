/*
 * Declares a NewsListView that can replace or extend its displayed item list.
 */
package news.detail;

import app.content.feed.core.ResultSink.NewsBasePackage.NewsListView;

import java.util.List;

public interface ListUpdater extends NewsListView {
    void setItems(List items);

    void appendItems(List items);
}
