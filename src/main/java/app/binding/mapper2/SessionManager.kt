/*
 * Holds the process-wide session as a lazily created singleton with LiveData login state, the
 * current DeviceInfoApi and a debug flag mirrored into AppLogger. login returns early once logged
 * in; otherwise it ensures a lease, sets up auto-size, starts the cloud session from userInfo,
 * initialises tracking and only then marks the session logged in. The account name is copied once
 * at login, but the AppInfo handed to beginSession reads userInfo on every call, so a later
 * updateUserInfo changes what it reports.
 */
package app.binding.mapper2

import androidx.lifecycle.MutableLiveData
import app.core.bootstrap.DebugSettingsHolder
import app.binding.mapper2.cache.DefaultDeviceInfoApi
import app.timesync.LeaseManager
import app.file.crypto.AppContext
import app.file.crypto.SessionStore
import app.download.model.DeviceInfoApi
import app.logging.AppLogger
import telemetry.tracking.TrackerProxy
import app.session.SessionState
import app.device.params.AppInfo
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class SessionManager private constructor() {
    /**
     * Set true only by login after every setup step, so observers never see true before the
     * session has begun.
     */
    val loggedInState = MutableLiveData(false)
    val onlineState = MutableLiveData(false)

    /**
     * JvmName renames keep the property accessors from clashing on the JVM with the explicit
     * getUserInfo, isDebugEnabled and setDebugEnabled functions below.
     */
    @get:JvmName("userInfoValue")
    var userInfo: DeviceInfoApi = DefaultDeviceInfoApi()
    @get:JvmName("debugEnabledValue")
    @set:JvmName("debugEnabledValue")
    var isDebugEnabled: Boolean = false
        set(value) {
            // Keeps AppLogger in step on every assignment, including through setDebugEnabled.
            field = value
            AppLogger.getInstance().setEnabled(value)
        }

    fun getUserInfo(): DeviceInfoApi = userInfo

    fun isDebugEnabled(): Boolean = isDebugEnabled

    fun setDebugEnabled(enabled: Boolean) {
        isDebugEnabled = enabled
    }
    var isPaused: Boolean = false


    /**
     * A null LiveData value counts as logged out.
     */
    fun isLoggedIn(): Boolean = loggedInState.value ?: false

    fun login() {
        if (isLoggedIn()) return
        SessionStore.d(StringDecrypt.decrypt2(byteArrayOf(), 127), StringDecrypt.decrypt2(byteArrayOf(), 66))
        LeaseManager.getInstance().ensureLease()
        // 配置初始化
        AutoSizeInitializer.init()
        initCloudService()
        TrackerProxy.getInstance().init(AppContext.getApplication())
        // If an earlier step throws, this stays false and the next login repeats the whole
        // sequence.
        loggedInState.value = true
        SessionStore.d(StringDecoder.decodeBytes(byteArrayOf(), 125), StringDecoder.decodeBytes(byteArrayOf(), 245))
    }

    private fun initCloudService() {
        SessionStore.d(StringDecrypt.decrypt2(byteArrayOf(), 39), StringDecrypt.decrypt2(byteArrayOf(), 118))
        // Copied once here; unlike the AppInfo getters below, this name is not refreshed by
        // updateUserInfo.
        SessionState.getInstance().setAccountName(userInfo.getAccountName())
        // The debug flag drives both the session's enabled state and the notify setting.
        SessionState.getInstance().enabled = isDebugEnabled
        DebugSettingsHolder.getInstance().setNotifyEnabled(isDebugEnabled)
        SessionState.getInstance().beginSession(object : AppInfo {
            override fun getAppId(): String = userInfo.getOption7()
            override fun getVersion(): String = userInfo.getVersion()
            override fun getChannel(): String = userInfo.getChannel()
            // Options 1, 4, 5, 8 and 9 are not taken from userInfo.
            override fun getOption1(): String = ""
            override fun getOption2(): String = userInfo.getOption2()
            override fun getOption3(): String = userInfo.getOption3()
            override fun getOption4(): String = ""
            override fun getOption5(): String = ""
            override fun getOption6(): String = userInfo.getOption6()
            override fun getOption7(): String = userInfo.getOption7()
            override fun getOption8(): String = ""
            override fun getOption9(): String = ""
            override fun getOption10(): String = userInfo.getOption10()
            override fun getOaid(): String = userInfo.getOaid()
            override fun getAppKey(): String = userInfo.getAppKey()
            override fun getOption11(): String = userInfo.getOption11()
        })
    }

    fun setNotifyEnabled(enabled: Boolean) {
        SessionState.getInstance().setNotifyEnabled(enabled)
    }
    fun updateUserInfo(info: DeviceInfoApi) {
        // Re-pushes the current debug flag before swapping info; it neither re-sends the account
        // name nor restarts the session.
        SessionState.getInstance().enabled = isDebugEnabled
        DebugSettingsHolder.getInstance().setNotifyEnabled(isDebugEnabled)
        userInfo = info
    }

    companion object {
        @JvmField
        val label: String = StringDecoder.decodeBytes(byteArrayOf(), 169)
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first callers share one
         * instance.
         */
        private val lazyInstance: Lazy<SessionManager> = lazy { SessionManager() }

        private fun getSharedInstance(): SessionManager = lazyInstance.value

        @JvmStatic
        fun getInstance(): SessionManager = getSharedInstance()

        /**
         * instance, getInstance and companion.userInfo all return the same shared object.
         */
        @get:JvmName("instanceValue")
        val instance: SessionManager get() = getSharedInstance()

        /** The companion as its callers reach it (`SessionManager.companion.userInfo`): [userInfo] is the session. */
        val companion: Companion get() = this

        /**
         * Returns the SessionManager itself, not a DeviceInfoApi.
         */
        val userInfo: SessionManager get() = getSharedInstance()
    }
}
