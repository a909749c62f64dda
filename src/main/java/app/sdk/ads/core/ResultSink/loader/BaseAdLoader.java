/*
 * Shared base for the loaders. The constructor creates one TTObNative from the application
 * context, and startLoad hands off to the parent's load flow only when that object exists.
 */
package app.sdk.ads.core.ResultSink.loader;

import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;

import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;
import app.sdk.init.AppContextHolder;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

public abstract class BaseAdLoader extends AdLoadCallbacks {
    public TTObNative obNative;

    public BaseAdLoader(ReportEvent adInfo) {
        super(adInfo);
        // One instance is created per loader, and the subclasses' onLoadStart methods issue their
        // requests through it.
        obNative = TTObSdk.getAdManager().createObNative(AppContextHolder.getAppContext());
    }

    @Override
    public void startLoad() {
        // If no native object was created, the call only writes a debug log and the parent's
        // startLoad is skipped.
        if (obNative == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 57), StringDecrypt.decrypt2(new byte[]{}, 153));
        } else {
            super.startLoad();
        }
    }

    @Override
    public void doRequest(RequestBuilder mRequestBuilder, LoadCallback callback) {

    }
}
