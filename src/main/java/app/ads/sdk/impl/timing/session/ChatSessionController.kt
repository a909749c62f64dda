/*
 * Runs one ad session from start to teardown. `submit` validates the `ManagedSession` and takes
 * the one-shot flag. It then reports a start event, installs a `StateObserver` as the callback and
 * starts a `PendingTask`, whose result goes through `onSessionReady` into that callback. Events
 * dispatched through the `ViewStateStore` feed a state flow. The store's two callbacks, and
 * `StateCollector` when it sees CLOSED, all run the same teardown: release the session, run and
 * clear the close action, and cancel the timeout job. `setSession` must come first, because every
 * `requireSession` call throws while `session` is null.
 */
package app.ads.sdk.impl.timing.session

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.bundle.store.BiConsumer
import app.session.ConnectionSession
import app.session.SessionState
import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.config.listener.AdController
import app.state.view.ViewHost as ShowContext
import app.device.params.AdEventType
import app.device.params.RequestBuilder
import app.device.params.SourceTag
import app.ads.sdk.core.params.result.LoadResult
import app.flow.adapters.AtomicFlag
import app.flow.adapters.ErrorReporter
import app.flow.adapters.collectCatching
import app.bootstrap2.CodeLookup
import app.ads.sdk.impl.events.SessionEvent
import app.util.display.DestroyOnDestroyObserver as AdLifecycleObserver
import app.util.display.ResumeRunnableObserver as ResumeObserver
import app.util.display.SystemTimer
import app.ads.timing.AdEventReporter
import app.runtime.AppDispatchers
import app.ads.sdk.impl.support.ManagedSession
import app.ads.sdk.impl.support.SessionAds
import app.ads.sdk.impl.support.SessionScopes
import app.ads.sdk.impl.support.tracking.LatencyRanges
import app.ads.sdk.impl.support.tracking.stats.SessionTracker
import app.ads.sdk.impl.support.validation.check.SessionValidator
import app.ads.timing.AdEventReporter as AdStateListener
import app.state.tasks.PendingTask
import app.state.store.ViewStateStore
import app.ads.sdk.log.LogTags
import app.core.bootstrap.TaggedLogManager
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * `account` is the shared `RequestBuilder`: its params and tag are filled in here, and it is
 * passed to every report and load call.
 */
class ChatSessionController(private val account: RequestBuilder) : ConnectionSession {

    /**
     * The timeout job started by `startObserving` runs in this main scope.
     */
    private val scope: CoroutineScope = AppDispatchers.mainScope()
    private val logger: TaggedLogManager =
        TaggedLogManager.getLogger(LogTags.subTag(StringDecoder.decode(byteArrayOf(), 173)))

    private val state = SessionState()
    /**
     * Both store callbacks run the same teardown and ignore the event type they receive.
     */
    private val connection = ViewStateStore({ onDispatchEvent(it) }, { onReadPrimary(it) })

    /**
     * This stays null until `setSession` is called; `requireSession` uses `!!`, so any call before
     * then throws.
     */
    private var session: AdInfo2? = null
    /**
     * This is passed to `PendingTask` and to `CodeLookup.lookupCode`; it stays empty unless
     * `setHostName` is called.
     */
    private var hostName: String = ""
    /**
     * This holds at most one timeout job; `startObserving` installs it with `compareAndSet`.
     */
    private val job = AtomicReference<Job>()

    /**
     * Cancelling leaves the reference in place, so `startObserving` stays a no-op until `restart`
     * clears it.
     */
    private fun cancelJob() = job.get()?.cancel()

    fun sendEvent(type: AdEventType, tag: SourceTag = SourceTag.empty()) {
        connection.dispatch(type, tag)
    }

    /**
     * Teardown order: release the managed session, then run the close action (which cancels an
     * idle pending task) and drop it, then stop the timeout.
     */
    private fun onDispatchEvent(type: AdEventType) {
        logger.debug(StringDecrypt.decode(byteArrayOf(), 94))
        managedSession().release()
        state.runAndClear()
        cancelJob()
    }

    private fun onReadPrimary(type: AdEventType) {
        logger.debug(StringDecoder.decode(byteArrayOf(), 253))
        managedSession().release()
        state.runAndClear()
        cancelJob()
    }

    private fun requireSession(): AdInfo2 = session!!

    private fun managedSession(): ManagedSession = requireSession() as ManagedSession

    /**
     * The loaded ad becomes the controller, and `close()` will destroy it through
     * `ObserverRemover`. Its aid and raw type are copied into the account params, and then it is
     * handed to the current callback, which is the `StateObserver` after `submit`.
     */
    private fun onSessionReady(context: ShowContext, result: LoadResult) {
        val ad = result.ad()
        state.controller = ad
        state.setOnDisposed(ObserverRemover(ad))
        account.params.label = ad.getAid()
        account.params.value = ad.getRawType()
        state.callback?.accept(ad, context)
    }

    override fun getConfig(): SourceTag = connection.current

    fun getStateSource(): ViewStateStore = connection

    override fun getStore(): AdController? = state.controller

    override fun getEventFlow(): Flow<AdEventType> = connection.stateFlow

    /**
     * If a controller exists, its max load count is returned. If not, and the flow value contains
     * CLOSED, the code comes from `CodeLookup` using the account URL and host name. Otherwise the
     * result is -1.
     */
    override fun getState(): Int {
        state.controller?.let { return it.getMaxLoadCount() }
        if (connection.stateFlow.value.contains(AdEventType.CLOSED))
            return CodeLookup.lookupCode(account.url, hostName)
        return state.controller?.getMaxLoadCount() ?: -1
    }

    /**
     * The account tag gets the session id, which is an empty string unless the session is a
     * `ManagedSession`.
     */
    fun setSession(session: AdInfo2) {
        this.session = session
        account.tag = getSessionId()
        if (SessionState.getInstance().authStage == 0)
            logger.debug(session.toString() + StringDecoder.decode(byteArrayOf(), 246))
    }

    override fun getListener(): RequestBuilder = account

    /**
     * Repeated calls do nothing while a job reference is held.
     */
    fun startObserving() {
        if (job.get() != null) return
        // Checks the state once the request timeout has elapsed.
        val newJob = scope.launch {
            delay(account.timeoutMillis)
            // `!!` requires the `LiveData` to already hold a value when the delay ends.
            val event = connection.state.value!!
            if (event.isTerminal()) return@launch

            logger.warn(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 83))
            // This extra report is sent only when `submit` took the flag but no ad has yet reached
            // the `StateObserver`, since `hasErrorHandler` is still false.
            if (state.flag.get() && !state.isOwnerAttached()) {
                AdEventReporter.sendEvent(
                    account, StringDecoder.decode(byteArrayOf(), 213),
                    latencyExt = state.addLatencyParams(ArrayMap())
                )
            }
            // A session that got to READY without ending is reported as FAILED; any other
            // non-terminal state is reported as TIMEOUT.
            if (event.contains(AdEventType.READY)) sendEvent(AdEventType.FAILED)
            else sendEvent(AdEventType.TIMEOUT)
        }

        // If another thread stored a job between the check and this call, the new job is cancelled
        // so that only one stays armed.
        if (!job.compareAndSet(null, newJob)) newJob.cancel()
    }

    /**
     * Collection runs in the shared collect scope, and `StateCollector` ends it by throwing
     * `CancellationException`.
     */
    fun startCollecting() {
        SessionScopes.collectScope().launch {
            getEventFlow().collectCatching(ErrorReporter.loggingHandler, StateCollector(this@ChatSessionController))
        }
    }

    fun sendEvent(type: AdEventType) = sendEvent(type, SourceTag.empty())

    /**
     * Clearing the reference lets `startObserving` arm a new job that waits the full
     * `timeoutMillis` again.
     */
    fun restart() {
        cancelJob()
        job.set(null)
        startObserving()
    }

    /**
     * This runs the dispose and cleanup actions but not the close action, and it leaves all three
     * slots set.
     */
    override fun close() = state.runCleanup()

    override fun getSessionId(): String = (session as? ManagedSession)?.sessionId() ?: ""

    fun getHostName(): String = hostName

    fun setHostName(uri: String) { hostName = uri }

    /**
     * Returns true as soon as the `PendingTask` has started, not when the ad is ready. The close
     * action is registered afterwards, so teardown can cancel the task while it is idle.
     */
    fun isSessionActive(context: ShowContext): Boolean {
        val sessionValue = session
        if (sessionValue == null) {
            logger.warn(StringDecoder.decode(byteArrayOf(), 19) + account + "]")
            return false
        }

        logger.info(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 11) + account + "]")
        val task = PendingTask(sessionValue, hostName) { result -> onSessionReady(context, result) }
        task.start()
        state.setCloseAction { cancelPending(task) }
        return true
    }

    private fun cancelPending(task: PendingTask) = task.cancelIfIdle()

    override fun getTag(): String = state.controller?.getAid() ?: StringDecoder.decode(byteArrayOf(), 66)

    override fun submit(context: ShowContext): Boolean {
        // A failed validation sends FAILED and reports the validation message, then returns false
        // without taking the flag.
        val validation = SessionValidator.getInstance().validate(managedSession())
        if (!validation.isValid()) {
            logger.warn(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 116) + validation.message())
            sendEvent(AdEventType.FAILED)
            AdEventReporter.reportAdEvent(
                SessionAds.toAd(requireSession()), StringDecrypt.decode(byteArrayOf(), 35), "",
                arrayMapOf(
                    StringDecoder.decode(byteArrayOf(), 154) to "",
                    StringDecrypt.decode(byteArrayOf(), 1) to validation.message()
                )
            )
            return false
        }

        // A second `submit` cannot take the flag. If an ad has already loaded, it is delivered
        // again to the callback with the new context and true is returned; if the load is still
        // pending, false is returned.
        if (!state.flag.tryAcquire()) {
            val ctl = state.controller
            if (ctl != null) {
                logger.info(
                    requireSession().toString() + StringDecoder.decode(byteArrayOf(), 203) + account +
                        StringDecrypt.decode(byteArrayOf(), 213) + ctl + "]"
                )
                state.callback?.accept(ctl, context)
                return true
            }
            return false
        }

        logger.debug(requireSession().toString() + StringDecrypt.decode(byteArrayOf(), 211) + account + "]")
        SessionTracker.get().record(SessionEvent.of(1, account.url))
        // The stopwatch started here is read in `StateObserver.accept` to report elapsed time.
        state.stopwatch = SystemTimer.Stopwatch()
        state.setLatencyRange(LatencyRanges.forKey(account.params.key))
        // The value under this key depends on whether `CodeLookup` has a count above zero for the
        // account URL.
        val auth = if (CodeLookup.lookupCount(account.url) > 0) StringDecoder.decode(byteArrayOf(), 63)
        else StringDecrypt.decode(byteArrayOf(), 201)
        val ext = arrayMapOf<String, Any>(StringDecoder.decode(byteArrayOf(), 98) to auth)
        AdEventReporter.sendEvent(
            account, StringDecoder.decode(byteArrayOf(), 124),
            latencyExt = state.addLatencyParams(ext)
        )
        // The callback has to be set before `isSessionActive`, so that `onSessionReady` finds it
        // when the task completes.
        state.callback = StateObserver()
        return isSessionActive(context)
    }

    override fun getLiveState(): LiveData<AdEventType> = connection.state

    override fun toString(): String {
        val controller = getStore()
        if (controller != null) {
            return StringDecrypt.decode(byteArrayOf(), 169) + getSessionId() +
                StringDecrypt.decode(byteArrayOf(), 30) + controller.getAid() + "]"
        }
        return StringDecoder.decode(byteArrayOf(), 19) + getSessionId() + "]"
    }

   /**
    * Receives the loaded ad and starts loading it once a suitable lifecycle owner is resumed, or
    * at once when no owner is found.
    */
   inner class StateObserver : BiConsumer<AdController, ShowContext> {
        private val errorHandler = ErrorHandler(this@ChatSessionController)

        /**
         * Starts the load with the shared `errorHandler`, which is enabled only when the global
         * auth stage is nonzero. With an owner, it attaches an observer that reacts to destroy,
         * and registers a `StateCleaner` so `close()` can detach it.
         */
        private fun observe(ad: AdController, context: ShowContext, owner: LifecycleOwner?) {
            logger.info(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 209) + ad + "]")
            errorHandler.enabled = SessionState.getInstance().authStage != 0
            ad.startLoad(account, null, context, errorHandler)
            if (owner != null) {
                val observer = AdLifecycleObserver(ad)
                val lifecycle = owner.lifecycle
                lifecycle.addObserver(observer)
                state.setCleanupAction(StateCleaner(lifecycle, observer, this@ChatSessionController))
            }
        }

        override fun accept(ad: AdController, context: ShowContext) {
            errorHandler.setListener(ad)
            // The owner from the account is used first; if it is null, the context's activity is
            // used when that activity is a `LifecycleOwner`.
            var owner: LifecycleOwner? = account.getOwner()
            if (owner != null) {
                logger.debug(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 88))
            } else {
                logger.debug(requireSession().toString() + StringDecrypt.decode(byteArrayOf(), 90))
                owner = context.activity as? LifecycleOwner
            }
            if (owner == null) {
                logger.warn(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 94))
            }
            // If no stopwatch was started, a fixed fallback string is reported instead of the
            // elapsed time.
            val elapsed = state.stopwatch?.elapsed?.toString() ?: StringDecoder.decode(byteArrayOf(), 183)
            AdEventReporter.reportAdEvent(
                ad, StringDecoder.decode(byteArrayOf(), 239), account.url,
                state.addLatencyParams(
                    arrayMapOf<String, Any>(
                        StringDecoder.decode(byteArrayOf(), 129) to elapsed,
                        StringDecoder.decode(byteArrayOf(), 6) to AdEventReporter.describeOwner(owner)
                    )
                )
            )
            if (owner != null) {
                val currentState = owner.lifecycle.currentState
                // Three cases: a RESUMED owner loads now, and a DESTROYED owner destroys the ad
                // (ignoring any exception), stops the timeout and sends FAILED. Any other state
                // defers `observe` until a resume observer fires.
                if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    observe(ad, context, owner)
                } else if (currentState == Lifecycle.State.DESTROYED) {
                    logger.warn(requireSession().toString() + StringDecrypt.decode(byteArrayOf(), 106) + ad + "]")
                    try {
                        ad.destroy()
                    } catch (e: Exception) {
                    }
                    cancelJob()
                    sendEvent(AdEventType.FAILED)
                } else {
                    logger.debug(requireSession().toString() + StringDecoder.decode(byteArrayOf(), 29) + ad + "]")
                    // `owner` is a `var`, so it is copied to a `val` to give the lambda a stable
                    // non-null reference.
                    val resumeOwner = owner
                    owner.lifecycle.addObserver(ResumeObserver(true, Runnable { observe(ad, context, resumeOwner) }))
                }
            } else {
                observe(ad, context, null)
            }
        }

        /**
         * This becomes true once `accept` has given the handler its ad; `isOwnerAttached` relies
         * on this.
         */
        fun hasErrorHandler(): Boolean = errorHandler.getListener() != null

       /**
        * Reports arriving before `setListener` supplies an ad are dropped.
        */
       inner    class ErrorHandler(private val c: ChatSessionController) : AdStateListener() {
            private var ad: AdController? = null

            override fun report(type: AdEventType, code: Int, message: String) {
                val ad = this.ad ?: return
                c.logger.info(
                    c.requireSession().toString() + StringDecrypt.decode(byteArrayOf(), 83) +
                        type + " " + code + "," + message
                )
                // The event goes back into the store, so it updates the state flow and can start
                // teardown through the store callbacks or `StateCollector`.
                c.sendEvent(type)
                val map = c.state.addLatencyParams(ArrayMap())
                // Error fields are added only when there is something to add. For example, code 0
                // with an empty message leaves just the two latency entries.
                if (code != 0 || message.isNotEmpty()) {
                    AdEventReporter.addError(code, message, map)
                }
                AdEventReporter.reportResult(ad, type, c.account, map)
                // Only error types get a detail string combining the code and the message; every
                // other type passes an empty string.
                val detail = if (type.isError()) {
                    StringDecrypt.decode(byteArrayOf(), 203) + code +
                        StringDecrypt.decode(byteArrayOf(), 52) + message + ")"
                } else ""
                SessionTracker.get().onLoadFinished(c.account, c.requireSession(), type, ad.getAid(), null, ad, c, detail)
            }

            fun setListener(ctl: AdController?) { ad = ctl }
            fun getListener(): AdController? = ad
        }
    }

    /**
     * Holds the mutable state for one controller: the one-shot flag, the loaded ad, the callback,
     * the timing data and three replaceable `Runnable` slots.
     */
    class SessionState {
        val flag = AtomicFlag()
        var controller: AdController? = null
        var callback: BiConsumer<AdController, ShowContext>? = null
        var stopwatch: SystemTimer.Stopwatch? = null
        private var latencyRange: Pair<Int, Int>? = null

        private var disposeAction: Runnable? = null
        private var closeAction: Runnable? = null
        private var cleanupAction: Runnable? = null

        fun setOnDisposed(r: Runnable?) { disposeAction = r }
        fun getOnDisposed(): Runnable? = disposeAction
        fun setCloseAction(r: Runnable?) { closeAction = r }
        fun getCloseAction(): Runnable? = closeAction
        fun setCleanupAction(r: Runnable?) { cleanupAction = r }
        fun getCleanupAction(): Runnable? = cleanupAction

        /**
         * Clearing the slot after running it means the close action runs at most once per
         * registration.
         */
        fun runAndClear() {
            closeAction?.run()
            closeAction = null
        }

        fun runCleanup() {
            disposeAction?.run()
            cleanupAction?.run()
        }

        /**
         * Mutates and returns the given map, or a new one when `map` is null, writing both range
         * bounds as strings. For example, a range of (100, 500) writes "100" and "500"; with no
         * range, both are "0".
         */
        fun addLatencyParams(map: MutableMap<String, Any>?): MutableMap<String, Any> {
            val result = map ?: ArrayMap<String, Any>()
            result[StringDecrypt.decode(byteArrayOf(), 137)] = (latencyRange?.first ?: 0).toString()
            result[StringDecrypt.decode(byteArrayOf(), 215)] = (latencyRange?.second ?: 0).toString()
            return result
        }

        /**
         * True only when the callback is a `StateObserver` whose error handler has already
         * received an ad.
         */
        fun isOwnerAttached(): Boolean {
            val c = callback
            return c is StateObserver && c.hasErrorHandler()
        }

        fun setLatencyRange(range: Pair<Int, Int>?) { latencyRange = range }

        fun getLatencyRange(): Pair<Int, Int>? = latencyRange
    }

    /**
     * A non-terminal event without CLOSED is ignored. A terminal event without CLOSED ends
     * collection by throwing. CLOSED runs the same teardown as the store callbacks and then ends
     * collection.
     */
    class StateCollector(private val c: ChatSessionController) : FlowCollector<AdEventType> {
        override suspend fun emit(e: AdEventType) {
            if (!e.contains(AdEventType.CLOSED)) {
                if (e.isTerminal()) {
                    throw CancellationException(StringDecrypt.decode(byteArrayOf(), 54))
                }
                return
            }
            c.logger.debug(StringDecoder.decode(byteArrayOf(), 52))
            c.managedSession().release()
            c.state.runAndClear()
            c.cancelJob()
            throw CancellationException(StringDecrypt.decode(byteArrayOf(), 253))
        }
    }

    /**
     * Removes the lifecycle observer that `observe` added, and frees the cleanup slot only if no
     * newer cleaner has replaced this one.
     */
    class StateCleaner(
        private val l: Lifecycle,
        private val w: AdLifecycleObserver,
        private val c: ChatSessionController
    ) : Runnable {
        override fun run() {
            l.removeObserver(w)
            // Only clear the slot if it still holds this cleaner.
            if (c.state.getCleanupAction() == this) {
                c.state.setCleanupAction(null)
            }
        }
    }

    /**
     * This is installed as the dispose action by `onSessionReady`, so `close()` destroys the
     * loaded ad.
     */
    class ObserverRemover(private val ad: AdController) : Runnable {
        override fun run() = ad.destroy()
    }
}
