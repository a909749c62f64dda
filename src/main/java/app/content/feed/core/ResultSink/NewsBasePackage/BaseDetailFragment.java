/*
 * Fragment base that builds its presenter through createPresenter and attaches itself to it;
 * position() later detaches that presenter.
 */
package app.content.feed.core.ResultSink.NewsBasePackage;

public abstract class BaseDetailFragment<P extends FeedVideoHost> extends AbsDrawFragment implements AdTemplateView {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        // Attaching must follow creation; a null from createPresenter makes this line throw.
        presenter.attachView(this);
    }

    @Override
    public void position() {
        super.position();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
