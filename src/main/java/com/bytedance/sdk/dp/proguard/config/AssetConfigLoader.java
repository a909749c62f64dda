package com.bytedance.sdk.dp.proguard.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;

import ad.codeid.AdCodeIdManager;
import ad.codeid.AdCodeIdProvider;
import app.sdk.init.AppContextHolder;
import app.sdk.init.SdkConfig2;
import app.profile.model.UserProfile;
import analytics.upload.payload.ApiResponseParser;
import app.cache.util.CacheDirectories;
import app.cache.util.DebugLog;
import app.cache.util.JsonUtils;
import app.cache.util.StreamCloser;
import app.text.decrypt.StringDecrypt;

import java.io.InputStream;

public class AssetConfigLoader {

    /**
     * 加载 assets 目录下的配置文件
     *
     * @param context 上下文
     * @param fileName 配置文件名称
     * @return 是否加载成功
     */
    public static boolean loadAssetConfig(Context context, @NonNull String fileName) {
        boolean result = false;
        UserProfile userProfile = null;
        InputStream inputStream = null;
        try {
            context = AppContextHolder.getAppContext() != null ? AppContextHolder.getAppContext() : context;
            inputStream = context.getAssets().open(fileName);
            byte[] data = CacheDirectories.readStreamBytes(inputStream);
            userProfile = ApiResponseParser.parseDetail(JsonUtils.parseJSONObject(new String(data)));
            result = (userProfile != null);
        } catch (Throwable t) {
            // a missing or unreadable asset leaves the result false
        } finally {
            if (inputStream != null) {
                StreamCloser.close(inputStream);
            }
        }

        if (result) {
            applyConfig(userProfile);
        }

        return result;
    }

    private static void applyConfig(UserProfile userProfile) {
        if (userProfile == null || TextUtils.isEmpty(userProfile.city)) {
            return;
        }

        UserProfile code = AdCodeIdManager.getInstance().getProfile(userProfile.city);
        SdkConfig2.request = code != null ? code : userProfile;
        AdCodeIdProvider.getInstance().setProfile(code != null ? code : userProfile);
    }

    public static void syncPendingConfig() {
        UserProfile userProfile = SdkConfig2.request;
        if (userProfile == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 62), StringDecoder.decodeBytes(new byte[]{}, 58));
            return;
        }

        if (TextUtils.isEmpty(userProfile.city)) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 52), StringDecrypt.decrypt2(new byte[]{}, 10));
            return;
        }

        String[] cities = {SdkConfig2.request.city};
        AdCodeIdManager.getInstance().requestAdCodes(cities);
    }
}
