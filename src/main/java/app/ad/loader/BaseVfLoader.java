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

public abstract class BaseVfLoader extends AdLoadCallbacks {
    public TTVfNative vfNative;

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
            super.requestAd(requestBuilder, callback);
        }
    }

    public void updateAdConfig() {
        try {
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

    @Override
    public void doRequest(RequestBuilder requestInfo, LoadCallback callback) {

    }
}
