/*
 * Starts a banner load by configuring a new ad loader with the params, which reports to the
 * caller's callback.
 */
package app.banner.loader;

import com.strings.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class BannerWidgetLoader {


    /**
     * Each call returns a new loader, so no state is shared between calls.
     */
    public static BannerWidgetLoader getInstance() {
        return new BannerWidgetLoader();
    }

    public void load(DPWidgetBannerParams params, IDPWidgetFactory.Callback callback) {
        BannerAdLoader adLoader = new BannerAdLoader();
        adLoader.setup(params, StringDecoder.decodeBytes(new byte[]{}, 169));
        adLoader.load(callback);
    }
}
