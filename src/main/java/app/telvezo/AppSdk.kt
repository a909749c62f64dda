package app.telvezo

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.api.AppService
import app.core.api.SchedulerHolder
import app.log2.Logger2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * The app's in-house SDK core. The Application starts it with its [AppService] data store; it answers the app's
 * identity (app id, key, channel, version, device ids) from that store, keeps the launch record and says whether
 * the start has finished.
 */
class AppSdk private constructor() {

    class Platform(val id: Id, val appId: String) {
        class Id(val value: Int)
    }

    /** Messages of the app's schedulers, handed to the tracker and the log. */
    class RequestManager {
        fun reportEvent(message: String) {
            EventTracker.sendRaw(message)
        }

        fun logEvent(message: String) {
            Logger2.logTrace(message)
        }
    }

    /** The data store's identity fields under the names that the start-up and device code read. */
    class ConfigHolder {
        private fun store(): AppService? = INSTANCE.service

        val value: String get() = store()?.appKey ?: ""
        val secondaryValue: String get() = store()?.secret ?: ""

        fun getChannel(): String = store()?.channel ?: ""
        fun getAppKey(): String = store()?.appKey ?: ""
        fun getSignature(): String = store()?.signature ?: ""
        fun getAppVersion(): String = store()?.appVersion ?: ""
        fun getDeviceToken(): String = store()?.token ?: ""
        fun getServerHost(): String = store()?.environment ?: ""
        fun getUserTag(): String = store()?.userId ?: ""
        fun getBrand(): String = store()?.brand ?: Build.BRAND
    }

    @Volatile
    private var service: AppService? = null
    private var context: Context? = null
    private var suffix: String = ""
    private val readyData = MutableLiveData(false)
    private val pending = ArrayList<Runnable>()

    /** True once [startSdk] has run. */
    val initLiveData = MutableLiveData(false)

    val isInitLive: Boolean get() = initLiveData.value == true

    // A restricted mode that the data store may switch on; the app hides some pages while it holds.
    fun isReady(): Boolean = readyData.value == true

    @get:JvmName("readyFlag")
    val isReady: Boolean get() = isReady()

    private fun prefs(): SharedPreferences? =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @get:JvmName("packageNameValue")
    val packageName: String get() = getPackageName()

    fun getPackageName(): String = context?.packageName ?: service?.packageName ?: ""

    fun getChannel(): String = service?.channel ?: ""
    fun getAppKey(): String = service?.appKey ?: ""
    fun getAppId(): String = service?.appId ?: ""
    fun getVersion(): String = service?.appVersion ?: ""
    fun getVersionCode(): Int = service?.versionCode ?: 0
    fun getDeviceId(): String = service?.deviceId ?: ""
    fun getOaid(): String = service?.oaid ?: ""
    fun getOsName(): String = OS_NAME
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getModel(): String = Build.MODEL ?: ""
    fun getDeviceModel(): String = Build.MODEL ?: ""
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""
    fun getLocale(): Locale = Locale.getDefault()
    fun getConfigHolder(): ConfigHolder = configHolder

    // The key that the weather and endpoint tables are built with.
    fun getConfigValue(): String = service?.resolveKey(getAppKey()) ?: ""

    @get:JvmName("configValueText")
    val configValue: String get() = getConfigValue()
    val productName: String get() = Build.PRODUCT ?: ""
    val deviceName: String get() = Build.DEVICE ?: ""
    val timeZone: String get() = TimeZone.getDefault().id
    val region: String get() = service?.region ?: Locale.getDefault().country
    val platform: Platform get() = Platform(Platform.Id(Build.VERSION.SDK_INT), getAppId())

    @get:SuppressLint("HardwareIds")
    val androidId: String
        get() = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) } ?: ""

    /** The WebView data suffix of the previous start. */
    fun getStoredValue(): String = prefs()?.getString(KEY_SUFFIX, "") ?: ""

    /** The first launch time. */
    fun getIoScheduler(): Single<Long> = Single.fromCallable { firstLaunchTime() }.subscribeOn(Schedulers.io())

    private fun firstLaunchTime(): Long = prefs()?.getLong(KEY_FIRST_LAUNCH, 0L) ?: 0L

    /** Records this launch (count, first and last time) off the main thread. */
    fun launchBackgroundJob() {
        val prefs = prefs() ?: return
        worker.execute {
            val now = System.currentTimeMillis()
            val edit = prefs.edit()
                .putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1)
                .putLong(KEY_LAST_LAUNCH, now)
            if (prefs.getLong(KEY_FIRST_LAUNCH, 0L) == 0L) edit.putLong(KEY_FIRST_LAUNCH, now)
            edit.apply()
            Logger2.logTrace(TAG + prefs.getInt(KEY_LAUNCH_COUNT, 0))
        }
    }

    private fun start(context: Context, store: AppService, suffix: String) {
        this.context = context.applicationContext ?: context
        this.service = store
        this.suffix = suffix
        SchedulerHolder.trySetExecutor(store)
        store.init(this.context)
        prefs()?.let { prefs ->
            prefs.edit().putString(KEY_SUFFIX, suffix).apply()
            if (prefs.getLong(KEY_FIRST_LAUNCH, 0L) == 0L) {
                prefs.edit().putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply()
            }
        }
        initLiveData.postValue(true)
        val actions = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        actions.forEach { it.run() }
    }

    companion object {
        private const val PREFS = "app_sdk"
        private const val KEY_SUFFIX = "webview_suffix"
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_LAST_LAUNCH = "last_launch"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val OS_NAME = "Android"
        private const val TAG = "launch "

        // How long the start waits when several starts came close together.
        const val START_DELAY_MILLIS = 3000L

        private val worker = Executors.newSingleThreadExecutor()

        @JvmField
        val INSTANCE = AppSdk()

        @JvmField
        val instance = INSTANCE

        @JvmStatic
        fun getInstance(): AppSdk = INSTANCE

        @JvmField
        val requestManager = RequestManager()

        @JvmField
        val configHolder = ConfigHolder()

        fun getConfigHolder(): ConfigHolder = configHolder

        @JvmStatic
        fun startSdk(context: Context, store: AppService, suffix: String) {
            INSTANCE.start(context, store, suffix)
        }

        /** Starts the SDK after a pause: several starts came close together (see [RateLimiter]). */
        @JvmStatic
        fun initDelayed(context: Context, store: AppService, suffix: String) {
            INSTANCE.context = context.applicationContext ?: context
            Handler(Looper.getMainLooper()).postDelayed({ INSTANCE.start(context, store, suffix) }, START_DELAY_MILLIS)
        }

        /** Runs [action] once the SDK has started (now, when it has). */
        fun runWhenStarted(action: Runnable) {
            if (INSTANCE.isInitLive) action.run() else synchronized(INSTANCE.pending) { INSTANCE.pending.add(action) }
        }

        /** Runs the actions that wait for the start, when the start has happened. */
        fun runPendingAction() {
            if (INSTANCE.service == null) return
            val actions = synchronized(INSTANCE.pending) { ArrayList(INSTANCE.pending).also { INSTANCE.pending.clear() } }
            actions.forEach { it.run() }
        }

        fun isReady(): Boolean = INSTANCE.isReady()

        fun getReadyLiveData(): LiveData<Boolean> = INSTANCE.readyData

        /** The first launch time. */
        fun observeLaunchCount(): Single<Long> = INSTANCE.getIoScheduler()

        fun getAppId(): String = INSTANCE.getAppId()
        fun getAppVersion(): String = INSTANCE.getVersion()
        fun getAndroidId(): String = INSTANCE.androidId
        fun getAccountId(): String = INSTANCE.service?.userId ?: ""

        @get:JvmName("accountIdValue")
        val accountId: String get() = getAccountId()

        fun getChannel(): String = INSTANCE.getChannel()

        @get:JvmName("channelValue")
        val channel: String get() = INSTANCE.getChannel()

        fun getVersionCode(): Int = INSTANCE.getVersionCode()

        @get:JvmName("versionCodeValue")
        val versionCode: Int get() = INSTANCE.getVersionCode()

        val appName: String
            get() = INSTANCE.service?.appName?.takeIf { it.isNotEmpty() }
                ?: INSTANCE.context?.let { it.applicationInfo.loadLabel(it.packageManager).toString() } ?: ""
        val appKey: String get() = INSTANCE.getAppKey()
        val productName: String get() = INSTANCE.productName
        val oaid: String get() = INSTANCE.getOaid()
        val deviceId: String get() = INSTANCE.getDeviceId()
    }
}
