/*
 * Runs one ad load for a slot and routes its outcome. execute creates an ad through the host,
 * starts the load on the main thread and arms TickTimer for timeoutMs, and LoadCallback turns load
 * callbacks into stage reports. A loaded ad goes on the main thread to onLoaded, which wraps it in
 * a ShowSession and adds it to the slot cache entry for the config's pool key. Errors and timeouts
 * end in scheduleFailure, which stops the timer and reports a FAILED stage. Once the timer task
 * has run, TickTimer's flag makes later callbacks skip their stage reports.
 */
package app.dispatch.channel

import android.os.SystemClock
import androidx.collection.arrayMapOf
import app.ads.sdk.core.model.AdConfig
import app.ads.sdk.core.model.LoadStage
import app.ads.state.AdSession
import app.ads.sdk.core.config.AdInfo2
import app.ads.sdk.core.unit.loaded.AdInstance
import app.ads.sdk.core.unit.loaded.LoadListener
import app.ads.sdk.logging.AdLogger
import app.ads.sdk.mediation.load.env.LoadEnv
import app.ads.sdk.mediation.load.reportKey
import app.ads.sdk.mediation.load.reportType
import app.ads.sdk.mediation.load.stats.CounterStore
import app.ads.sdk.mediation.load.stats.LoadReporter
import app.ads.sdk.mediation.network.NetworkAd
import app.ads.sdk.mediation.runtime.DelayTimer
import app.ads.sdk.mediation.runtime.show.holder.CacheHelperImpl
import app.cache.sorted.SlotCache
import ads.banner.presenter.TimingStats
import app.ads.state.AdListenerAdapter
import app.ads.sdk.mediation.show.ErrorSession
import app.ads.sdk.mediation.show.ShowListener
import app.ads.sdk.mediation.show.ShowSession
import app.ads.sdk.mediation.track.AdStateTracker
import app.ads.sdk.mediation.track.EventTracker
import app.flow.adapters.AtomicFlag
import app.flow.adapters.SuspendTask
import app.common.log.Logger
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads one ad for a slot of an [AdInfo2], guards the load with a timeout and
 * hands a loaded ad over to the show cache.
 */
open class JobRunner(
    val slot: Int,
    val adInfo: AdInfo2,
    val platformTag: String,
    val host: AdHost,
) : SuspendTask {

    /**
     * Set by the first execute call, so every later call returns at once; isStarted reads it.
     */
    private val startFlag = AtomicFlag()
    private val logger: Logger = AdLogger.getLogger(platformTag + StringDecrypt.decrypt2(byteArrayOf(), 136))
    private val log: Logger.Channel = logger.channel()
    val slotText: String = slot.toString()
    /**
     * Holds the ad created by execute; onTimeout destroys it and reportFailure reads its source
     * name from it.
     */
    val pending: AtomicReference<AdInstance> = AtomicReference()
    open val loadListener: LoadListener = LoadCallback()
    /**
     * Attached to each ShowSession built in onLoaded, and also called directly by shouldRetry with
     * an ErrorSession.
     */
    open val showListener: ShowListener = object : AdListenerAdapter() {

        // Cancels what onLoaded recorded for this session id in the show tracker.
        private fun finishFromEvent(ev: AdSession) {
            (SlotCache.getHelper() as CacheHelperImpl).showTracker().cancel(ev.id)
        }

        override fun onOpen(ev: AdSession) {
            super.onOpen(ev)
            log.debug(adInfo.toString() + StringDecoder.decode(byteArrayOf(), 168) + slot + StringDecrypt.decrypt2(byteArrayOf(), 193) + ev.timing() + "]")
            // Scales the session timing by a random factor between 0.85 and 1.0 and truncates it:
            // a value of 2000 with factor 0.9 gives 1800.
            val factor = LoadEnv.randomFloatInRange(0.85f, 1.0f)
            val raw = (ev.timing().value() * factor).toInt()
            TimingStats.resumeAt(ev.timing(), raw)
            // pauseFor here only writes an info log line unless a subclass overrides it.
            this@JobRunner.pauseFor(1000L)
            finishFromEvent(ev)
        }

        override fun onClose(ev: AdSession) {
            super.onClose(ev)
            // The timing is reset before it is logged, so the log shows the value after the reset.
            ev.timing().reset()
            log.debug(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 248) + slot + StringDecoder.decode(byteArrayOf(), 41) + ev.timing() + "]")
            this@JobRunner.clearTimer(ev)
            // Resetting the counter means the next execute attaches a request count that starts
            // over after a close.
            CounterStore.get(this@JobRunner.counterKey()).reset()
        }

        override fun onFail(ev: AdSession, reason: String) {
            log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 63) + slot + StringDecoder.decode(byteArrayOf(), 42) + reason + StringDecoder.decode(byteArrayOf(), 3) + ev.timing() + StringDecoder.decode(byteArrayOf(), 247))
            // Increments this runner's counter, so failures raise the request count sent by the
            // next execute.
            this@JobRunner.pauseTimeout()
            // Failures scale the timing up instead, by 1.2 to 1.5: a value of 1000 with factor 1.3
            // gives 1300.
            val factor = LoadEnv.randomFloatInRange(1.2f, 1.5f)
            val raw = (ev.timing().value() * factor).toInt()
            TimingStats.applyOutcome(ev.timing(), raw, TimingStats.codeOf(reason), StringDecrypt.decrypt2(byteArrayOf(), 172), reason)
            finishFromEvent(ev)
            // The reason gets a suffix only for one specific reason on an ErrorSession with code
            // 50203, the code shouldRetry builds; otherwise r equals reason.
            val r = if (reason == StringDecoder.decode(byteArrayOf(), 89) && ev is ErrorSession && ev.errorCode() == 50203) {
                reason + StringDecoder.decode(byteArrayOf(), 64)
            } else {
                reason
            }
            // Only one reason value is stored in AdStateTracker, but the tracked event below
            // carries r for every failure.
            if (reason == StringDecrypt.decrypt2(byteArrayOf(), 169)) {
                AdStateTracker.setFailReason(ev.timing(), r)
            }
            EventTracker.trackParams(ev.timing(), StringDecoder.decode(byteArrayOf(), 161), "", arrayMapOf(
                StringDecoder.decode(byteArrayOf(), 132) to r
            ))
        }
    }
    /**
     * TickTimer.start reads this when it schedules, so execute changes it before starting the
     * timer.
     */
    open var timeoutMs: Long = 15_000L
    private val tick = TickTimer()
    private val watch = ReportGates()

    private fun trackLoaded(ad: AdInstance) {
        // retryGate makes this event fire at most once per runner, however many loads report back.
        if (watch.retryGate.tryLock()) {
            EventTracker.trackEvent(ad, StringDecoder.decode(byteArrayOf(), 227))
        }
    }

    open suspend fun deliverLoaded(ad: AdInstance) {
        // Runs onLoaded on the main dispatcher and suspends until it returns, so the timeout check
        // in onAdLoaded runs after delivery.
        withContext(SupervisorJob() + Dispatchers.Main) {
            onLoaded(ad)
        }
    }

    override suspend fun execute() {
        if (!startFlag.tryLock()) {
            return
        }
        // The slot is set on the config before canLoad, so a refused load still leaves the slot
        // recorded.
        config().setSlot(slotText)
        // A refused load counts as a failure and stops the timer, but sends no stage report.
        if (!canLoad()) {
            log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 45) + slot + StringDecoder.decode(byteArrayOf(), 49))
            pauseTimeout()
            stopTimer()
            return
        }
        log.info(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 225) + slot + StringDecoder.decode(byteArrayOf(), 215))
        val ad: AdInstance
        try {
            // Creation errors take the same path as a refused load and leave pending empty.
            ad = host.createAd()
        } catch (e: Exception) {
            log.error(adInfo.toString() + StringDecoder.decode(byteArrayOf(), 20) + slot + StringDecoder.decode(byteArrayOf(), 60) + e.message)
            pauseTimeout()
            stopTimer()
            return
        }
        // Only stores the ad when none is pending, so the first ad created stays the one onTimeout
        // destroys.
        pending.compareAndSet(null, ad)
        val listener = loadListener
        // Main.immediate runs the block without redispatch when already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            val id = slotText
            config().setSlot(id)
            (ad as? NetworkAd)?.setSlotId(id)
            // The load starts before tick.start, so a callback that arrives during load sees the
            // timer flag still unset.
            ad.load(null, listener)
            // A non-network ad gives 0 and keeps timeoutMs; a network timeout of 20000 against the
            // default 15000 raises timeoutMs to 28000.
            val loadTimeout = (ad as? NetworkAd)?.loadTimeout() ?: 0L
            // Give the network its own timeout plus some slack when it needs longer.
            if (loadTimeout > timeoutMs) {
                extendTimeout(loadTimeout + 8000L)
            }
            tick.start()
            // Attaches the failure counter, which pauseTimeout raises and onClose resets.
            val count = CounterStore.get(counterKey()).count()
            (ad as? NetworkAd)?.info()?.setRequestCount(count)
        }
    }

    open fun pauseFor(ms: Long) {
        log.info(adInfo.toString() + StringDecoder.decode(byteArrayOf(), 111) + slot + StringDecoder.decode(byteArrayOf(), 244))
    }

    open fun shouldRetry(ad: AdInstance): Boolean {
        // Retries while attempts stay below the maximum: 1 of 3 returns true, 3 of 3 returns
        // false.
        if (ad.isRetryable() && ad.attempts() < ad.maxAttempts()) {
            log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 0) + slot + StringDecrypt.decrypt2(byteArrayOf(), 183) + ad.attempts() + StringDecrypt.decrypt2(byteArrayOf(), 181) + ad.maxAttempts() + "]")
            // Goes through onFail with code 50203, which also raises the counter and tracks the
            // failure; returning true makes onAdLoaded skip delivery.
            showListener.onFail(ErrorSession(ad, adInfo, slot.toString(), 50203), StringDecrypt.decrypt2(byteArrayOf(), 112))
            stopTimer()
            return true
        }
        return false
    }

    open fun clearTimer(ev: AdSession) {
        // Records the close: tracks an event, marks the timing closed and stores empty close info.
        EventTracker.trackEvent(ev.timing(), StringDecrypt.decrypt2(byteArrayOf(), 220))
        val stateTracker = AdStateTracker
        stateTracker.markClosed(ev.timing())
        stateTracker.setCloseInfo(ev.timing(), "")
    }

    fun trackRequest() {
        // runGate limits the request event to one per runner.
        if (watch.runGate.tryLock()) {
            EventTracker.trackEvent(config(), StringDecoder.decode(byteArrayOf(), 216))
        }
    }

    open fun onTimeout() {
        log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 105) + slot + StringDecoder.decode(byteArrayOf(), 117))
        // Destroys the pending ad so a late load result is not kept.
        pending.get()?.destroy()
        EventTracker.trackEvent(config(), StringDecoder.decode(byteArrayOf(), 93))
        // Passes retry as false, so the once-only failure tracking is left for a later onAdFailed.
        scheduleFailure(50202, StringDecoder.decode(byteArrayOf(), 125), false)
    }

    open fun extendTimeout(ms: Long) {
        // Sets a floor of 8000 ms: extendTimeout(5000) gives 8000, extendTimeout(28000) gives
        // 28000.
        timeoutMs = ms.coerceAtLeast(8000L)
    }

    fun reportFailure(code: Int, reason: String) {
        // pauseGate sends this at most once; the source is empty when the pending ad is not a
        // NetworkAd or has no info.
        if (watch.pauseGate.tryLock()) {
            val source = (pending.get() as? NetworkAd)?.info()?.sourceName()
            val tracker = EventTracker
            tracker.trackParams(config(), StringDecrypt.decrypt2(byteArrayOf(), 140), "", tracker.errorParams(code, reason, source ?: ""))
            AdStateTracker.markLoadFailed(pending.get())
        }
    }

    open fun onLoaded(ad: AdInstance) {
        val currentHost = host
        // Picks the pool key only for a ConfigHost; any other host uses the entry for an empty
        // key.
        val source = if (currentHost is ConfigHost) currentHost.config().poolKey() else ""
        log.debug(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 61) + slot + StringDecoder.decode(byteArrayOf(), 107) + source + StringDecrypt.decrypt2(byteArrayOf(), 207) + ad)
        val cache = SlotCache
        val entry = cache.getHelper().entry(source)
        // The default checkReuse always returns false and 0; subclasses supply reuse and its
        // count.
        val (reuse, count) = checkReuse(ad)
        val session = ShowSession(ad, adInfo, slot.toString())
        if (reuse) {
            session.setOrigin(AdSession.Origin.REUSED)
            log.debug(adInfo.toString() + StringDecoder.decode(byteArrayOf(), 98) + slot + StringDecrypt.decrypt2(byteArrayOf(), 18) + count + StringDecoder.decode(byteArrayOf(), 224) + source + StringDecrypt.decrypt2(byteArrayOf(), 98) + ad)
        }
        if (ad.isRetryable()) {
            // Retryable ads get a 30000 ms expiry on their session.
            session.setExpireMs(30000L)
        }
        // The listener is set before the session is added, so the cache never holds a session
        // without one.
        session.setListener(showListener)
        entry.add(session)
        val tracker = (cache.getHelper() as CacheHelperImpl).showTracker()
        val createdAt = session.createdAt()
        // Math.abs keeps the elapsed value non-negative even if createdAt is ahead of the clock.
        val elapsed = Math.abs(SystemClock.elapsedRealtime() - createdAt)
        tracker.record(session.id, entry, elapsed)
    }

    open fun checkReuse(ad: AdInstance): Pair<Boolean, Int> {
        return false to 0
    }

    fun scheduleFailure(code: Int, reason: String, retry: Boolean) {
        // Raises the counter and stops the timer first, then optionally tracks once, then sends
        // the FAILED report with code and reason in its message.
        pauseTimeout()
        stopTimer()
        if (retry) {
            reportFailure(code, reason)
        }
        LoadReporter.getInstance().report(
            reportKey(adInfo), adInfo, LoadStage.FAILED, slotText, config(), null, reportType(adInfo),
            StringDecoder.decode(byteArrayOf(), 49) + code + StringDecoder.decode(byteArrayOf(), 204) + reason + ")"
        )
    }

    fun isStarted(): Boolean = startFlag.isLocked()

    /**
     * Cancelling does not set the timer flag, so isTimedOut stays false after a normal stop.
     */
    open fun stopTimer() {
        tick.stop()
    }

    fun counterKey(): String = config().counterKey()

    /**
     * Logs through pauseFor and increments the counter read by execute and reset by onClose.
     */
    open fun pauseTimeout() {
        pauseFor(30000L)
        CounterStore.get(counterKey()).increment()
    }

    /**
     * Requires the host to be a ConfigHost; any other host makes this cast throw
     * ClassCastException.
     */
    fun config(): AdConfig = (host as ConfigHost).config()

    open fun canLoad(): Boolean {
        return true
    }

    /** Report gates: each event below is tracked at most once per runner. */
    class ReportGates {
        /**
         * Guards the request event in trackRequest.
         */
        val runGate = AtomicFlag()
        /**
         * Guards the loaded event in trackLoaded.
         */
        val retryGate = AtomicFlag()
        /**
         * Guards the failure tracking in reportFailure.
         */
        val pauseGate = AtomicFlag()
    }

    inner class LoadCallback : LoadListener {

        // True once the load timeout has fired; later callbacks are then ignored.
        private fun isTimedOut(): Boolean {
            // The flag is set only by the timer task, so it is true exactly when onTimeout has
            // begun.
            val fired = tick.isActive()
            if (fired) {
                log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 41) + slot + StringDecrypt.decrypt2(byteArrayOf(), 146))
            }
            return fired
        }

        override fun onAdLoaded(ad: AdInstance) {
            log.debug(adInfo.toString() + StringDecoder.decode(byteArrayOf(), 86) + slot + StringDecoder.decode(byteArrayOf(), 90) + config() + "]")
            // Tracked before the retry check, so a retried load still counts as loaded once.
            trackLoaded(ad)
            if (shouldRetry(ad)) {
                log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 78) + slot + StringDecrypt.decrypt2(byteArrayOf(), 86) + ad + "]")
                return
            }
            LoadEnv.scope().launch {
                // Delivery happens even after a timeout; only stopTimer and the LOADED report are
                // skipped.
                deliverLoaded(ad)
                if (isTimedOut()) {
                    return@launch
                }
                stopTimer()
                LoadReporter.getInstance().report(
                    reportKey(adInfo), adInfo, LoadStage.LOADED, slotText, config(), ad, reportType(adInfo)
                )
            }
        }

        override fun onRequested() {
            log.debug(adInfo.toString() + StringDecoder.decode(byteArrayOf(), 141) + slot + StringDecrypt.decrypt2(byteArrayOf(), 103) + config() + "]")
            // Tracking happens before the timeout check, so a late request is still tracked once.
            trackRequest()
            if (isTimedOut()) {
                return
            }
            LoadReporter.getInstance().report(
                reportKey(adInfo), adInfo, LoadStage.REQUESTED, slotText, config(), null, reportType(adInfo)
            )
        }

        override fun onAdFailed(code: Int, message: String) {
            log.error(adInfo.toString() + StringDecrypt.decrypt2(byteArrayOf(), 51) + slot + StringDecoder.decode(byteArrayOf(), 31) + config() + StringDecrypt.decrypt2(byteArrayOf(), 47) + code + StringDecrypt.decrypt2(byteArrayOf(), 213) + message + ")")
            // After a timeout, onTimeout has already sent FAILED, so only the once-only failure
            // tracking remains.
            if (isTimedOut()) {
                reportFailure(code, message)
                return
            }
            scheduleFailure(code, message, true)
        }
    }

    inner class TickTimer {
        private val active = AtomicFlag()
        val task: SuspendTask = object : SuspendTask {
            override suspend fun execute() {
                // tryLock sets the flag before onTimeout runs, so onTimeout runs at most once and
                // later callbacks see the timeout.
                if (!active.tryLock()) {
                    return
                }
                this@JobRunner.onTimeout()
            }
        }
        /**
         * One timer per runner; start and stop act on this same instance.
         */
        val timer: DelayTimer = DelayTimer.create(task)

        fun stop() {
            timer.cancel()
        }

        fun start() {
            // Uses timeoutMs as it stands when start is called, including any extension made by
            // execute.
            timer.schedule(timeoutMs)
        }

        fun isActive(): Boolean = active.isLocked()
    }
}
