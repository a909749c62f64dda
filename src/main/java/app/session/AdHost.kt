package app.session

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.sdk.core.view.AdViewBinder
import app.bundle.store.Consumer2
import app.core.bootstrap.TaggedLogManager
import app.device.params.AdEventType
import app.device.params.RequestBuilder
import app.device.params.ResourceKey
import app.flow.adapters.ErrorReporter
import app.flow.adapters.collectCatching
import app.init.config.LazyValue
import app.process.util.AppUtils
import app.state.view.ViewHost
import app.device.info2.SharedValue
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Application-level session manager and ad request launcher.
 *
 * It delegates actual request processing to an AppInfoProvider.
 *
 * Callbacks are delivered on the main thread.
 */
class AdHost private constructor() : LazyValue<SessionFactory2>(), SessionFactory2 {

    /**
     * Scope for launching coroutines (lifecycle-independent).
     */
    private val scope = MainScope()

    companion object {

        @JvmField val platformName = StringDecrypt.decrypt2(byteArrayOf(), 234)

        private val instanceLazy = lazy { AdHost() }

        /** Singleton instance accessor. */
        @JvmStatic
        fun getInstance(): AdHost {
            return instanceLazy.value
        }
    }

    override fun createValue(): SessionFactory2 {
        return AppInfoProvider()
    }

    override fun getIndex(key: String): Int = getValue2().getIndex(key)
    override fun getIndexOf(tag: String): Int = getValue2().getIndexOf(tag)
    override fun openSession(opts: RequestBuilder): ConnectionSession = getValue2().openSession(opts)
    override fun openSessionWithConfig(opts: RequestBuilder, logger: ViewHost): ConnectionSession = getValue2().openSessionWithConfig(opts, logger)

    /**
     * Returns true if [getIndex] is positive for this placement.
     */
    fun hasPending(placement: String): Boolean = getIndex(placement) > 0

    // =======================================================================
    // Callback-consuming requests (no sessions)
    // =======================================================================

    /**
     * Starts a pending ad request for placement without a lifecycle source.
     */
    fun enqueue(placement: String, defaultConsumer: Consumer2<ResourceKey>? = null) = dispatch(RequestBuilder(AppUtils.getContext(), placement), defaultConsumer)

    /**
     * Enqueues a placement request, applying the given timeout when it is positive.
     */
    fun enqueueDelayed(placement: String, delayMs: Long, defaultConsumer: Consumer2<ResourceKey>? = null) {
        val builder = RequestBuilder(AppUtils.getContext(), placement)
        if (delayMs > 0) {
            builder.setTimeoutMillis(delayMs)
        }
        dispatch(builder, defaultConsumer)
    }

    /**
     * Starts a placement request without a lifecycle owner.
     */
    fun enqueueWithSource(placement: String, logger: ViewHost, consumer: Consumer2<ResourceKey>): ConnectionSession = startRequest(placement, logger, null, consumer)

    // =======================================================================
    // Request methods (LifecycleOwner-aware)
    // =======================================================================

    /**
     * Starts an ad request with lifecycle awareness.
     */
    fun startRequest(placement: String, logger: ViewHost, lifecycleOwner: LifecycleOwner?, consumer: Consumer2<ResourceKey>): ConnectionSession = startTracked(placement, logger, lifecycleOwner, null, consumer)

    /**
     * Starts an ad request, attaching the given view binder to the request.
     */
    fun startTracked(placement: String, logger: ViewHost, lifecycleOwner: LifecycleOwner?, callback: AdViewBinder?, consumer: Consumer2<ResourceKey>): ConnectionSession {
        val options = RequestBuilder(AppUtils.getContext(), placement, lifecycleOwner)
        options.setViewBinder(callback)
        return launchRequest(options, logger, consumer)
    }

    /**
     * Starts a pending ad request for placement. Events are passed to [defaultConsumer]
     * until one is cancelled or of type [AdEventType.dataIndex].
     */
    fun dispatch(builder: RequestBuilder, defaultConsumer: Consumer2<ResourceKey>? = null) {
        scope.launch(Dispatchers.Main.immediate) {
            TaggedLogManager.logTrace(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 60), StringDecrypt.decrypt2(byteArrayOf(), 209) + builder.getUrl())
            val session = openSession(builder)
            defaultConsumer?.let { consumer ->
                coroutineScope {
                    session.getEventFlow().collectCatching(ErrorReporter.loggingHandler, FlowCollector { event ->
                        val ev = ResourceKey(builder, event)
                        ev.setParent(session)
                        consumer.accept(ev)
                        if (event.isCancelled || event.isType(AdEventType.dataIndex)) {
                            throw CancellationException(StringDecrypt.decrypt2(byteArrayOf(), 64))
                        }
                    })
                }
            }
        }
    }

    /**
     * Launches an ad request; events are collected in the owner's lifecycle scope,
     * or, when no owner is found, until an event is cancelled.
     */
    fun launchRequest(builder: RequestBuilder, logger: ViewHost, consumer: Consumer2<ResourceKey>): ConnectionSession {
        TaggedLogManager.logTrace(SharedValue, StringDecrypt.decrypt2(byteArrayOf(), 140), StringDecoder.decodeBytes(byteArrayOf(), 229) + builder.getUrl())
        val session = openSessionWithConfig(builder, logger)
        scope.launch(Dispatchers.Main.immediate) {
            val owner = builder.getOwner() ?: logger.getActivity() as? LifecycleOwner
            if (owner != null) {
                owner.lifecycleScope.launch {
                    session.getEventFlow().collectCatching(ErrorReporter.loggingHandler, FlowCollector { event ->
                        val ev = ResourceKey(builder, event)
                        ev.setParent(session)
                        consumer.accept(ev)
                    })
                }
            } else {
                TaggedLogManager.logEvent(SharedValue, StringDecoder.decodeBytes(byteArrayOf(), 140), StringDecoder.decodeBytes(byteArrayOf(), 217) + builder.getUrl())
                coroutineScope {
                    session.getEventFlow().collectCatching(ErrorReporter.loggingHandler, FlowCollector { event ->
                        val ev = ResourceKey(builder, event)
                        ev.setParent(session)
                        consumer.accept(ev)
                        if (event.isCancelled) {
                            throw CancellationException(StringDecrypt.decrypt2(byteArrayOf(), 206))
                        }
                    })
                }
            }
        }
        return session
    }
}
