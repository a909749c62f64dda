/*
 * Answers AppService queries from the live Android Context. It gives the package name, label and
 * brand, the version from a PackageInfo that is read once, and the default locale and time zone,
 * which are read at each call. Key lookups go through resolveKey, which builds a
 * PrefStringCallable for each id. Most identity and user queries return fixed empty strings or 0.
 * The mode, the token and the login LiveData live only in memory.
 */
package com.shell

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.core.api.AppService
import app.prefs.loader.PrefStringCallable
import java.util.Locale
import java.util.TimeZone

/** The app's own information for the SDKs: its package, version, locale and device; no user is signed in. */
class AppInfo(private val context: Context) : AppService {
    /**
     * Starts at 0 and changes only through setMode. getEnvironment reports it as a decimal string,
     * so setMode(3) makes it return "3".
     */
    private var mode = 0
    private var token = ""
    private val loginLiveData = MutableLiveData(false)
    /**
     * Fetched on first use by getVersionCode or getAppVersion, with no extra flags, and then
     * reused. The default lazy is synchronized, so concurrent first calls fetch it only once.
     */
    private val packageInfo by lazy { context.packageManager.getPackageInfo(context.packageName, 0) }

    private fun meta(key: String): String = PrefStringCallable(context, key).call()

    override fun getAppKey(): String = resolveKey("")
    override fun getSecret(): String = ""
    override fun getChannel(): String = ""
    override fun getBuildType(): String = ""
    override fun getEnvironment(): String = mode.toString()
    override fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
    override fun getPackageName(): String = context.packageName
    /**
     * On newer Android releases, versionCode holds only the lower 32 bits of longVersionCode.
     */
    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int = packageInfo.versionCode
    override fun getAppVersion(): String = packageInfo.versionName ?: ""
    override fun getLanguage(): String = Locale.getDefault().language
    override fun getCountry(): String = Locale.getDefault().country
    override fun getTimezone(): String = TimeZone.getDefault().id
    override fun getDeviceId(): String = ""
    override fun getOaid(): String = ""
    override fun getBrand(): String = Build.BRAND
    override fun getAppId(): String = context.packageName
    override fun getSignature(): String = ""
    override fun getRegion(): String = getCountry()
    override fun resolveKey(keyId: String): String = meta(keyId)
    override fun setMode(mode: Int) { this.mode = mode }
    override fun getUserId(): String = ""
    override fun getLoginType(): Int = 0
    override fun getUserName(): String = ""
    override fun getPhone(): String = ""
    override fun getAddress(): String = ""
    override fun getAvatar(): String = ""
    override fun getToken(): String = token
    override fun updateToken(newToken: String) { token = newToken }
    override fun refreshUser() {}
    override fun openLogin(activity: Activity) {}
    /**
     * LiveData.setValue must run on the main thread, so logout must be called there.
     */
    override fun logout() { token = ""; loginLiveData.value = false }
    override fun init(context: Context) {}
    override fun openSettings(activity: Activity) {}
    override fun openPrivacy(activity: Activity) {}
    override fun getLoginLiveData(): MutableLiveData<Boolean> = loginLiveData
}
