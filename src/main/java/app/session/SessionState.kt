/*
 * Singleton holding the app's session state: login status, an enabled switch that doubles as the
 * debug flag, an auth stage, the account name, device and token fields, and a session duration
 * also kept in CacheStore. The login and enabled values live in MutableState holders, exposed as
 * flows. Login is also exposed as a LiveData that is created lazily and fed by a coroutine on the
 * scope supplied through the LazyValue base. beginSession marks the user logged in once, starts
 * the TimeTracker timer and restores a saved duration. isSessionActive compares the time since the
 * last clock sync with that duration.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.init.ServiceRegistry
import app.init.config.LazyValue
import app.bundle.store.Consumer2
import app.ads.sdk.core.time.util.SyncedClock
import app.ads.sdk.core.time.util.TimeTracker
import app.flow.adapters.MutableState
import app.common.log.logTo
import app.common.log.logWith
import app.core.storage.CacheStore
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Holds the session state: login state, enabled flag, session duration
 * and the account details of the current user.
 */
class SessionState private constructor() : LazyValue<ScopeProvider>(), ScopeProvider {

    companion object {
        /**
         * lazy() is synchronized by default, so concurrent callers share one instance; every
         * accessor below returns it.
         */
        private val instanceLazy = lazy { SessionState() }
        @JvmField
        val logTag = StringDecrypt.decrypt2(byteArrayOf(), 22)

        fun getInstance(): SessionState {
            return instanceLazy.value
        }

        @get:JvmName("instanceValue")
        val instance: SessionState get() = getInstance()

        fun instance(): SessionState = getInstance()

        fun get(): SessionState = getInstance()
    }

    //1 = enabled, 0 = disabled; only values in 0..2 are accepted
    var authStage: Int = 1
        set(value) {
            // Values outside 0..2 are silently ignored; assigning 5 keeps the previous stage.
            if (value >= 0 && value <= 2) {
                field = value
            }
        }

    var active: Boolean = false

    var counter: Int = 0

    private var debugFlow: Consumer2<Boolean>? = null

    // --- State Flows ---

    var provider: app.device.params.AppInfo = AppInfo()
    private val enabledState = MutableState<Boolean>()

    /**
     * Every assignment, even of an unchanged value, goes first to the debug consumer and then to
     * enabledState observers.
     */
    var enabled: Boolean = true
        set(value) {
            field = value
            debugFlow?.accept(value)
            enabledState.update(value)
        }

    // --- Login State ---

    private val loggedInLazy = lazy {
        // Made only on the first getLoggedInLiveData call; it reads false until the collector
        // delivers a value.
        val flow = MutableLiveData(false)
        getScope().launch {
            // Any exception ending the collection is swallowed, and the LiveData just stops
            // updating.
            runCatching {
                loggedInState.observe().flow().collect { flow.value = it }
            }
        }
        flow
    }
    val loggedInState = MutableState<Boolean>()

    var retryCount: Int = 1

    var retryLimit: Int = 1

    var pollDelayMillis = 1000L

    private var accountName: String = ""

    var deviceName: String = ""
    var sessionToken: String = ""
    var email: String = StringDecrypt.decrypt2(byteArrayOf(), 204)

    fun setAuthStageFlag(stage: Boolean) {
        if (stage) authStage = 1 else authStage = 0
    }

    fun observeLoggedIn(): Flow<Boolean> = loggedInState.observe().toFlow()

    fun getLoggedInLiveData(): LiveData<Boolean> = loggedInLazy.value

    override fun createValue(): ScopeProvider = MainScopeProvider()
    override fun setAlive(alive: Boolean) = getValue().setAlive(alive)
    /**
     * setAlive and getScope both delegate to getValue() from the LazyValue base; createValue makes
     * that value a MainScopeProvider.
     */
    override fun getScope() = getValue().getScope()
    /**
     * Starts at the Unit placeholder so observeTrigger can tell "never triggered" from a real
     * value. Because StateFlow drops equal values, calls to triggerRefresh after the first emit
     * nothing new.
     */
    private val triggerFlow = MutableStateFlow<Any>(Unit)

    /**
     * false when no result is held yet or the last result was a failure.
     */
    fun isLoggedIn(): Boolean = loggedInState.lastResult()?.getOrNull() ?: false

    fun triggerRefresh() {
        triggerFlow.value = true
    }

    // Emits the first value set after the initial Unit placeholder
    fun observeTrigger(): Flow<Boolean> = triggerFlow.filter { it !is Unit }.take(1).map { it as Boolean }

    fun setAccountName(name: String) {
        // The name is also written to AdInterruptManager's userTag before it is stored here.
        AdInterruptManager.getInstance().userTag = name
        accountName = name
    }
    fun getAccountName(): String = if (accountName.isEmpty()) "" else accountName
    fun getDisplayName(): String = getAccountName()

    fun updateAccountName(name: String) {
        setAccountName(name)
    }

    fun beginSession(info: app.device.params.AppInfo) {
        // A second call while logged in does nothing, so the provider and the timer are set only
        // once per login.
        if (isLoggedIn()) return
        Logger2.SharedValue.logTo(StringDecoder.decodeBytes(byteArrayOf(), 114), StringDecoder.decodeBytes(byteArrayOf(), 41))

        provider = info
        TimeTracker.getInstance().initTimer()
        // Observers see the login before the stored duration is restored.
        loggedInState.update(true)
        setAlive(false)
        // Restores only when no duration is set in memory; a saved value of 0 or less is ignored.
        // A saved 30 sets sessionDurationMinutes to 30, and the setter logs it.
        if (sessionDurationMinutes == 0L) {
             try {
                 val savedMins = CacheStore.sharedInstance.getLong(StringDecoder.decodeBytes(byteArrayOf(), 30), 0L)
                 if (savedMins > 0) sessionDurationMinutes = savedMins
             } catch (e: Exception) {
                 Logger2.SharedValue.warn(StringDecoder.decodeBytes(byteArrayOf(), 160), StringDecrypt.decrypt2(byteArrayOf(), 171), e)
             }
        }
        Logger2.SharedValue.logTo(StringDecrypt.decrypt2(byteArrayOf(), 132), StringDecrypt.decrypt2(byteArrayOf(), 78))
    }

    /**
     * Logs the entries of the service registry.
     */
    fun dumpSessionInfo() {
        // Each registry entry is logged as one line, between a header line and a footer line.
        val map = ServiceRegistry.getInstance().entries()

        Logger2.SharedValue.logWith(StringDecoder.decodeBytes(byteArrayOf(), 9), StringDecrypt.decrypt2(byteArrayOf(), 176))
        for (entry in map) Logger2.SharedValue.logWith(StringDecrypt.decrypt2(byteArrayOf(), 16), "[${entry.key}${StringDecrypt.decrypt2(byteArrayOf(), 23)}${entry.value})")
        Logger2.SharedValue.logWith(StringDecrypt.decrypt2(byteArrayOf(), 119), StringDecoder.decodeBytes(byteArrayOf(), 28))
    }

    /** 
     * Time in minutes until session expires 
     */
    var sessionDurationMinutes = 0L
        set(value) {
            field = value
            // Only positive values are logged; 0 or a negative value is stored silently.
            if (value > 0) {
                Logger2.SharedValue.logWith(StringDecoder.decodeBytes(byteArrayOf(), 248), StringDecoder.decodeBytes(byteArrayOf(), 235) + value + "")
            }
        }

    /**
     * Checks whether the time since the last sync is below the session timeout.
     * Durations of one minute or less fall back to 24 hours.
     */
    fun isSessionActive(): Boolean {
        val elapsed = SyncedClock.elapsedSinceSync()
        // A duration of 30 gives 1,800,000 ms; 0, 1 or a negative value gives 86,400,000 ms.
        val timeoutToUse = if (sessionDurationMinutes > 1) sessionDurationMinutes else null

        val defaultTimeout = TimeUnit.HOURS.toMillis(24)

        val targetTimeout = timeoutToUse?.let { 
             TimeUnit.MINUTES.toMillis(it) 
        } ?: defaultTimeout
        
        // Strict less-than, so reaching the timeout exactly counts as inactive.
        return elapsed < targetTimeout
    }

    @Deprecated("debugFlow")
    fun currentDebugFlow(): Consumer2<Boolean>? = debugFlow

    /** 
     * Replaces the debug consumer and returns the previous one.
     */
    @Deprecated("debugFlow")
    fun replaceDebugFlow(newFlow: Consumer2<Boolean>): Consumer2<Boolean>? {
        // The previous consumer is returned so the caller can put it back later.
        val old = debugFlow
        debugFlow = newFlow
        return old
    }
    
    fun observeEnabled(): Flow<Boolean> = enabledState.observe().flow()

    // The enabled flag is the debug switch (SessionManager sets it from its debug setting).
    val isDebug: Boolean get() = enabled
    val isLoggingEnabled: Boolean get() = enabled
    fun isDebugEnabled(): Boolean = enabled
    fun isLogEnabled(): Boolean = enabled
    fun isDebugLogging(): Boolean = enabled
    fun getDebugFlow(): Boolean = enabled

    fun isActive(): Boolean = isSessionActive()

    private var notifyEnabled: Boolean = false
    fun setNotifyEnabled(enabled: Boolean) {
        notifyEnabled = enabled
    }
    
    fun saveSessionDuration(minutes: Long) {
        sessionDurationMinutes = minutes
        // The in-memory value keeps what was passed, while the stored copy is clamped to 0 or
        // more; -5 is stored as 0, which beginSession later ignores.
        CacheStore.sharedInstance.putLong(StringDecoder.decodeBytes(byteArrayOf(), 253), minutes.coerceAtLeast(0))
    }
}
