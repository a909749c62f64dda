package app.content.feed.core.ResultSink.NewsBasePackage;

/**
 * A widget's presenter: it is attached to its view when the widget's view is made and detached when it goes.
 */
public interface FeedVideoHost<T> {
    void attachView(T view);

    void detach();
}
