package app.draw.ui;

import NewsBasePackage.FeedVideoHost;

public interface BaseFragment extends FeedVideoHost {
}
