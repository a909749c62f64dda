/*
 * Hands the caller a new bubble holder through the callback at once, with no failure path; when
 * the callback is null, nothing is built.
 */
package app.bubble.view;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * 气泡组件工厂类，通过 create() 创建实例
 */
public class BubbleWidgetFactory {

    public static BubbleWidgetFactory create() {
        return new BubbleWidgetFactory();
    }

    public void createWidget(DPWidgetBubbleParams dpWidgetBubbleParams, IDPWidgetFactory.Callback callback) {
        if (callback != null) {
            callback.onSuccess(new BubbleWidgetHolder(StringDecoder.decodeBytes(new byte[]{}, 14), dpWidgetBubbleParams));
        }
    }
}
