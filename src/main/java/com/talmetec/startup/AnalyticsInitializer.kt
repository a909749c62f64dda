/*
 * Connects the app's tracking services to the startup lifecycle, and only does so after privacy
 * consent. On main-process init it registers a tracker and an event sender, then hands the
 * application to AppManager. On consent it starts two separate waits. One configures AppManager
 * and starts tracking once the SDK session is configured. The other initializes Umeng once the
 * session reports it is online. An AtomicBoolean limits the interceptor and application setup to
 * one run.
 */
package com.talmetec.startup

import android.app.Application
import android.content.Context
import app.ads.log.AppManager
import app.ads.log.LabeledFlag
import app.ads.log.NamedValue
import app.ads.log.TimeoutConfig
import app.ads.log.TrackEvent
import app.ads.log.TripleValue
import app.analytics.core.AnalyticsRegistry
import app.binding.mapper2.AdHost
import app.binding.mapper2.SessionManager
import app.cache.lazy.LazyValue
import app.coroutine.collectWhen
import app.coroutine.observeUntil
import app.file.crypto.AppContext
import app.logging.AppLogger
import app.sdk.tracking.SdkState
import app.text.decrypt.StringDecrypt
import app.tracking.EventTracker
import com.b.x.StringDecoder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.atomic.AtomicBoolean
import telemetry.tracking.TrackerProxy

/**
 * Analytics Module Initializer - Responsible for initializing tracking services
 * 分析模块初始化器 - 负责初始化跟踪服务
 */
class AnalyticsInitializer : AdHost {
    override fun onBaseContextAttached(application: Application) {
        // 不在 Base Context 中初始化
    }

    override val priority: Int
        get() = LazyValue.lock.level()

    /**
     * Without consent this returns at once, so no tracker or sender is registered and AppManager
     * receives no context.
     */
    override fun onMainProcessInit(application: Application, context: Context, privacyAgreed: Boolean) {
        if (!privacyAgreed) return

        TrackerProxy.instance.addTracker(EventTracker.TrackingLogger())
        AnalyticsRegistry.instance.addSender(EventTracker.EventSender())

        // Runs after the tracker and sender are added, so AppManager gets its context with both
        // already in place.
        AppManager.instance.attachContext(application)
    }

    override fun onAppCreate(application: Application) {
        // 不在 App Create 中初始化
    }

    override fun onPrivacyAgreed(application: Application, privacyAgreed: Boolean) {
        // A refusal starts neither wait, so neither AppManager tracking nor Umeng is initialized
        // from this path.
        if (!privacyAgreed) return

        // 监听 SDK 配置完成
        scheduleConsentCheck()
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    /**
     * Starts two independent waits, one on sessionFlow and one on onlineState, and does not order
     * them against each other.
     */
    private fun scheduleConsentCheck() {
        // The lambda returns true only for a non-null version while SdkState reports configured,
        // and only then calls registerDevice; any other emission returns false.
        collectWhen(SdkState.sessionFlow) { version ->
            if (version != null && SdkState.isConfigured()) {
                registerDevice()
                true
            } else false
        }

        // Listen for online status changes to initialize Umeng
        observeUntil(
            flow = SessionManager.instance.onlineState,
            predicate = UmengInitCallback
        )
    }

    /**
     * Starts false, the first compareAndSet in registerDevice sets it to true, and nothing shown
     * resets it.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Every call reruns the full AppManager configure chain; only the block guarded by initialized
     * is limited to the first call.
     */
    private fun registerDevice() {
        AppLogger.instance.withTag(StringDecoder.decodeBytes(byteArrayOf(), 58))
            .i(StringDecoder.decodeBytes(byteArrayOf(), 111), StringDecoder.decodeBytes(byteArrayOf(), 189) + SdkState.appId + StringDecrypt.decrypt2(byteArrayOf(), 161) + SdkState.sessionToken + StringDecrypt.decrypt2(byteArrayOf(), 114) + SdkState.sessionId)

        // Initialize AppManager with SDK configuration
        val appManager = AppManager.instance
        // One userInfo snapshot supplies the device token, secret, channel, user id and OAID used
        // below.
        val uploadId = SessionManager.instance.userInfo
        appManager
            .withUserInfo(LabeledFlag(StringDecrypt.decrypt2(byteArrayOf(), 226) + uploadId.deviceToken(), true))
            .updateSessionState(TimeoutConfig(3000L, 15))
        // A null userId is passed as an empty string inside the TripleValue.
        appManager
            .configure(TripleValue(uploadId.appSecret(), uploadId.channel(), uploadId.userId() ?: ""), TrackEvent(SdkState.appId, SdkState.sessionToken, uploadId.getOaid(),"",SdkState.sessionId))
            .withSettings(NamedValue(SdkState.deviceId, ""))
            .startTracking()

        // Initialize analytics tracking SDKs once
        if (initialized.compareAndSet(false, true)) {
            // Under compareAndSet, only one caller across threads installs the interceptor and
            // sets the application.
            AppManager.instance.isAllowed(EventTracker.TrackingInterceptor())
            AppManager.instance.setApplication(AppContext.application)

            AppLogger.instance.withTag(StringDecrypt.decrypt2(byteArrayOf(), 71)).i(StringDecoder.decodeBytes(byteArrayOf(), 66), StringDecoder.decodeBytes(byteArrayOf(), 226))
        }
    }



    /**
     * Umeng SDK initialization callback handler
     * Initialize Umeng SDK when online status becomes true
     * 友盟SDK初始化回调处理器
     * 当在线状态变为true时初始化友盟SDK
     */
    private object UmengInitCallback : (Boolean) -> Boolean {
        override fun invoke(isOnline: Boolean): Boolean {
            // Returns false while offline, so nothing is initialized; it returns true only after
            // Umeng setup has run.
            return if (isOnline) {
                UMConfigure.setLogEnabled(SessionManager.instance.isDebugEnabled())
                val sdkUserInfo = SessionManager.instance.userInfo

                // preInit is called before init, with the same appKey and channel.
                UMConfigure.preInit(AppContext.application, sdkUserInfo.appKey(), sdkUserInfo.channel())
                UMConfigure.init(AppContext.application, sdkUserInfo.appKey(), sdkUserInfo.channel(), UMConfigure.DEVICE_TYPE_PHONE, "")
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

                AppLogger.instance.withTag(StringDecrypt.decrypt2(byteArrayOf(), 65)).i(StringDecrypt.decrypt2(byteArrayOf(), 66), StringDecoder.decodeBytes(byteArrayOf(), 50))
                true
            } else false
        }
    }
}
