/*
 * Runs one ad slot from load to show. execute claims the slot's loading flag, finds an adapter
 * factory for the unit's network, creates the ad handle, attaches the slot listener on the main
 * thread, marks the slot loaded and then collects load results on the IO dispatcher. showAd
 * records the first handed-over ad and queues a show event in the tracking batch for this request.
 * The listener turns show, close and show-failure events into bid notices, reports and unit-state
 * updates. Each early exit in execute, and finishWithError, calls releaseUnit and then reset,
 * which cancels the backoff timer and clears the per-slot state.
 */
package app.lifecycle.state

import android.os.SystemClock
import androidx.collection.arrayMapOf
import app.ads.core.AdNetwork
import app.ads.core.AdRequest
import app.ads.core.AdapterKey
import app.ads.core.LoadStatus
import app.ads.core.event.AdEvent
import app.ads.core.unit.UnitConfig
import app.ads.model.AdType
import app.ads.model.handle.AdHandle
import app.ads.model.handle.AdHandleListener
import app.ads.state.AdCallback
import app.ads.state.FailedShowEvent
import app.ads.state.ItemCallback
import app.ads.state.ShowEvent
import app.logs.LogFactory
import app.mediation.adapter.MediatedAd
import app.mediation.registry.AdapterRegistry
import app.mediation.registry.bidding.BidNotifier
import app.mediation.registry.store.DefaultEventStore
import app.mediation.registry.tracking.AdTracking
import app.mediation.registry.tracking.DefaultPendingStore
import app.mediation.report.EventReporter
import app.mediation.report.ShowStateReporter
import app.mediation.request.AdRequests
import app.mediation.util.AppCoroutines
import app.mediation.util.RandomRange
import app.mediation.util.categoryOf
import app.mediation.util.configOf
import app.mediation.util.unit.SlotResults
import app.mediation.util.unit.UnitStates
import app.flow.adapters.SuspendTask
import app.task.collectSafely
import app.text.decrypt.StringDecrypt
import com.shield.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads the ad of one slot, keeps the loaded handle and reports its show, close and failure events.
 */
open class AdTemplateView(
    val slotIndex: Int,
    val adInfo: AdType,
    val requestKey: String,
    val callback: AdUnit,
    val placementName: String,
) : SuspendTask {
    /**
     * The logger's name starts with the request key; log is its tagged form, used by every message
     * here except the one in failShow.
     */
    private val logger = LogFactory.create(requestKey + StringDecrypt.decrypt(byteArrayOf(), 214))
    private val log = logger.tagged()
    val slotString: String = slotIndex.toString()
    /**
     * Built once per instance, so every load reuses this request, and execute later sets its slot
     * id in place.
     */
    val request: AdRequest = AdRequests.create(adInfo, slotString, typeKey(), callback)

    /** Ad handed over for showing; only the first one is kept. */
    val activeRequest = AtomicReference<AdHandle>()

    /**
     * Used only for the background launch in execute that starts the backoff timer and writes the
     * TTL extra.
     */
    val scope: CoroutineScope = AppCoroutines.newScope()

    /** Per-slot state: loading flag, loaded ad, status and load results. */
    private val state = StateHolders()

    /**
     * Passed to ad.attach in execute; subclasses may override it to receive the handle's
     * callbacks.
     */
    open val adListener: AdHandleListener = SlotAdListener(this)

    /**
     * Per-slot listener that handles show, close and show-failure events.
     */
    open val listener: AdCallback = object : ItemCallback() {

        /** Removes the event from the pending store. */
        private fun clearPending(event: AdEvent) {
            // Relies on the pending store being a DefaultPendingStore; any other type makes this
            // cast throw ClassCastException.
            val store = AdTracking.pendingStore()
            (store as DefaultPendingStore).queue().remove(event.id)
        }

        override fun onShow(event: AdEvent) {
            super.onShow(event)
            log.debug(
                adInfo.toString() + StringDecoder.decode(byteArrayOf(), 250) +
                    slotIndex + StringDecoder.decode(byteArrayOf(), 71) + event.ad() +
                    "]"
            )
            // Win price is the ad's price scaled by a random 85-100 % factor.
            val factor = RandomRange.between(0.85F, 1.0F)
            // toInt truncates; for example, price 100 with factor 0.873 gives a win price of 87.
            val price = (event.ad().price() * factor).toInt()
            BidNotifier.notifyWin(event.ad(), price)
            // The base afterShown only logs and ignores the delay; subclasses may use it.
            afterShown(1000L)
            clearPending(event)
        }

        override fun onClose(event: AdEvent) {
            super.onClose(event)
            // The ad is told it closed before the close is logged and reported.
            event.ad().onClosed()
            log.debug(
                adInfo.toString() +
                    StringDecrypt.decrypt(byteArrayOf(), 224) + slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 229) + event.ad() + "]"
            )
            handleClosed(event)
            // Marks the unit closed only after handleClosed has reported the close.
            UnitStates.forUnit(unitId()).markClosed()
        }

        override fun onShowFailed(event: AdEvent, reason: String) {
            log.warn(
                adInfo.toString() + StringDecoder.decode(byteArrayOf(), 123) +
                    slotIndex + StringDecoder.decode(byteArrayOf(), 109) + reason +
                    StringDecoder.decode(byteArrayOf(), 186) + event.ad() +
                    StringDecoder.decode(byteArrayOf(), 142)
            )
            // The unit is released before the loss is sent to the bidder.
            releaseUnit()
            // Loss price is the ad's price raised by a random 20-50 %.
            val factor = RandomRange.between(1.2F, 1.5F)
            // For example, price 100 with factor 1.35 gives a loss price of 135.
            val price = (event.ad().price() * factor).toInt()
            BidNotifier.notifyLoss(
                event.ad(),
                price,
                BidNotifier.lossReasonCode(reason),
                StringDecrypt.decrypt(byteArrayOf(), 167), reason
            )
            clearPending(event)
            // A suffix is added only when the reason matches one value, the event is a
            // FailedShowEvent and its code is 50203, which is also failShow's default code.
            val detail: String = if (reason == StringDecoder.decode(byteArrayOf(), 78) &&
                event is FailedShowEvent &&
                event.errorCode() == 50203
            ) {
                reason + StringDecrypt.decrypt(byteArrayOf(), 46)
            } else {
                reason
            }
            // Two reasons are recorded with setReason and two with setAltReason; any other reason
            // leaves ShowStateReporter untouched.
            when (reason) {
                StringDecoder.decode(byteArrayOf(), 222) -> ShowStateReporter.setReason(event.ad(), detail)
                StringDecrypt.decrypt(byteArrayOf(), 89) -> ShowStateReporter.setAltReason(event.ad(), detail)
                StringDecrypt.decrypt(byteArrayOf(), 182) -> ShowStateReporter.setReason(event.ad(), detail)
                StringDecrypt.decrypt(byteArrayOf(), 124) -> ShowStateReporter.setAltReason(event.ad(), detail)
                else -> {}
            }
            // Sent for every show failure, with the possibly extended detail as its one parameter.
            EventReporter.reportWithParams(
                event.ad(),
                StringDecrypt.decrypt(byteArrayOf(), 198), "",
                arrayMapOf(StringDecoder.decode(byteArrayOf(), 185) to detail)
            )
        }
    }

    /**
     * Sent to the ad as a text extra and printed in stale-ad logs; updateCacheTtl keeps it at 10
     * or more.
     */
    open var cacheTtl: Long = 15000L
    /**
     * Started in the background after the ad is created, stopped on the main thread in execute,
     * cancelled by reset, and queried by checkStale.
     */
    private val backoffTimer = BackoffTimer(this)

    /** One-shot flags for the shown, request and failure reports. */
    private val sendJob = SendJob()

    /**
     * trySet lets only the first caller on this SendJob send the report.
     */
    private fun reportShownOnce(ad: AdHandle) {
        if (sendJob.shownOnce().trySet()) {
            EventReporter.report(ad, StringDecrypt.decrypt(byteArrayOf(), 70))
        }
    }

    /**
     * compareAndSet keeps the first ad, so currentAd keeps returning it even if later ads are
     * shown.
     */
    open suspend fun showAd(ad: AdHandle) {
        activeRequest.compareAndSet(null, ad)
        // The show event is built and queued on the main thread.
        withContext(SupervisorJob() + Dispatchers.Main) {
            dispatchShow(ad)
        }
    }

    override suspend fun execute() {
        // Only one load runs at a time for this slot.
        if (!state.loadingFlag().trySet()) {
            // A concurrent call returns at once, without logging or releasing the unit.
            return
        }
        // The base canLoad always returns true; subclasses can veto the load here.
        if (!canLoad()) {
            log.warn(
                adInfo.toString() + StringDecoder.decode(byteArrayOf(), 61) +
                    slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 167)
            )
            releaseUnit()
            reset()
            return
        }
        log.info(
            adInfo.toString() + StringDecoder.decode(byteArrayOf(), 131) +
                slotIndex +
                StringDecrypt.decrypt(byteArrayOf(), 139)
        )
        // A null network name becomes an empty string before fromName is called.
        val key = AdapterKey(
            AdNetwork.fromName(unitConfig().networkName() ?: ""),
            StringDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 104)
        )
        val factory = AdapterRegistry.instance().findFactory(key)
        // Null means no adapter factory is registered for this key.
        if (factory == null) {
            log.error(
                adInfo.toString() +
                    StringDecrypt.decrypt(byteArrayOf(), 236) + slotString +
                    StringDecoder.decode(byteArrayOf(), 28) + key + "]"
            )
            releaseUnit()
            reset()
            return
        }
        // Only an Exception thrown by create is caught here; the slot is then released and reset.
        val ad: AdHandle = try {
            factory.create(request)
        } catch (e: Exception) {
            log.warn(
                adInfo.toString() +
                    StringDecrypt.decrypt(byteArrayOf(), 140) + slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 85) + e.message
            )
            releaseUnit()
            reset()
            return
        }
        // compareAndSet keeps an ad that is already stored; reset must clear it before a new ad is
        // stored.
        state.adRef().compareAndSet(null, ad)
        val handleListener = adListener
        // Not awaited: the timer start and the TTL extra run alongside the main-thread block
        // below.
        scope.launch {
            backoffTimer.start()
            ad.putExtra(StringDecoder.decode(byteArrayOf(), 170), cacheTtl.toString())
        }
        onAdCreated(ad)
        // Main.immediate runs the block at once when the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            val slot = slotString
            request.setSlotId(slot)
            (ad as? MediatedAd)?.setSlotId(slot)
            backoffTimer.stop()
            // The listener is attached only after the slot id is set on both the request and the
            // mediated ad.
            ad.attach(null, handleListener)
            val showCount = UnitStates.forUnit(unitId()).showCount()
            (ad as? MediatedAd)?.session()?.setShowCount(showCount)
        }
        // Status becomes LOADED only after attach, so onStatusChanged sees an attached ad.
        updateStatus(LoadStatus.LOADED)
        afterLoad()
        withContext(AppCoroutines.io()) {
            // execute suspends here until the result collector finishes.
            collectSafely(state.results(), collector = LoadResultCollector(this@AdTemplateView))
        }
    }

    /**
     * The new status is stored before the hook runs.
     */
    private fun updateStatus(status: LoadStatus) {
        state.setStatus(status)
        onStatusChanged(status)
    }

    /**
     * Returns true when the ad has expired or is overdue; an overdue ad is destroyed.
     */
    open fun checkStale(ad: AdHandle, fromShow: Boolean): Boolean {
        // The expired check comes first; an expired ad only gets an extra and stays alive, while
        // an overdue one is destroyed.
        if (backoffTimer.isExpired()) {
            log.warn(
                adInfo.toString() + StringDecoder.decode(byteArrayOf(), 40) + slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 91) + cacheTtl +
                    StringDecoder.decode(byteArrayOf(), 210) + backoffTimer.elapsed() +
                    StringDecoder.decode(byteArrayOf(), 223) + fromShow + ")"
            )
            ad.putExtra(
                StringDecrypt.decrypt(byteArrayOf(), 77),
                StringDecrypt.decrypt(byteArrayOf(), 244)
            )
            return true
        }
        if (backoffTimer.isOverdue()) {
            log.warn(
                adInfo.toString() + StringDecoder.decode(byteArrayOf(), 132) + slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 169) + cacheTtl +
                    StringDecrypt.decrypt(byteArrayOf(), 180) + backoffTimer.elapsed() +
                    StringDecrypt.decrypt(byteArrayOf(), 234) + fromShow + ")"
            )
            ad.destroy()
            ad.putExtra(
                StringDecoder.decode(byteArrayOf(), 15),
                StringDecrypt.decrypt(byteArrayOf(), 208)
            )
            return true
        }
        return false
    }

    /**
     * Reports the close, marks it in ShowStateReporter, then clears the stored reason with an
     * empty string.
     */
    open fun handleClosed(event: AdEvent) {
        EventReporter.report(event.ad(), StringDecrypt.decrypt(byteArrayOf(), 55))
        val reporter = ShowStateReporter
        reporter.markClosed(event.ad())
        reporter.setReason(event.ad(), "")
    }

    fun isLoading(): Boolean = state.loadingFlag().isSet()

    open fun onTimeout() {
        log.warn(
            adInfo.toString() + StringDecoder.decode(byteArrayOf(), 14) + slotIndex +
                StringDecoder.decode(byteArrayOf(), 20)
        )
        // destroy runs before markTimeout, and both read the same stored ad, which may be null.
        state.adRef().get()?.destroy()
        ShowStateReporter.markTimeout(state.adRef().get())
        // report is false, so the one-shot failure report is not sent, though results still get a
        // FAILED dispatch.
        finishWithError(500202, StringDecrypt.decrypt(byteArrayOf(), 35), false)
    }

    open fun dispatchShow(ad: AdHandle) {
        val requestId = request.requestId()
        log.debug(
            adInfo.toString() + StringDecoder.decode(byteArrayOf(), 97) + slotIndex +
                StringDecrypt.decrypt(byteArrayOf(), 122) + requestId +
                StringDecrypt.decrypt(byteArrayOf(), 59) + ad
        )
        val tracking = AdTracking
        // The batch is looked up by the request id and placement name, so shows of one request
        // share a batch.
        val batch = tracking.eventStore().batchFor(requestId, placementName.toString())
        // The base reuseInfo returns (false, 0), so the reuse branch runs only when a subclass
        // overrides it.
        val (reused, reuseCount) = reuseInfo(ad)
        val adType = adInfo
        val showEvent = ShowEvent(ad, adType, slotIndex.toString())
        if (reused) {
            showEvent.markOrigin(AdEvent.Origin.REUSED)
            log.debug(
                adInfo.toString() +
                    StringDecrypt.decrypt(byteArrayOf(), 219) + slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 195) + reuseCount +
                    StringDecoder.decode(byteArrayOf(), 57) + requestId +
                    StringDecoder.decode(byteArrayOf(), 1) + ad
            )
        }
        ad.hasShown()
        showEvent.attachCallback(listener)
        batch.add(showEvent)
        // Relies on the event store being a DefaultEventStore, as with the pending store above.
        val latency = (tracking.eventStore() as DefaultEventStore).latency()
        val createdAt = showEvent.createdAt()
        // abs keeps the recorded latency non-negative.
        val elapsed = Math.abs(SystemClock.elapsedRealtime() - createdAt)
        latency.record(showEvent.id, batch, elapsed)
    }

    fun typeKey(): String = configOf(adInfo).typeKey()

    /**
     * Both unitId and unitConfig read the callback's current config on every call.
     */
    fun unitId(): String = unitConfig().unitId()

    fun unitConfig(): UnitConfig = callback.config()

    open fun afterShown(delayMs: Long) {
        log.info(
            adInfo.toString() + StringDecrypt.decrypt(byteArrayOf(), 200) + slotIndex +
                StringDecrypt.decrypt(byteArrayOf(), 209)
        )
    }

    fun reportRequestOnce() {
        if (sendJob.requestOnce().trySet()) {
            EventReporter.report(request, StringDecrypt.decrypt(byteArrayOf(), 43))
        }
    }

    /**
     * Clears the state that execute fills, so a later load can store a new ad.
     */
    open fun reset() {
        backoffTimer.cancel()
        state.clear()
    }

    open fun reuseInfo(ad: AdHandle): Pair<Boolean, Int> = false to 0

    open fun releaseUnit() {
        // Releases the unit's state entry for this slot's unit id.
        UnitStates.forUnit(unitId()).release()
    }

    /**
     * Returns true when the show was refused and reported as failed.
     */
    open fun blockRepeatShow(ad: AdHandle): Boolean {
        // A stale ad is not refused here; checkStale has already marked or destroyed it.
        if (checkStale(ad, true)) {
            return false
        }
        // For example, sinceLastShow 2000 with minShowInterval 5000 refuses the show; once 5000 is
        // reached, it is allowed.
        if (ad.hasShown() && ad.sinceLastShow() < ad.minShowInterval()) {
            log.warn(
                adInfo.toString() +
                    StringDecrypt.decrypt(byteArrayOf(), 61) + slotIndex +
                    StringDecrypt.decrypt(byteArrayOf(), 51) + ad.sinceLastShow() +
                    StringDecrypt.decrypt(byteArrayOf(), 191) + ad.minShowInterval() +
                    "]"
            )
            // failShow uses its default code and reason, then resets the slot.
            failShow(ad)
            return true
        }
        return false
    }

    fun reportFailureOnce(code: Int, message: String) {
        if (sendJob.failureOnce().trySet()) {
            // The network name comes from the mediated ad's session; any other ad gives an empty
            // string.
            val network = (state.adRef().get() as? MediatedAd)?.session()?.networkName()
            val reporter = EventReporter
            reporter.reportWithParams(
                request,
                StringDecrypt.decrypt(byteArrayOf(), 71),
                "", reporter.errorParams(code, message, network ?: "")
            )
            ShowStateReporter.markFailed(state.adRef().get())
        }
    }

    /**
     * The slot is released and reset before the optional report, so reportFailureOnce sees the ad
     * reference after reset.
     */
    fun finishWithError(code: Int, message: String, report: Boolean) {
        releaseUnit()
        reset()
        if (report) {
            reportFailureOnce(code, message)
        }
        val results = SlotResults.instance()
        val config = configOf(adInfo)
        val adType = adInfo
        // The FAILED result carries no ad, and its message holds the code and the message.
        results.dispatch(
            config, adType, LoadStatus.FAILED, slotString, request, null,
            categoryOf(adType),
            StringDecoder.decode(byteArrayOf(), 209) + code +
                StringDecrypt.decrypt(byteArrayOf(), 207) + message + ")"
        )
    }

    fun currentAd(): AdHandle? = activeRequest.get()

    fun failShow(
        ad: AdHandle?,
        code: Int = 50203,
        reason: String = StringDecoder.decode(byteArrayOf(), 185)
    ) {
        // Falls back to the ad from showAd; with neither ad, it logs an error and does nothing.
        val target = ad ?: currentAd()
        if (target == null) {
            logger.error(
                StringDecrypt.decrypt(byteArrayOf(), 187),
                StringDecrypt.decrypt(byteArrayOf(), 98)
            )
            return
        }
        // Goes through the listener, so a local refusal follows the same release, bid-loss and
        // reporting path as a failure the adapter reports.
        listener.onShowFailed(FailedShowEvent(target, adInfo, slotIndex.toString(), code), reason)
        reset()
    }

    open fun updateCacheTtl(value: Long) {
        // For example, 5 becomes 10, while 20000 stays 20000.
        cacheTtl = value.coerceAtLeast(10L)
    }

    override fun toString(): String {
        return StringDecrypt.decrypt(byteArrayOf(), 52) + adInfo +
            StringDecrypt.decrypt(byteArrayOf(), 65) + slotIndex +
            StringDecrypt.decrypt(byteArrayOf(), 70) + unitConfig().unitId() +
            StringDecoder.decode(byteArrayOf(), 150)
    }

    /**
     * Called after the ad is stored and before it is attached.
     */
    open fun onAdCreated(ad: AdHandle) {}

    open fun onStatusChanged(status: LoadStatus) {}

    open fun afterLoad() {}

    /**
     * Subclasses can override this to stop execute before any adapter lookup.
     */
    open fun canLoad(): Boolean = true
}
