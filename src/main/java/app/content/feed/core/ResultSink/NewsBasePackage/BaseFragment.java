/*
 * Holds the view given to attachView in adRequestInfo until detach clears it.
 */
package app.content.feed.core.ResultSink.NewsBasePackage;

public abstract class BaseFragment<T extends AdTemplateView> implements FeedVideoHost<T> {

    public T adRequestInfo;

    @Override
    public void attachView(T adRequestInfo) {
        this.adRequestInfo = adRequestInfo;
    }

    @Override
    public void detach() {
        // Reading adRequestInfo after detach gives null.
        this.adRequestInfo = null;
    }
}
