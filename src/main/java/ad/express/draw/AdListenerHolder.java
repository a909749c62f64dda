package ad.express.draw;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.cache.AdItemBase;

import java.util.Map;

/**
 * A loaded express ad in the ad cache: its view, when it was loaded, and the listeners that the feed sets on it
 * (the loaders hand them the ad's clicks, shows, renders and dismissal).
 */
public class AdListenerHolder extends AdItemBase {
    public TTNativeExpressAd adHost;
    public long createTime;
    public AdItemExpressListener listener;
    public AdItemDismissListener dismissListener;

    public AdListenerHolder(TTNativeExpressAd ad, long createTime) {
        this.adHost = ad;
        this.createTime = createTime;
    }

    public AdItemExpressListener getListener() {
        return listener;
    }

    public AdItemDismissListener getDismissListener() {
        return dismissListener;
    }

    @Override
    public void setExpressListener(AdItemExpressListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDismissListener(AdItemDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Shows the ad over the page (an interstitial express ad does). */
    public void showInteraction(Context context) {
    }

    /** Closes the ad's own dialog (an interstitial express ad has one). */
    public void dismissDialog() {
    }

    @Override
    public View getAdView() {
        return adHost != null ? adHost.getExpressAdView() : null;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getSource() {
        return AdSdkHelper.getMediaExtraString(adHost);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdSdkHelper.getMediaExtraMap(adHost);
    }

    @Override
    public void destroy() {
        if (adHost != null) {
            adHost.destroy();
        }
    }
}
