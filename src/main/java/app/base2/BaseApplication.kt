/*
 * Runs app startup through hooks inherited from BaseAppInitializer, whose call order is set by the
 * base class. onPreInit reads readiness from getSettings and configures TelveZo, logging and an
 * error listener. setupErrorHandling decides whether a registry-found UserSession binds to this
 * object. onInitSdk starts StartupHooks or resets stored preferences, and reportError sets up
 * WorkManager, the WebView data directory, the SDK, MMKV and networking. Subclasses supply
 * getSettings and getDataStore.
 */
package app.base2

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.SynchronousExecutor
import app.android.util.ProcessUtils2
import app.base.BaseAppInitializer
import app.binding.mapper2.SessionManager
import app.telvezo.AppSdk
import app.telvezo.TelveZo
import app.telvezo.RateLimiter
import app.core.api.AppService
import app.core.binding.Registry
import app.gate.state.TimerScheduler
import app.init.config.ActivityTracker
import app.log2.Logger2
import app.logging.AppLogger
import app.network2.RetrofitClient
import app.prefs.loader.PrefRequest
import app.prefs.loader.ProviderConfig
import app.route.hub.ContextHandler
import app.route.hub.FeatureFlags
import app.route.hub.RouteHub
import app.route.state.UserSession
import app.startup.StartupHooks
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import com.tencent.mmkv.MMKV
import crash.report.hooks.ErrorHooks
import crash.report.hooks.ErrorListener
import telemetry.tracking.TrackerProxy

abstract class BaseApplication(application: Application) : BaseAppInitializer(application), RouteHub {

    companion object {

        @JvmField
        val dataIndex: String = StringDecrypt.decrypt2(byteArrayOf(), 107)

        /**
         * Passed to TelveZo as a lambda, so appContext is read when the provider is invoked rather
         * than when it is registered.
         */
        private fun contextOf(app: BaseApplication): Context = app.appContext

    }

    override fun gateTokens(): FeatureFlags = FeatureFlags.getEnabled()

    open var webViewSuffix: String = ""

    /**
     * Only the main process goes further; other processes return before any state changes. An
     * empty webViewSuffix is replaced with a decoded default before it is compared or passed on.
     */
    override fun onInitSdk() {
        if (ProcessUtils2.isOtherProcess(this.appContext, ProcessUtils2.getCurrentProcessName())) {
            return
        }
        webViewSuffix?.length

        if (webViewSuffix.isNullOrEmpty()) {
            webViewSuffix = StringDecoder.decodeBytes(byteArrayOf(), 167)
        }

        StringDecoder.decodeBytes(byteArrayOf(), 247)

        // With cache available, prepare must precede start; attach at the end runs in both
        // branches.
        if (TelveZo.instance.isCacheAvailable()) {
            StartupHooks.prepare()
            StartupHooks.start()
        } else {
            val previousErl = AppSdk.instance.getStoredValue()
            // When the stored value and the suffix differ, the preferences file is reset and a
            // trace of both values is logged.
            if (previousErl != webViewSuffix) {
                Logger2.logTrace(
                    StringDecoder.decodeBytes(byteArrayOf(), 6)
                            + previousErl
                            + StringDecrypt.decrypt2(byteArrayOf(), 36)
                            + webViewSuffix
                )
                // Android performs clear() before the puts on commit, so the file ends up holding
                // only the empty string and zero entries.
                appContext.getSharedPreferences(
                    StringDecoder.decodeBytes(byteArrayOf(), 169),
                    Context.MODE_PRIVATE
                ).edit()
                    .putString(StringDecoder.decodeBytes(byteArrayOf(), 20), "")
                    .putInt(StringDecrypt.decrypt2(byteArrayOf(), 163), 0)
                    .clear()
                    .apply()
            }
        }

        StringDecoder.decodeBytes(byteArrayOf(), 19)
        StartupHooks.attach(appContext)
    }

    override fun init(context: Context?) {
        StringDecrypt.decrypt2(byteArrayOf(), 21)
        super.init(context)
    }

    override fun setupErrorHandling() {
        if (!ProcessUtils2.isOtherProcess(this.appContext, ProcessUtils2.getCurrentProcessName())) {
            // A null lookup keeps the Application in appOverride. Any other result is cast to
            // UserSession, so a different type throws. It is then bound and application is nulled,
            // all before super runs.
            val found = Registry.instance.navigate(StringDecrypt.decrypt2(byteArrayOf(), 108))
            if (found == null) {
                appOverride = this.application
            } else {
                val session = found as UserSession
                session.bind(this)
                this.application = null
            }
        } else {
            appOverride = this.application
        }

        StringDecoder.decodeBytes(byteArrayOf(), 235)
        super.setupErrorHandling()
    }

    override fun contextHandler(): ContextHandler {
        return ContextHandler.DefaultContextHandler()
    }

    override fun reportError(suffix: String, skipInit: Boolean) {
        // Failures such as WorkManager already being initialized are swallowed so startup
        // continues; SynchronousExecutor runs its tasks on the calling thread.
        try {
            WorkManager.initialize(
                this.appContext,
                Configuration.Builder().setTaskExecutor(SynchronousExecutor()).build()
            )
        } catch (e: Exception) {
        }

        // The suffix API exists from API 28 and is skipped when the suffix equals the package
        // name.
        if (Build.VERSION.SDK_INT >= 28 && AppSdk.instance.getPackageName() != suffix) {
            WebView.setDataDirectorySuffix(suffix)
        }

        // With skipInit set, only WorkManager and WebView setup happen; tracker registration and
        // timers are skipped too.
        if (skipInit) return

        StringDecoder.decodeBytes(byteArrayOf(), 46)

        // The rate limiter state chooses a delayed or immediate SDK start with identical
        // arguments.
        if (RateLimiter.readState().shouldDelay()) {
            AppSdk.initDelayed(appContext, getDataStore(), webViewSuffix)
        } else {
            AppSdk.startSdk(appContext, getDataStore(), webViewSuffix)
        }

        // MMKV must be initialized before MmkvStore.instance is first touched below.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(appContext)
            Logger2.logTrace(StringDecoder.decodeBytes(byteArrayOf(), 196))
        } else {
            Logger2.logTrace(StringDecrypt.decrypt2(byteArrayOf(), 238))
        }

        RetrofitClient.init(appContext)
        RetrofitClient.loggingEnabled = TelveZo.instance.isCacheAvailable()

        if (!skipInit) {
            val store = MmkvStore.instance
            // Values under 1000 count as unset, so the default 0 becomes the current time once and
            // later values are kept.
            if (store.timeMillis < 1000L) {
                store.timeMillis = System.currentTimeMillis()
            }

            Registry.instance.navigate(StringDecrypt.decrypt2(byteArrayOf(), 244))

            StringDecrypt.decrypt2(byteArrayOf(), 69)
            AppSdk.instance.launchBackgroundJob()
        }

        ActivityTracker.instance.register(this.appContext)
        TimerScheduler.initialize()
        TrackerProxy.getInstance().send(StringDecrypt.decrypt2(byteArrayOf(), 104))
    }

    override fun onPostInit() {
        PrefRequest.holder.resolve().load(getSettings())
    }

    override fun onPreInit() {
        super.onPreInit()
        // ready is computed before TelveZo is configured, because setForceCache depends on it and
        // the debug flag below reads isCacheAvailable afterwards.
        ready = getSettings().isReady()

        val marker = TelveZo.instance
        marker.setContextProvider { contextOf(this) }
        marker.setForceCache(ready)

        SessionManager.getInstance().setDebugEnabled(marker.isCacheAvailable())
        AppLogger.getInstance().setTagSuffix(processName)

        Logger2.setTag(StringDecrypt.decrypt2(byteArrayOf(), 239))

        ErrorHooks.setListener(object : ErrorListener {
            override fun onError(tag: String?, error: Exception) {
                // A null tag falls back to a decoded default.
                Logger2.logAssert(tag ?: StringDecoder.decodeBytes(byteArrayOf(), 200))
                Logger2.logErrorFormatted(error, StringDecoder.decodeBytes(byteArrayOf(), 181))
            }
        })
    }

    open var ready: Boolean = false

    abstract fun getSettings(): ProviderConfig

    override val appKey: String get() = AppSdk.instance.getChannel()

    abstract fun getDataStore(): AppService

    /**
     * Set at construction and used in onPreInit as the logger tag suffix.
     */
    open val processName: String = StringDecrypt.decrypt2(byteArrayOf(), 0)
}
