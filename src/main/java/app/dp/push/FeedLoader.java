/*
 * Loads inner-push widgets by creating a fresh InnerPushLoader on each call, setting it up with
 * the params and a decoded tag, then loading into the callback.
 */
package app.dp.push;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class FeedLoader {

    public static FeedLoader create() {
        return new FeedLoader();
    }

    public void load(DPWidgetInnerPushParams params, IDPWidgetFactory.Callback callback) {
        InnerPushLoader pushLoader = new InnerPushLoader();
        pushLoader.setup(params, StringDecoder.decodeBytes(new byte[]{}, 85));
        pushLoader.load(callback);
    }
}
