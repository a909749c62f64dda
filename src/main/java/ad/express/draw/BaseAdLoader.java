/*
 * Base loader that creates its own TTAdNative from the application context when constructed. Both
 * entry points, requestAd and startLoad, check that instance and refresh the SDK config before
 * delegating to AdLoadCallbacks. doRequest does nothing here.
 */
package ad.express.draw;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.cache.AdLoadCallbacks;
import ad.cache.ReportEvent;
import ad.cache.RequestBuilder;
import app.config7.AppConfig2;
import app.sdk.init.AppContextHolder;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

/**
 * 基础广告加载器
 * 提供广告加载的基础功能和配置管理
 */
public abstract class BaseAdLoader extends AdLoadCallbacks {
    /**
     * This runs after super(adInfo) returns; if createAdNative gives null, every later request or
     * load is dropped with only a log entry.
     */
    public TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AppContextHolder.getAppContext());

    /**
     * 构造函数
     * @param adInfo 广告信息对象
     */
    public BaseAdLoader(ReportEvent adInfo) {
        super(adInfo);
    }

    /**
     * 请求广告数据
     * 增加广告SDK初始化检查和配置更新
     * 
     * @param adSlotBuilder 广告请求配置
     * @param callback 广告加载回调
     */
    @Override
    public void requestAd(RequestBuilder adSlotBuilder, LoadCallback callback) {
        if (adNative == null) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 7), StringDecrypt.decrypt2(new byte[]{}, 138));
            return;
        }
        // The config is refreshed first, so the parent request runs with the updated SDK data.
        updateAdConfig();
        super.requestAd(adSlotBuilder, callback);
    }

    /**
     * 更新广告配置
     * 动态更新广告SDK配置参数
     */
    public void updateAdConfig() {
        try {
            // This path is the complement of AdSdkHelper.createAdSlotBuilder: when the version
            // check fails, apiKeyName is pushed globally through TTAdSdk.updateAdConfig instead of
            // per slot. Any Throwable is logged, and loading continues.
            if (!TextUtils.isEmpty(AppConfig2.getInstance().apiKeyName()) && 
                    !AdSdkHelper.isSdkVersionSupported()) {
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(AppConfig2.getInstance().apiKeyName()).build());
            }
        } catch (Throwable th) {
            DebugLog.logError(StringDecrypt.decrypt2(new byte[]{}, 174), 
                    StringDecoder.decodeBytes(new byte[]{}, 179), th);
        }
    }

    /**
     * 开始加载数据
     * 重写父类方法，添加广告加载前的检查逻辑
     */
    @Override
    public void startLoad() {
        // This is the same null guard and config refresh as requestAd, applied before the parent
        // starts loading.
        if (adNative == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 102), 
                    StringDecrypt.decrypt2(new byte[]{}, 215));
            return;
        }
        updateAdConfig();
        super.startLoad();
    }

    /**
     * 执行请求（默认空实现）
     * 
     * @param adSlotBuilder 广告请求配置
     * @param callback 广告加载回调
     */
    @Override
    public void doRequest(RequestBuilder adSlotBuilder, LoadCallback callback) {
    }
}
