/*
 * Empty marker type bounding BaseFragment's view and implemented by BaseDetailFragment.
 */
package app.content.feed.core.ResultSink.NewsBasePackage;

public interface AdTemplateView {
}
