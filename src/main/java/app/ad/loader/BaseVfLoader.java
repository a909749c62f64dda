/*
 * Base for loaders that fetch ads through TTVfSdk. The constructor creates a TTVfNative from the
 * app context. requestAd and startLoad both refresh the SDK config from AppConfig2 before handing
 * off to the AdLoadCallbacks superclass. If the native handle is null, both entry points only log
 * a warning, so neither the superclass nor the callback is reached. Subclasses report results to
 * the stored listener and to EventReporter.
 */
package app.ad.loader;

import android.text.TextUtils;

import com.text.decoder.StringDecoder;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;

import app.cache.util.DebugLog;
import app.config7.AppConfig2;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;
import ad.cache.EventReporter;
import app.sdk.ad.cache.core.manager.AdData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVfLoader extends AdLoadCallbacks {
    /**
     * Created once in the constructor, and every subclass load goes through it; when it is null,
     * requestAd and startLoad do nothing but log.
     */
    public TTVfNative vfNative;
    /**
     * Assigned only in requestAd, so before that call the failure and success paths skip the
     * listener and only report to EventReporter.
     */
    public LoadCallback listener;
    /**
     * Gathers every list passed to onAdsLoaded; nothing here clears it, so it keeps growing across
     * loads.
     */
    public final List<Object> adObjs = new ArrayList<>();

    public BaseVfLoader(ReportEvent adInfo) {
        super(adInfo);
        vfNative = TTVfSdk.getVfManager().createVfNative(AppContextHolder.getAppContext());
    }


    @Override
    public void requestAd(RequestBuilder requestBuilder, LoadCallback callback) {
        if (vfNative == null) {
            DebugLog.warn(StringDecrypt.decrypt(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 154));
        } else {
            updateAdConfig();
            // Stored before the superclass request so that callbacks fired during the load find
            // it.
            listener = callback;
            super.requestAd(requestBuilder, callback);
        }
    }

    public void updateAdConfig() {
        // Throwable is caught so that a failing config update is only logged and the caller still
        // goes on to load.
        try {
            // With null or empty config data the SDK keeps its current config.
            if (!TextUtils.isEmpty(AppConfig2.getInstance().getData())) {
                TTVfSdk.updateAdConfig(new TTVfConfig.Builder()
                        .data(AppConfig2.getInstance().getData())
                        .build());
            }
        } catch (Throwable e) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 234), e);
        }
    }



    @Override
    public void startLoad() {
        if (vfNative == null) {
            DebugLog.warn(StringDecrypt.decrypt(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 96));
        } else {
            updateAdConfig();
            super.startLoad();
        }
    }

    public void notifyLoadFail(int code, String message) {
        // Clears the inherited loading flag before the failure reaches the listener and
        // EventReporter with the same code and message.
        isLoading = false;
        if (listener != null) {
            listener.onError(code, message);
        }
        EventReporter.getInstance().reportValue(adInfo, code, message);
    }

    public void onAdsLoaded(List<?> ads) {
        adObjs.addAll(ads);
        // The AdData is stamped with the current wall-clock time when the result arrives.
        AdData<Object> adData = new AdData<>(adInfo, System.currentTimeMillis());
        adData.objects.addAll(ads);
        if (listener != null) {
            listener.onSuccess(adData);
        }
        EventReporter.getInstance().reportFinish(adData);
    }

    /**
     * Left empty here; BiddingAdLoader overrides it to send a bid request.
     */
    @Override
    public void doRequest(RequestBuilder requestInfo, LoadCallback callback) {

    }
}
