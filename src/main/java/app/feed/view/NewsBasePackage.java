package app.feed.view;

import app.content.feed.core.ResultSink.NewsBasePackage.AdTemplateView;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFragment;

/** The presenter bases of the news list and the grid, on the widgets' presenter (BaseFragment), under their names. */
public final class NewsBasePackage {
    private NewsBasePackage() {
    }

    /** The news list's presenter base: its view is unitListener. */
    public abstract static class AdItemBase<T extends AdTemplateView> extends BaseFragment<T> {
        public T unitListener;

        public void bindUnit(T view) {
            unitListener = view;
        }

        public void onDestroy() {
            unitListener = null;
        }

        @Override
        public void attachView(T view) {
            super.attachView(view);
            bindUnit(view);
        }

        @Override
        public void detach() {
            super.detach();
            onDestroy();
        }
    }

    /** The grid's presenter base: its view is hostCallback. */
    public abstract static class BaseFeedAdapter<T extends AdTemplateView> extends BaseFragment<T> {
        public T hostCallback;

        public void onAttach(T view) {
            hostCallback = view;
        }

        public void onDetach() {
            hostCallback = null;
        }

        @Override
        public void attachView(T view) {
            super.attachView(view);
            onAttach(view);
        }

        @Override
        public void detach() {
            super.detach();
            onDetach();
        }
    }
}
