/*
 * Holds one loaded reward video ad for the cache layer. showAd plays it only when both the ad and
 * an Activity are present, while getSource and getExtras read the ad's media extra through the
 * helper as a string and as a map.
 */
package ad.express.draw;

import android.app.Activity;
import android.content.Context;

import com.b.x.StringDecoder;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.cache.AdItemBase;
import ad.cache.ReportEvent;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

/**
 * Wraps a loaded reward video ad.
 */
public class RewardVideoAdWrapper extends AdItemBase {

    public TTRewardVideoAd rewardVideoAd;

    public RewardVideoAdWrapper(TTRewardVideoAd ad, ReportEvent planCode) {
        super();
        rewardVideoAd = ad;
    }

    @Override
    public void showAd(Activity context, AdItemActivityListener listener) {
        // instanceof is false for a null context, so a null argument logs false and shows nothing.
        boolean isActivity = context instanceof Activity;
        DebugLog.log(StringDecrypt.decrypt2(new byte[] {}, 24),
                StringDecoder.decodeBytes(new byte[] {}, 127) + (isActivity));
        if (isActivity && rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd((Activity) context);
        }
    }

    @Override
    public String getSource() {
        return AdSdkHelper.getMediaExtraString(rewardVideoAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdSdkHelper.getMediaExtraMap(rewardVideoAd);
    }
}
