/*
 * Base for ad loaders tied to one ReportEvent. Both requestAd and startLoad report a first launch
 * and notify an external IDPAdListener before handing off to the subclass, through doRequest or
 * onLoadStart respectively. The listener is looked up in AdCacheManager's listenerCache by the
 * event's level.
 */
package ad.cache;

import android.text.TextUtils;

import com.bytedance.sdk.dp.IDPAdListener;

import app.cache.util.DebugLog;
import app.sdk.ad.cache.core.manager.AdData;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdLoadCallbacks {

    public ReportEvent adInfo;
    /**
     * Set by startLoad and never cleared in this class; while it is true, later startLoad calls
     * only log and return.
     */
    public boolean isLoading = false;

    public AdLoadCallbacks(ReportEvent adInfo) {
        this.adInfo = adInfo;
    }

    public void requestAd(RequestBuilder params, LoadCallback callback) {
        // Both entry points do nothing without an event that has a non-empty label, since that
        // label is the value sent to the listener.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getLabel())) {
            return;
        }
        if(params == null) {return;}
        
        EventReporter.getInstance().reportFirstLaunch(adInfo);
        
        // 通知外部广告监听器
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringDecrypt.decrypt2(new byte[]{}, 63), adInfo.getLabel());
            // A level with no registered listener skips the notification, but the request still
            // goes ahead.
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequest(extra);
            }
        }
        
        // requestAd neither checks nor sets isLoading, so each repeated call reaches doRequest.
        doRequest(params,callback);
    }

    public void startLoad() {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getLabel())) {
            return;
        }
        if (isLoading) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 232), StringDecrypt.decrypt2(new byte[]{}, 232) + adInfo.getLabel());
            return;
        }
        // The flag is set before reporting and notifying, so a startLoad call made from inside
        // those calls returns early.
        isLoading = true;
        
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 64), StringDecrypt.decrypt2(new byte[]{}, 241) + adInfo.getLabel());
        
        EventReporter.getInstance().reportFirstLaunch(adInfo);
        
        // 通知外部广告监听器
        if (AdCacheManager.getInstance().listenerCache != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringDecrypt.decrypt2(new byte[]{}, 117), adInfo.getLabel());
            IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adInfo.getLevel());
            if (listener != null) {
                listener.onDPAdRequest(extra);
            }
        }
        
        onLoadStart();
    }
    
    public abstract void onLoadStart();
    
    public String getAdType() {
        // Subclasses that don't override this report no ad type.
        return null; // 默认实现，子类可以重写
    }

    public abstract void doRequest(RequestBuilder params, LoadCallback callback);

    /**
     * onSuccess has an empty default, so implementers only need to provide onAdLoaded and onError.
     */
    public interface LoadCallback {
        void onAdLoaded(List<AdItem> adItems);
        void onError(int code, String message);

        /** The Vf loaders (app.ad.loader) hand the ads of a load here. */
        default void onSuccess(AdData<?> adData) {
        }
    }
}
