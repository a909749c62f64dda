/*
 * Adapts core SDK services to the IEnvironment interface that offline components query. Each
 * getter forwards to a core utility such as ServiceProvider, DeviceInfoUtils, SystemUtil or
 * LocationUtils, or returns a value from the runtime string decoders. Audio conflict listeners and
 * focus requests are all routed through AudioFocusManager.getInstance(context). The class keeps no
 * state of its own, so every answer comes fresh from those helpers.
 */
package com.kwad.components.core.offline.env;

import android.content.Context;

import com.strings.runtime.StringDecoder;
import com.kwad.components.core.DevelopMode;
import com.kwad.components.offline.api.core.api.IEnvironment;
import com.kwad.components.offline.api.core.api.OfflineOnAudioConflictListener;
import com.kwad.sdk.BizInfo;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.network.ConnectionConfigurator;
import com.kwad.sdk.display.util.ScreenUtil;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.CarrierUtils;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.LocationUtils;
import com.kwad.sdk.utils.SystemUtil;

import app.text.decrypt.StringDecrypt;

public final class OfflineEnvironment implements IEnvironment {
    @Override
    public final void addOnAudioConflictListener(Context context, OfflineOnAudioConflictListener listener) {
        // A null context or listener makes this a silent no-op, so bad input never reaches
        // AudioFocusManager and raises no error.
        if (context == null || listener == null) {
            return;
        }
        com.kwad.components.core.audio.AudioFocusManager.getInstance(context).addOnAudioConflictListener(listener);
    }

    @Override
    public final boolean isDebug() {
        // Fixed to false and independent of DevelopMode.enabled, which isDevelopEnable reports
        // separately.
        return false;
    }

    @Override
    public final String getAppId() {
        return ServiceProvider.getAppId();
    }

    @Override
    public final String getAppVersion() {
        // The version is produced at runtime by StringDecoder, not read from package info.
        return StringDecoder.decodeBytes(new byte[]{}, 134);
    }

    @Override
    public final String getBiz() {
        return BizInfo.biz;
    }

    @Override
    public final Context getContext() {
        return ServiceProvider.getContext();
    }

    @Override
    public final String getDeviceId() {
        return DeviceInfoUtils.getDeviceId();
    }

    @Override
    public final String getKpf() {
        return StringDecoder.decodeBytes(new byte[]{}, 216);
    }

    @Override
    public final String getKpn() {
        return StringDecoder.decodeBytes(new byte[]{}, 210);
    }

    @Override
    public final double getLatitude(Context context) {
        com.kwad.sdk.utils.location.LocationInfo locationInfo = LocationUtils.getLocationInfo(context);
        // A null LocationInfo and a LocationInfo whose location field is null both give 0.0. For
        // example, a result with no Location yields latitude 0.0, which callers cannot tell apart
        // from a real coordinate of 0.0.
        return (locationInfo == null || locationInfo.location == null) ? 0.0 : locationInfo.location.getLatitude();
    }

    @Override
    public final double getLongitude(Context context) {
        com.kwad.sdk.utils.location.LocationInfo locationInfo = LocationUtils.getLocationInfo(context);
        // Same null handling as getLatitude, reading the longitude instead.
        return (locationInfo == null || locationInfo.location == null) ? 0.0 : locationInfo.location.getLongitude();
    }

    @Override
    public final String getOperator(Context context) {
        // Whatever getOperatorType returns is turned into text with String.valueOf, so callers get
        // its string form.
        return String.valueOf(CarrierUtils.getOperatorType(context));
    }

    @Override
    public final String getOsVersion() {
        return DeviceInfoUtils.getOsVersion();
    }

    @Override
    public final String getProcessName(Context context) {
        return SystemUtil.getProcessName(context);
    }

    @Override
    public final String getSdkVersion() {
        // This string comes from StringDecrypt, while the other decoded values here come from
        // StringDecoder.
        return StringDecrypt.decrypt(new byte[]{}, 16);
    }

    @Override
    public final int getStatusBarHeight(Context context) {
        return ScreenUtil.getStatusBarHeight(context);
    }

    @Override
    public final String getUserAgent() {
        return ConnectionConfigurator.getUserAgent();
    }

    @Override
    public final boolean isArm64(Context context) {
        return AbiUtil.isArm64(context);
    }

    @Override
    public final boolean isDevelopEnable() {
        return DevelopMode.enabled;
    }

    @Override
    public final boolean isInMainProcess(Context context) {
        return SystemUtil.isInMainProcess(context);
    }

    @Override
    public final boolean isTKCrashCollectEnable() {
        // The answer follows the adLoopEnabled switch in SdkConfigs, so changing that config
        // changes whether TK crash collection is reported as enabled.
        return SdkConfigs.adLoopEnabled.getValue();
    }

    @Override
    public final String localIpAddress() {
        if (DevelopMode.enabled) {
            ComponentsManager.get(DevelopMangerComponents.class);
        }
        return StringDecoder.decodeBytes(new byte[]{}, 50);
    }

    @Override
    public final void removeOnAudioConflictListener(Context context, OfflineOnAudioConflictListener listener) {
        // Uses the same no-op guard as addOnAudioConflictListener.
        if (context == null || listener == null) {
            return;
        }
        com.kwad.components.core.audio.AudioFocusManager.getInstance(context).removeOnAudioConflictListener(listener);
    }

    @Override
    public final boolean requestAudioFocus(Context context, boolean getAudioFocusDelay) {
        // The getAudioFocusDelay flag is passed to AudioFocusManager as is, and its boolean result
        // is returned unchanged.
        return com.kwad.components.core.audio.AudioFocusManager.getInstance(context).requestAudioFocus(getAudioFocusDelay);
    }

}
