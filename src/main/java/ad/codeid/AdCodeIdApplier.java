/*
 * Copies ad slot code ids from the shared SdkConfig2.request profile into ByteDance DP widget
 * parameter objects, with one static method per widget type. Each method does nothing when
 * SdkConfig2.request is null. It also skips any field that TextUtils.isEmpty reports as null or
 * empty, so params keep whatever id they already had. applyToNews can then override several ids
 * with non-empty values from AdCodeIdProvider's profile when params.mIsOutside is set. applyToGrid
 * picks one of two field sets by mCardStyle. The ids reflect whatever request
 * AdCodeIdManager.requestAdCodes last installed at the time of the call.
 */
package ad.codeid;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

import app.sdk.init.SdkConfig2;

/**
 * 广告位 ID 应用器
 * <p>
 * 将当前配置中的广告位 ID 填充到各类内容组件参数中，值为空的项不设置。
 * </p>
 */
public class AdCodeIdApplier {
    /**
     * 将广告位 ID 填充到视频卡片参数
     *
     * @param params 视频卡片参数
     */
    public static void applyToVideoCard(@NonNull DPWidgetVideoCardParams params) {
        // A null request leaves params untouched, and each setter below runs only for a non-empty
        // field, so an empty value never clears an id that was set earlier on params.
        if (SdkConfig2.request != null) {
            if (!TextUtils.isEmpty(SdkConfig2.request.website)) {
                params.adVideoCardCodeId(SdkConfig2.request.website);
            }
            // emailAddress and nickname feed the same inner and native inner setters in
            // applyToVideoSingleCard, so both card widgets share these two slot ids.
            if (!TextUtils.isEmpty(SdkConfig2.request.emailAddress)) {
                params.adVideoCardInnerCodeId(SdkConfig2.request.emailAddress);
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.nickname)) {
                params.nativeAdVideoCardInnerCodeId(SdkConfig2.request.nickname);
            }
        }
    }

    /**
     * 将广告位 ID 填充到 Draw 视频流参数
     *
     * @param params Draw 视频流参数
     */
    public static void applyToDraw(@NonNull DPWidgetDrawParams params) {
        // Only the two draw setters are touched; with request null or both fields empty, params
        // keeps its own ids.
        if (SdkConfig2.request != null) {
            if (!TextUtils.isEmpty(SdkConfig2.request.phoneNumber)) {
                params.adCodeId(SdkConfig2.request.phoneNumber);
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.departmentName)) {
                params.nativeAdCodeId(SdkConfig2.request.departmentName);
            }
        }
    }

    /**
     * 将广告位 ID 填充到新闻列表参数；外部场景下优先使用 AdCodeIdProvider 中的非空值
     *
     * @param params 新闻列表参数
     */
    public static void applyToNews(@NonNull DPWidgetNewsParams params) {
        // Each provider override is nested inside its request field check, so a provider value is
        // used only when the request also has a value for that slot. For example, summary "A",
        // provider status "B" and mIsOutside true give adNewsListCodeId "B". An empty summary
        // leaves the id unset even though status is "B".
        if (SdkConfig2.request != null) {
            if (!TextUtils.isEmpty(SdkConfig2.request.summary)) {
                params.adNewsListCodeId(SdkConfig2.request.summary);
                // The setter runs twice here and the second call replaces the first value, so for
                // outside params a non-empty provider id wins over the request id.
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getStatus())) {
                    params.adNewsListCodeId(AdCodeIdProvider.getInstance().getStatus());
                }
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.secondary)) {
                params.adRelatedCodeId(SdkConfig2.request.secondary);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getLanguage())) {
                    params.adRelatedCodeId(AdCodeIdProvider.getInstance().getLanguage());
                }
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.suffix)) {
                params.adNewsFirstCodeId(SdkConfig2.request.suffix);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getMobile())) {
                    params.adNewsFirstCodeId(AdCodeIdProvider.getInstance().getMobile());
                }
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.lastName)) {
                params.adNewsSecondCodeId(SdkConfig2.request.lastName);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getFirstName())) {
                    params.adNewsSecondCodeId(AdCodeIdProvider.getInstance().getFirstName());
                }
            }
            // category has no provider override, so adVideoFirstCodeId comes only from the
            // request, for inside and outside params alike.
            if (!TextUtils.isEmpty(SdkConfig2.request.category)) {
                params.adVideoFirstCodeId(SdkConfig2.request.category);
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.middleName)) {
                params.adVideoSecondCodeId(SdkConfig2.request.middleName);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getFax())) {
                    params.adVideoSecondCodeId(AdCodeIdProvider.getInstance().getFax());
                }
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.title)) {
                params.adNewsDrawCodeId(SdkConfig2.request.title);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getAlias())) {
                    params.adNewsDrawCodeId(AdCodeIdProvider.getInstance().getAlias());
                }
            }
            // As with the other overridden slots, an inside params object (mIsOutside false) gets
            // jobTitle even when the provider's tertiary is non-empty.
            if (!TextUtils.isEmpty(SdkConfig2.request.jobTitle)) {
                params.adNewsDrawNativeCodeId(SdkConfig2.request.jobTitle);
                if (params.mIsOutside && !TextUtils.isEmpty(AdCodeIdProvider.getInstance().getTertiary())) {
                    params.adNewsDrawNativeCodeId(AdCodeIdProvider.getInstance().getTertiary());
                }
            }
        }
    }

    /**
     * 将广告位 ID 填充到宫格列表参数；卡片样式 2 使用另一组广告位
     *
     * @param params 宫格列表参数
     */
    public static void applyToGrid(@NonNull DPWidgetGridParams params) {
        if (SdkConfig2.request != null) {
            // Style 2 reads referenceId, streetLine and locale; any other mCardStyle value reads
            // timezone, honorific and prefix. The same three setters are used in both branches, so
            // exactly one field set reaches params.
            if (params.mCardStyle == 2) {
                if (!TextUtils.isEmpty(SdkConfig2.request.referenceId)) {
                    params.adGridCodeId(SdkConfig2.request.referenceId);
                }
                if (!TextUtils.isEmpty(SdkConfig2.request.streetLine)) {
                    params.adDrawCodeId(SdkConfig2.request.streetLine);
                }
                if (!TextUtils.isEmpty(SdkConfig2.request.locale)) {
                    params.nativeAdDrawCodeId(SdkConfig2.request.locale);
                }
            } else {
                if (!TextUtils.isEmpty(SdkConfig2.request.timezone)) {
                    params.adGridCodeId(SdkConfig2.request.timezone);
                }
                if (!TextUtils.isEmpty(SdkConfig2.request.honorific)) {
                    params.adDrawCodeId(SdkConfig2.request.honorific);
                }
                if (!TextUtils.isEmpty(SdkConfig2.request.prefix)) {
                    params.nativeAdDrawCodeId(SdkConfig2.request.prefix);
                }
            }
        }
    }

    /**
     * 将广告位 ID 填充到视频单列卡片参数
     *
     * @param params 视频单列卡片参数
     */
    public static void applyToVideoSingleCard(@NonNull DPWidgetVideoSingleCardParams params) {
        // Unlike applyToVideoCard, this sets no adVideoCardCodeId, only the inner and native inner
        // ids taken from the same two request fields.
        if (SdkConfig2.request != null) {
            if (!TextUtils.isEmpty(SdkConfig2.request.emailAddress)) {
                params.adVideoCardInnerCodeId(SdkConfig2.request.emailAddress);
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.nickname)) {
                params.nativeAdVideoCardInnerCodeId(SdkConfig2.request.nickname);
            }
        }
    }
}
