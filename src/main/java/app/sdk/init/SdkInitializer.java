/*
 * Brings up the SDK from a context plus an ad code id, a config, or both. initSdk resolves the
 * config: parameters loaded for the ad code id into SdkConfig2.request fill in or override
 * partner, secure key and app id, and the required fields are then checked. The resolved config
 * then goes, in order, through the luck check, is copied into SdkConfig2 static fields, starts
 * AppLog, and is handed to the module, video, bootstrap and live widget setup. A DID poll starts
 * last; its callback stores the device id and restores cached listeners.
 */
package app.sdk.init;

import android.content.Context;
import android.text.TextUtils;

import app.cache.util.DebugLog;
import app.cache.util.DeviceInfo2;
import app.cache.util.DidPoller;
import app.cache.util.ModuleInitializer;
import app.cache.util.OaidReporter;
import app.cache.util.Preconditions;
import app.event.RequestBuilder;
import app.live.proxy.LiveServiceProxy;
import app.live.proxy.LuckManager;
import app.live.proxy.SdkBootstrap;
import app.live.proxy.VideoSdkHolder;
import app.text.decrypt.StringDecrypt;
import ad.codeid.AdCodeIdProvider;

import com.strings.codec.StringDecoder;
import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.SolveVikConfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SDK 初始化入口
 */
public class SdkInitializer {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Config-only entry, so partner, secure key and app id must all come from the config itself.
     */
    public static void init(Context context, SolveVikConfig config) {
        initSdk(context, null, config);
    }

    /**
     * 配置化初始化，传入 adCodeId 和 config，
     * 按 adCodeId 加载到的参数会覆盖 config 中的对应值
     */
    public static void initSdk(Context context, String adCodeId, SolveVikConfig config) {

        // Guard on the shared flag; when it is set, nothing below runs, not even the context
        // holder setup.
        if (initialized.get()) {
            // 已经初始化好
            return;
        }

        // 上下文
        AppContextHolder.init(context);

        // debug
        if (config != null) {
            // Set early so debug logging is on while ad code id parameters load; saveConfig sets
            // it again from the final config.
            DebugLog.enabled = config.isDebug();
        }

        // 未传入 adCodeId 时必须提供 config
        if (TextUtils.isEmpty(adCodeId)) {

            // With no ad code id nothing is loaded into SdkConfig2.request, so the caller's config
            // is the only source of parameters.
            Preconditions.checkNotNull(config,
                    StringDecoder.decodeBytes(new byte[]{}, 74));

        } else {

            // 按 adCodeId 加载参数
            AdCodeIdProvider.getInstance().init(context, adCodeId);
            // 检查参数已加载
            Preconditions.checkNotNull(SdkConfig2.request, adCodeId +
                    StringDecoder.decodeBytes(new byte[]{}, 35));
            // 输出
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 241),
                    StringDecoder.decodeBytes(new byte[]{}, 188) + SdkConfig2.request.toString());
        }

        if (config == null) {
            // With no config given, one is built only from the loaded request: region becomes the
            // partner, fullName the secure key and postalCode the app id.
            config = new SolveVikConfig.Builder()
                    .partner(SdkConfig2.request.region)
                    .secureKey(SdkConfig2.request.fullName)
                    .appId(SdkConfig2.request.postalCode)
                    .build();
        }

        // 已加载的参数覆盖 config 中的值
        if (SdkConfig2.request != null) {
            // Only non-empty loaded values win: a config partner of "p1" stays when region is
            // empty, and becomes "r2" when region is "r2".
            if (!TextUtils.isEmpty(SdkConfig2.request.region)) {
                config.setPartner(SdkConfig2.request.region);
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.fullName)) {
                config.setSecureKey(SdkConfig2.request.fullName);
            }
            if (!TextUtils.isEmpty(SdkConfig2.request.postalCode)) {
                config.setAppId(SdkConfig2.request.postalCode);
            }
        }

        // 检测参数完整性
        Preconditions.checkNotNull(config, StringDecrypt.decrypt2(new byte[]{}, 170));
        // saveConfig and initAppLog read these three values below.
        Preconditions.checkNotNull(config.getPartner(), StringDecoder.decodeBytes(new byte[]{}, 123));
        Preconditions.checkNotNull(config.getSecureKey(), StringDecoder.decodeBytes(new byte[]{}, 64));
        Preconditions.checkNotNull(config.getAppId(), StringDecrypt.decrypt2(new byte[]{}, 25));

        // Luck settings are checked before anything is stored or started; initAppLog reads the
        // application context from AppContextHolder, so the holder is set before that call.
        initLuckConfig(config);
        AppContextHolder.init(context);
        saveConfig(config);
        initAppLog(context, config);

        // 核心初始化流程
        ModuleInitializer.getInstance().register();

        VideoSdkHolder.instance.initVideo();
        SdkBootstrap.initSdk(context, config);
        // The live widget provider gets the same live config that saveConfig stored in
        // SdkConfig2.liveConfig.
        LiveServiceProxy.widgetProvider.updateConfig(config.getLiveConfig(), context);

        // 轮询
        DidPoller.getInstance().startPolling(new DidPoller.Callback() {

            @Override
            public void onResult(boolean success) {
                // The DID is stored only when polling succeeded; the OAID observer and listener
                // cache restore run on either outcome.
                if (success) {
                    DeviceInfo2.setDid(AppLog.getDid());
                }
                OaidReporter.registerOaidObserver();
                AdListenerHolder.getInstance().restoreFromCache();
            }
        });
    }

    public static void saveConfig(SolveVikConfig config) {
        SdkConfig2.debug = config.isDebug();
        SdkConfig2.channel = config.getPartner();
        // One secure key fills five SdkConfig2 fields, so after this call they all hold the same
        // value.
        SdkConfig2.signKey = SdkConfig2.sdkSecret = SdkConfig2.appSecret = SdkConfig2.appKeyName = SdkConfig2.instance = config.getSecureKey();
        SdkConfig2.appId = config.getAppId();
        SdkConfig2.preloadDraw = config.isPreloadDraw();
        SdkConfig2.initListener = config.getInitListener();
        SdkConfig2.privacyController = config.getPrivacyController();
        SdkConfig2.imageCacheSize = config.getImageCacheSize();
        SdkConfig2.liveConfig = config.getLiveConfig();
        SdkConfig2.toastController = config.getToastController();
        SdkConfig2.oldPartner = config.getOldPartner();
        SdkConfig2.oldUuid = config.getOldUUID();
        SdkConfig2.contentUuid = config.getContentUUID();
        SdkConfig2.luckConfig = config.getLuckConfig();
        DebugLog.enabled = config.isDebug();
    }

    /**
     * 初始化 AppLog
     */
    public static void initAppLog(Context context, SolveVikConfig config) {

        // When the config says AppLog is not needed, only a log line is written and AppLog is not
        // started here.
        if (!config.isNeedInitAppLog()) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 148),
                    StringDecrypt.decrypt2(new byte[]{}, 81));
            return ;
        }

        // The request carries the config's app id; log mode 0, auto tracking and encryption are
        // set on it before AppLog.init.
        RequestBuilder item = new RequestBuilder(config.getAppId(),
                StringDecrypt.decrypt2(new byte[]{}, 139));
        item.setLogMode(0);
        item.setAutoTrack(true);
        item.setEncryptEnabled(true);
        AppLog.init(AppContextHolder.getAppContext(), item);
    }

    /**
     * 检查 Luck 配置
     */
    public static void initLuckConfig(SolveVikConfig config) {

        // Luck setup applies only when the live class is present and the luck class is absent;
        // either other case returns before any check.
        boolean enabled = LuckManager.isLiveClassPresent();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 83),
                StringDecrypt.decrypt2(new byte[]{}, 235) + enabled);
        if (!enabled) {
            return;
        }

        boolean blocked = LuckManager.isLuckClassPresent();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 222), StringDecoder.decodeBytes(new byte[]{}, 195) + blocked);
        if (blocked) {
            return;
        }

        // An explicit disable returns early, but a null luck config does not: it falls through to
        // the null check on owner below.
        if (config.getLuckConfig() != null && !config.getLuckConfig().mEnableLuck) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 92),
                    StringDecrypt.decrypt2(new byte[]{}, 191));
            return;
        }

        SolveVikConfig.LuckConfig owner = config.getLuckConfig();

        // Once luck is enabled, every luck field, from the application to the login callback, is
        // checked for null.
        Preconditions.checkNotNull(owner, StringDecrypt.decrypt2(new byte[]{}, 121));
        Preconditions.checkNotNull(owner.mApplication, StringDecrypt.decrypt2(new byte[]{}, 213));
        Preconditions.checkNotNull(owner.mLuckKey, StringDecrypt.decrypt2(new byte[]{}, 93));
        Preconditions.checkNotNull(owner.mLicenseStr, StringDecrypt.decrypt2(new byte[]{}, 149));
        Preconditions.checkNotNull(owner.mAdCodeIdBox, StringDecrypt.decrypt2(new byte[]{}, 135));
        Preconditions.checkNotNull(owner.mAdCodeIdMoney, StringDecoder.decodeBytes(new byte[]{}, 170));
        Preconditions.checkNotNull(owner.mAdCodeIdSignIn, StringDecrypt.decrypt2(new byte[]{}, 38));
        Preconditions.checkNotNull(owner.mLoginCallback, StringDecoder.decodeBytes(new byte[]{}, 61));
    }
}
