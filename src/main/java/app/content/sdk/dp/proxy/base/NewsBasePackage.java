package app.content.sdk.dp.proxy.base;

import app.content.feed.core.ResultSink.NewsBasePackage.AdTemplateView;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFragment;

/** The short-video feed's presenter base, on the widgets' presenter (BaseFragment): its view is listView. */
public abstract class NewsBasePackage<T extends AdTemplateView> extends BaseFragment<T> {
    public T listView;

    @Override
    public void attachView(T view) {
        super.attachView(view);
        listView = view;
    }

    @Override
    public void detach() {
        super.detach();
        detachView();
    }

    public void detachView() {
        listView = null;
    }
}
