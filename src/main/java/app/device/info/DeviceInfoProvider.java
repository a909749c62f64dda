/*
 * Supplies the SDK configuration interface with app and device values. Most getters read them from
 * the AppInfo held by the StorageManager instance, and the context comes from AppUtils.
 */
package app.device.info;

import android.content.Context;

import app.ads.sdk.core.StorageManager;
import app.ads.sdk.core.config.AdSdkConfig;
import app.device.params.AppInfo;
import app.process.util.AppUtils;

/**
 * 设备与应用信息提供者
 * 通过 SDK 配置接口提供设备与应用信息
 */
public final class DeviceInfoProvider implements AdSdkConfig {

    /**
     * One instance is created with the provider and returned on every getGsonProvider call.
     */
    private final GsonProvider provider = new GsonHolder();

    /**
     * Nothing is cached, so each getter reads StorageManager's current AppInfo and sees updates at
     * once.
     */
    private AppInfo getDeviceInfo() {
        return StorageManager.Companion.getInstance().getAppInfo();
    }

    @Override
    public String getAppName() {
        return getDeviceInfo().getOption1();
    }

    @Override
    public String getAppKey() {
        return getDeviceInfo().getOption2();
    }

    @Override
    public String getChannel2() {
        return getDeviceInfo().getChannel();
    }

    @Override
    public String getAppId() {
        return getDeviceInfo().getAppId();
    }

    @Override
    public Context getContext() {
        return AppUtils.INSTANCE.getContext();
    }

    @Override
    public String getDeviceId() {
        return getDeviceInfo().getOption3();
    }

    @Override
    public String getOaid() {
        // This reads the same option3 field as getDeviceId, so the two getters return identical
        // values.
        return getDeviceInfo().getOption3();
    }

    @Override
    public String getPid() {
        return getDeviceInfo().getOption7();
    }

    @Override
    public String getUserAgent() {
        return getDeviceInfo().getOption9();
    }

    @Override
    public GsonProvider getGsonProvider() {
        return provider;
    }

    @Override
    public String getSdkVersion() {
        return getDeviceInfo().getOption8();
    }

    @Override
    public String getRegion() {
        // The value is delegated to AdConfigHelper, which receives this provider.
        return AdConfigHelper.getAppKey(this);
    }
}
