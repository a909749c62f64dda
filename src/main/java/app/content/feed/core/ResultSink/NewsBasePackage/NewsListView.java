package app.content.feed.core.ResultSink.NewsBasePackage;

/**
 * The view side of a widget that a presenter drives.
 */
public interface NewsListView extends AdTemplateView {
}
