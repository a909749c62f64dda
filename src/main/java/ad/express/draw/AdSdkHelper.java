/*
 * Static helpers for the ad SDK's Draw feed, express, native and reward-video ad objects; no state
 * is kept, and each call reads AppConfig2 and the SDK afresh. The video helpers all go through
 * getVideoUrl2, so a null ad or an ad without custom video counts as having no URL. The two
 * media-extra methods share one type dispatch: one reads a single decoded key as a string, the
 * other hands the whole map to AdUnit.prefixMapKeys. createAdSlotBuilder combines
 * isSdkVersionSupported with AppConfig2's apiKeyName and, when both pass, writes that name into
 * the builder through applyBuilderString.
 */
package ad.express.draw;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.core.vod.DPVodManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.cache.AdUnit;
import app.config7.AppConfig2;
import app.ads.core.sdk.provider.util.DigestUtil;
import app.cache.util.Reflector;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

/**
 * 广告SDK帮助类
 * 提供广告SDK相关的工具方法和辅助功能
 */
public class AdSdkHelper {
    
    /**
     * 获取Draw信息流广告的视频URL
     * @param adRefreshManager Draw信息流广告
     * @return 视频URL
     */
    public static String getVideoUrl2(TTDrawFeedAd adRefreshManager) {
        // Both checks are needed so that a Draw ad without custom video yields null instead of
        // throwing a NullPointerException.
        if (adRefreshManager != null && adRefreshManager.getCustomVideo() != null) {
            return adRefreshManager.getCustomVideo().getVideoUrl();
        }
        return null;
    }

    /**
     * 检查是否可以预加载视频
     * @param adRefreshManager Draw信息流广告
     * @return 是否可以预加载
     */
    public static boolean canPreloadVideo(TTDrawFeedAd adRefreshManager) {
        if (TextUtils.isEmpty(getVideoUrl2(adRefreshManager))) {
            return false;
        }
        // A non-empty URL is required but not enough on its own; the config flag has the final
        // say.
        return AppConfig2.getInstance().isVideoPreloadEnabled();
    }

    /**
     * 获取媒体额外信息字符串
     * @param adResult 广告结果对象
     * @return 媒体额外信息字符串
     */
    public static String getMediaExtraString(Object adResult) {
        if (adResult == null) {
            // Null input gives an empty string, the same result as an unrecognised ad type or an
            // ad with no extra info.
            return "";
        }
        
        Map<String, Object> mediaExtraInfo = null;
        
        // 根据不同的广告类型获取媒体额外信息
        if (adResult instanceof TTNativeExpressAd) {
            mediaExtraInfo = ((TTNativeExpressAd) adResult).getMediaExtraInfo();
        } else if (adResult instanceof TTNativeAd) {
            mediaExtraInfo = ((TTNativeAd) adResult).getMediaExtraInfo();
        } else if (adResult instanceof TTRewardVideoAd) {
            mediaExtraInfo = ((TTRewardVideoAd) adResult).getMediaExtraInfo();
        }
        
        if (mediaExtraInfo == null) {
            return "";
        }
        
        // 返回媒体额外信息中对应键的值的字符串形式
        return String.valueOf(mediaExtraInfo.get(StringDecoder.decodeBytes(new byte[]{}, 141)));
    }

    /**
     * 检查SDK版本是否支持
     * @return 是否支持
     */
    public static boolean isSdkVersionSupported() {
        // The version is read only when the class named by the decrypted string is present;
        // otherwise the result is false. The result is true when the decoded minimum sorts at or
        // before the SDK version string under String.compareTo.
        if (AdUnit.isClassPresent(StringDecrypt.decrypt2(new byte[]{}, 17))) {
            String sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
            return StringDecoder.decodeBytes(new byte[]{}, 186).compareTo(sdkVersion) <= 0;
        }
        return false;
    }

    /**
     * 预加载视频
     * @param adRefreshManager Draw信息流广告
     */
    public static void preloadVideo(TTDrawFeedAd adRefreshManager) {
        String videoUrl = getVideoUrl2(adRefreshManager);
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The cache key is the MD5 hex of the URL, so the same URL always gives the same key; 800
        // * 1024L is 819,200, passed as a long in the last argument.
        DPVodManager.preload(DigestUtil.md5Hex(videoUrl), null, videoUrl, 800 * 1024L);
    }

    /**
     * 通过反射调用AdSlot.Builder上的方法设置字符串值
     * @param builder AdSlot构建器
     * @param keyName 要设置的字符串值
     */
    public static void applyBuilderString(AdSlot.Builder builder, String keyName) {
        try {
            // The method is looked up on the builder's runtime class by a decoded name and must
            // take a single String. Any failure, including a missing method or an exception thrown
            // inside it, is swallowed, so the caller gets no signal of whether the value was set.
            Reflector reflector = Reflector.wrap(builder.getClass());
            reflector.setMethod(StringDecoder.decodeBytes(new byte[]{}, 35), String.class);
            reflector.invoke(builder, keyName);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取媒体额外信息Map
     * @param adResult 广告结果对象
     * @return 经AdViewUtil处理后的媒体额外信息Map
     */
    public static Map<String, Object> getMediaExtraMap(Object adResult) {
        if (adResult == null) {
            // Unlike getMediaExtraString, null input returns null here, and an unrecognised type
            // passes a null map on to AdUnit.prefixMapKeys.
            return null;
        }
        
        Map<String, Object> mediaExtraInfo = null;
        
        // 根据不同的广告类型获取媒体额外信息
        if (adResult instanceof TTNativeExpressAd) {
            mediaExtraInfo = ((TTNativeExpressAd) adResult).getMediaExtraInfo();
        } else if (adResult instanceof TTNativeAd) {
            mediaExtraInfo = ((TTNativeAd) adResult).getMediaExtraInfo();
        } else if (adResult instanceof TTRewardVideoAd) {
            mediaExtraInfo = ((TTRewardVideoAd) adResult).getMediaExtraInfo();
        }
        
        return AdUnit.prefixMapKeys(mediaExtraInfo);
    }

    /**
     * 创建广告槽位构建器
     * @return AdSlot.Builder
     */
    public static AdSlot.Builder createAdSlotBuilder() {
        AdSlot.Builder builder = new AdSlot.Builder();
        // Short-circuit evaluation means apiKeyName is not read when the version check fails; when
        // it passes, apiKeyName is read twice, once to test and once to apply.
        if (isSdkVersionSupported() &&
                !TextUtils.isEmpty(AppConfig2.getInstance().apiKeyName())) {
            applyBuilderString(builder, AppConfig2.getInstance().apiKeyName());
        }
        return builder;
    }
}
