package news.detail;

import app.feed.view.NewsBasePackage;

import java.util.List;

public interface ListUpdater extends NewsBasePackage.NewsListView {
    void setItems(List items);

    void appendItems(List items);
}
