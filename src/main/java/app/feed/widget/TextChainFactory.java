/*
 * Builds a text-chain ad object from a decoded scene string and the caller's params and callback,
 * then starts its load right away.
 */
package app.feed.widget;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class TextChainFactory {

    public static TextChainFactory create() {
        return new TextChainFactory();
    }

    public void loadTextChain(DPWidgetTextChainParams params, IDPWidgetFactory.Callback callback) {
        String scene = StringDecoder.decodeBytes(new byte[0], 91);
        new TextChainNativeAd(scene, params, callback).load();
    }
}
