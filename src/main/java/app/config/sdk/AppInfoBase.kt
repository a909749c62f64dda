/*
 * Supplies default values for the AppService contract. Most identity, host and credential
 * properties are read from StringConstants, and the package name comes from AppHolder. The version
 * code, device-specific values and consent state are left to subclasses. Lifecycle callbacks and
 * setUserId do nothing here, so a subclass must override them to react. Each getter defined here
 * re-reads its source on every access, so no value is cached.
 */
package app.config.sdk

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.AppHolder
import app.config.strings2.StringConstants
import app.core.api.AppService
import app.text.decrypt.StringDecrypt

/**
 * Base implementation for application information provider
 */
abstract class AppInfoBase : AppService {

    override val priority: Int get() = 0

    /**
     * init has no default, so each concrete subclass must supply its own setup.
     */
    abstract override fun init(context: Context)
    override fun onForeground() { }
    override fun onBackground() { }
    override fun onMemoryPressure(level: Int) { }
    override fun onActivityStarted(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivityPaused(activity: Activity) { }

    override val appId: String
        get() = StringConstants.appId

    override val appName: String
        get() = StringConstants.appName

    override val appVersion: String
        get() = StringConstants.appVersionName

    abstract override val versionCode: Int

    override val packageName: String
        get() = AppHolder.application.packageName

    override val appKey: String
        get() = ""

    override val appSecret: String
        get() = StringConstants.appSecret

    override fun setUserId(userId: String) { }

    abstract override val uniqueId: String

    override val appSign: String
        get() = StringConstants.sign

    abstract override val deviceId: String

    override val channel: String
        get() = StringConstants.channelName

    override val apiHost: String
        get() = StringConstants.baseUrl

    override fun resolveUrl(path: String): String {
        val base = apiHost
        // Returns apiHost unchanged when it already starts with the first decoded string;
        // otherwise it prepends a second decoded string to apiHost.
        return if (base.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 216))) base else "${StringDecrypt.decrypt2(byteArrayOf(), 132)}$base"
    }

    /**
     * A null token from StringConstants becomes an empty string, so callers never receive null.
     */
    override val authToken: String
        get() = StringConstants.authToken ?: ""

    override val token: String
        get() = StringConstants.token

    abstract override val region: String

    override val locale: String
        get() = StringConstants.language

    abstract override val consentLiveData: MutableLiveData<Boolean>

    /**
     * Uses the same null-to-empty fallback as authToken.
     */
    override val deviceToken: String
        get() = StringConstants.deviceToken ?: ""

    abstract override val manufacturer: String

    abstract override val oaid: String

    override val policyUrl: String
        get() = StringConstants.policyUrl

    abstract override val brand: String

    abstract override val userTag: String

    abstract override val trackingId: String
}
