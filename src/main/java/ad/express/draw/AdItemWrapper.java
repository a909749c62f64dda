/*
 * Wraps one TTFeedAd for the shared AdItemBase interface; the draw-feed loader passes its draw ads
 * in as this type. View, title and description are forwarded to the ad, while source and extras
 * are read through AdSdkHelper.
 */
package ad.express.draw;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ad.cache.AdItemBase;

import java.util.Map;

/** A loaded feed or draw-feed ad in the ad cache: its view, title and text, and when it was loaded. */
public class AdItemWrapper extends AdItemBase {
    public TTFeedAd drawFeedAd;
    public long createTime;

    public AdItemWrapper(TTFeedAd ad, long createTime) {
        this.drawFeedAd = ad;
        this.createTime = createTime;
    }

    @Override
    public View getAdView() {
        // A null ad yields a null view, title and description instead of throwing. getSource and
        // getExtras pass the null on to AdSdkHelper.
        return drawFeedAd != null ? drawFeedAd.getAdView() : null;
    }

    @Override
    public String getTitle() {
        return drawFeedAd != null ? drawFeedAd.getTitle() : null;
    }

    @Override
    public String getDescription() {
        return drawFeedAd != null ? drawFeedAd.getDescription() : null;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getSource() {
        return AdSdkHelper.getMediaExtraString(drawFeedAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdSdkHelper.getMediaExtraMap(drawFeedAd);
    }
}
