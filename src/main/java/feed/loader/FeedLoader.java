package feed.loader;

import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * The draw-feed widget's loader as DrawFeedWidget calls it: the request itself stands in AdLoader.
 */
public class FeedLoader extends AdLoader {

    public void attach(DrawFeedWidget widget) {
        setFeedWidget(widget);
    }

    public void setCallback(IDPWidgetFactory.Callback callback) {
        load(callback);
    }
}
