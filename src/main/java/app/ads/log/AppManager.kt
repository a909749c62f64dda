/*
 * Process-wide singleton that holds the reporting configuration, builds the reporting and
 * scheduling helpers around shared stores, and keeps listener and callback registries.
 * setApplication runs one-time background setup on an IO coroutine: it seeds a stored timestamp,
 * records screen size, registers a network callback, marks the manager ready and then watches the
 * snapshot flow. Builder-style setters replace the stored configuration and return the same
 * instance for chaining. logEvent passes events to EventReporter along with the current pending
 * count and level.
 */
package app.ads.log

import android.app.Application
import android.content.Context
import app.ads.log.holder.EventReporter
import app.ads.log.holder.LogHolder
import app.ads.log.holder.PollScheduler
import app.ads.log.holder.RefreshScheduler
import app.ads.log.holder.SyncReporter
import app.ads.log.holder.UploadManager
import app.connectivity.logging.LogBroadcaster
import app.database.PrefsStore
import app.flow.adapters.AtomicFlag
import app.flow.adapters.collectCatching
import app.network.NetworkMonitor
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the companion's lazy value is the only instance.
 */
class AppManager private constructor() {
    var initialized: Boolean = false
    private var appContext: Context? = null
    val logBuffer: ThreadHub = ThreadHub()
    /**
     * Coroutines launched by setApplication and observeState run here on the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    var sessionState: TimeoutConfig = TimeoutConfig()
    var userInfo: LabeledFlag = LabeledFlag("", false)
    var deviceInfo: TripleValue = TripleValue("", "", "")
    var appInfo: TrackEvent = TrackEvent("", "", "", "", "")
    var settings: NamedValue = NamedValue("", "")
    private var enabled: Boolean = true
    /**
     * configStore is shared with eventSender and refreshDeviceInfo; dataStore is shared with
     * syncer, uploader, logEvent and observeState.
     */
    private val configStore = UploadManager()
    private val eventSender = EventReporter(configStore)
    private val dataStore = SyncReporter()
    private val queue = LogHolder()
    private val syncer = PollScheduler(eventSender, dataStore)
    private val uploader = RefreshScheduler(dataStore)
    /**
     * featureFlag guards attachContext and releaseFlag guards setApplication; a call that fails
     * tryAcquire returns without doing anything.
     */
    private val featureFlag = AtomicFlag()
    private val releaseFlag = AtomicFlag()
    /**
     * Unit means setup has not finished; setApplication replaces it with true, which isReady and
     * observeReady read.
     */
    private val stateFlow = MutableStateFlow<Any>(Unit)

    /**
     * addIfAbsent keeps out duplicates, and the public getters expose these lists read-only.
     */
    private val listenerList = CopyOnWriteArrayList<EventLogListener>()
    private val callbackList = CopyOnWriteArrayList<EventDispatcher>()
    val eventListeners: List<EventLogListener> get() = listenerList
    val callbacks: List<EventDispatcher> get() = callbackList

    fun getEventContext() = DebugLogSink
    fun logger() = DebugLogSink
    fun getLoggerScope() = logBuffer.scope
    /**
     * Throws if neither setApplication nor attachContext has stored a context yet.
     */
    fun getAppContext() = appContext!!

    fun setApplication(context: Context) {
        if (!releaseFlag.tryAcquire()) return
        // Only fills an empty context, so a context already stored by attachContext is kept.
        if (appContext == null) appContext = context.applicationContext
        scope.launch {
            getEventContext().debug(StringDecoder.decode(byteArrayOf(), 166), StringDecoder.decode(byteArrayOf(), 175))
            val store = PrefsStore.instance
            // A stored counter below 1000 is treated as unset and replaced with the current epoch
            // millis, so an existing timestamp survives later launches.
            if (store.counter < 1000L) store.counter = System.currentTimeMillis()
            dataStore.recordScreenSize()
            NetworkMonitor.instance.registerCallback(context)
            getEventContext().debug(StringDecoder.decode(byteArrayOf(), 113), StringDecoder.decode(byteArrayOf(), 161))
            // tryEmit on a MutableStateFlow always succeeds; ready observers then receive true.
            stateFlow.tryEmit(true)
            observeState()
        }
    }

    fun attachContext(context: Context) {
        if (!featureFlag.tryAcquire()) return
        // Unlike setApplication, this overwrites any context already stored.
        appContext = if (context is Application) context else context.applicationContext
        val store = PrefsStore.instance
        val current = store.intValue
        // A stored value of 0 or less restarts at 100; a stored 100 becomes 101.
        val value = if (current <= 0) 100 else current + 1
        store.intValue = value
        getEventContext().debug(StringDecrypt.decrypt(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 101) + value)
    }

    fun withUserInfo(info: LabeledFlag): AppManager {
        userInfo = info.copy()
        return this
    }

    fun configure(device: TripleValue, app: TrackEvent): AppManager {
        deviceInfo = device.copy()
        appInfo = app.copy()
        return this
    }

    fun withSettings(params: NamedValue): AppManager {
        settings = params.copy()
        return this
    }

    fun setEnabled(e: Boolean): AppManager {
        enabled = e
        return this
    }

    val isEnabled: Boolean get() = enabled
    /**
     * Unit fails the cast and yields false; true yields true.
     */
    val isReady: Boolean get() = stateFlow.value as? Boolean ?: false
    fun isAllowed(listener: ErrorLogListener): Boolean = LogBroadcaster.addListener(listener)
    fun isBlocked(listener: ErrorLogListener): Boolean = LogBroadcaster.removeListener(listener)
    /**
     * StateFlow hands each new collector the current value first, so a collector that starts after
     * setup gets true at once, while the initial Unit is skipped.
     */
    fun observeReady(): Flow<Boolean> = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            stateFlow.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    if (value !is Unit) collector.emit(value as Boolean)
                }
            })
        }
    }

    fun updateSessionState(config: TimeoutConfig): AppManager {
        sessionState = config.copy()
        // Logs only when the new config has enabled set.
        if (sessionState.enabled) getEventContext().info(StringDecrypt.decrypt(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 124))
        return this
    }

    /**
     * An empty s is rejected with a warning and nothing is reported; p may be null and is passed
     * through unchanged.
     */
    fun logEvent(s: String, n: String, p: Map<String, Any>?) {
        if (s.isEmpty()) {
            getEventContext().warn(StringDecrypt.decrypt(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 164))
            return
        }
        eventSender.reportEvent(s, n, p, dataStore.getPendingCount(), queue.getLevel())
    }

    fun flushEvents() = eventSender.flush()
    /**
     * Runs the uploader refresh before starting the syncer, then returns this for chaining.
     */
    fun startTracking(): AppManager {
        uploader.refresh()
        syncer.start()
        return this
    }

    fun refreshDeviceInfo() {
        configStore.scheduleFlush(null, true)
    }

    fun addListener(listener: EventLogListener) {
        listenerList.addIfAbsent(listener)
    }

    fun removeListener(listener: EventLogListener) {
        listenerList.remove(listener)
    }

    fun addCallback(dispatcher: EventDispatcher) {
        callbackList.addIfAbsent(dispatcher)
    }

    fun removeCallback(dispatcher: EventDispatcher) {
        callbackList.remove(dispatcher)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
         */
        private val instanceLazy = lazy { AppManager() }

        /**
         * The JVM name keeps this getter from clashing with the static getInstance method.
         */
        @get:JvmName("sharedInstance")
        val instance: AppManager by instanceLazy

        @JvmStatic
        fun getInstance(): AppManager = instanceLazy.value
    }

    /**
     * Launched from setApplication's setup coroutine after ready is emitted; syncer.start runs
     * once collectCatching returns.
     */
    private fun observeState() {
        scope.launch {
            // Errors from the snapshot flow are handed to the poll scheduler; emitted values are ignored.
            dataStore.snapshotFlow(false).collectCatching({ syncer.scheduleFlush() }) { }
            syncer.start()
        }
    }
}
