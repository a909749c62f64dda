/*
 * List view callback that also receives the loaded data, with a flag marking results that came
 * from a refresh.
 */
package app.feed.view;

import app.content.feed.core.ResultSink.NewsBasePackage.NewsListView;

import java.util.List;

public interface NewsListCallback extends NewsListView {

    /**
     * 列表数据回调
     */
    void onResult(boolean isFromRefresh, List data);
}
