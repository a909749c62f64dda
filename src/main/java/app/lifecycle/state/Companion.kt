/*
 * Routes the request, shown and error callbacks of one AdTemplateView into logging, event
 * recording and the RequestQueue scheduler. Every path consults isBackoffActive, which reads the
 * view's backoff lock: while it is held, request and show events are not enqueued, and errors go
 * to handleFailure instead of scheduleRetry. The request path enqueues from a coroutine on the
 * view's scope after awaitCheck, so onAdRequest returns before anything is queued.
 */
package app.lifecycle.state

import app.ads.sdk.core.config.listener.AdController
import app.ads.sdk.core.config.listener.AdShowable
import app.counter.store.RequestQueue
import app.device.params.AdEventType
import app.runtime.SessionUtils
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder
import kotlinx.coroutines.launch

/**
 * Receives ad lifecycle callbacks, logs them, records the matching event
 * and enqueues the request/show event to the [RequestQueue] unless the backoff is active.
 */
class Companion(
    private val view: AdTemplateView,
) : AdShowable {

    override fun onAdRequest(controller: AdController) {
        AdTemplateView.loggerOf(view).info(
            view.name() + StringDecoder.decodeBytes(byteArrayOf(), 85) + view.retryCount() + StringDecoder.decodeBytes(byteArrayOf(), 176) + view.placement() +"]"
        )

        // Recording happens before the skip check, so skipped requests are still counted as
        // REQUEST events.
        AdTemplateView.recordRequest(view, controller)
        AdTemplateView.recordEvent(view, AdEventType.REQUEST)

        if (view.shouldSkip(controller)) {
            AdTemplateView.loggerOf(view).warn(
                view.name() + StringDecrypt.decrypt2(byteArrayOf(), 252) + view.retryCount() + StringDecrypt.decrypt2(byteArrayOf(), 247) + controller + "]"
            )
            return
        }
        // The lock check below runs only after awaitCheck resumes, so the lock state at that
        // moment decides whether the request is queued.
        view.scope().launch {
            view.awaitCheck(controller)
            if (isBackoffActive()) return@launch
            // The view is marked loading only when the enqueue is about to happen, not when
            // backoff stops it.
            view.markLoading()
            RequestQueue.scheduler().enqueue(
                SessionUtils.sessionClientOf(view.name()),
                view.name(),
                AdEventType.REQUEST,
                view.format(),
                view.placement(),
                controller,
                SessionUtils.listenerOf(view.name()),
            )
        }
    }

    override fun onAdShown() {
        AdTemplateView.loggerOf(view).info(
            view.name() + StringDecoder.decodeBytes(byteArrayOf(), 169) + view.retryCount() + StringDecoder.decodeBytes(byteArrayOf(), 52) + view.placement() + "]"
        )
        // The reset runs even if the backoff lock then blocks the SHOW enqueue.
        view.reset()

        if (isBackoffActive()) return

        // SHOW events carry no controller, so null is passed where REQUEST passes it.
        RequestQueue.scheduler().enqueue(
            SessionUtils.sessionClientOf(view.name()),
            view.name(),
            AdEventType.SHOW,
            view.format(),
            view.placement(),
            null,
            SessionUtils.listenerOf(view.name()),
        )
    }

    override fun onAdError(code: Int, message: String) {
        AdTemplateView.loggerOf(view).warn(
            view.name() + StringDecrypt.decrypt2(byteArrayOf(), 148) + view.retryCount() + StringDecoder.decodeBytes(byteArrayOf(), 29) + view.placement() + StringDecrypt.decrypt2(byteArrayOf(), 156) + code + StringDecrypt.decrypt2(byteArrayOf(), 189) + message + ")"
        )
        AdTemplateView.recordEvent(view, AdEventType.ERROR)

        // While locked, the failure is reported without scheduling another retry.
        if (isBackoffActive()) {
            view.handleFailure(code, message)
            return
        }

        view.scheduleRetry(code, message, true)
    }

    /**
     * Uses the lock flag, not the time-based isBlocked, and logs a warning each time it reports
     * true.
     */
    private fun isBackoffActive(): Boolean {
        val active = view.backoff.isLocked()
        if (active) {
            AdTemplateView.loggerOf(view).warn(
                view.name() + StringDecrypt.decrypt2(byteArrayOf(), 110) + view.retryCount() + StringDecrypt.decrypt2(byteArrayOf(), 90)
            )
        }
        return active
    }
}
