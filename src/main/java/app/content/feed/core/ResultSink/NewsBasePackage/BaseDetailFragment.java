package app.content.feed.core.ResultSink.NewsBasePackage;

public abstract class BaseDetailFragment<P extends FeedVideoHost> extends AbsDrawFragment implements AdTemplateView {

    public P clickCount;

    public abstract P createPresenter();

    @Override
    public void initPresenter() {
        clickCount = createPresenter();
        clickCount.attachView(this);
    }

    @Override
    public void position() {
        super.position();
        if (clickCount != null) {
            clickCount.detach();
        }
    }
}
