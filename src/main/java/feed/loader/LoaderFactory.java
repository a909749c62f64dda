/*
 * Creates a DrawFeedWidget for the given params and callback and starts its loading at once; the
 * factory holds no state.
 */
package feed.loader;

import com.common.strings.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class LoaderFactory {
    public static LoaderFactory create() {
        return new LoaderFactory();
    }

    public void loadFeed(DPWidgetUniversalParams params, IDPWidgetFactory.Callback callback) {
        String tag = StringDecoder.decode(new byte[]{}, 104);
        DrawFeedWidget feedWidget = new DrawFeedWidget(tag, params, callback);
        feedWidget.load();
    }
}
