package com.bytedance.sdk.dp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;

import app.sdk.init.LiveServiceImpl;
import app.sdk.init.SdkInitializer;
import app.live.proxy.DPWidgetFactoryProxy;
import app.cache.util.Preconditions;
import app.text.decrypt.StringDecrypt;

public final class SolveVik {
    public SolveVik() {
        Preconditions.fail(StringDecoder.decodeBytes(new byte[]{}, 19));
        throw null;
    }

    public static IDPWidgetFactory factory() {
        return DPWidgetFactoryProxy.INSTANCE;
    }

    public static void init(@NonNull Context context, @NonNull String sdkToken, @NonNull SolveVikConfig config) {
        SdkInitializer.initSdk(context, sdkToken, config);
    }

    /**
     * 初始化SDK
     *
     * @param context {@link Context}
     * @param config  SDK初始化配置
     */
    @Deprecated
    public static void init(@NonNull Context context, @NonNull SolveVikConfig config) {
        SdkInitializer.init(context, config);
    }

    public static IDPLiveService liveService() {
        return LiveServiceImpl.INSTANCE;
    }

    public static String getVersion() {
        String v = StringDecrypt.decrypt2(new byte[]{}, 191);
        return v;
    }
}
