/*
 * Routes ad lifecycle events to a ResultCallback: each non-null ResourceKey is logged, mapped to a
 * PageLoad through AdModelMapper, and paired with a matching LoadEvent before being passed on. A
 * null resource is dropped before logging.
 */
package app.ads.nativead.view

import app.settings.model.TypedValue2
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.logging.AppLogger
import app.ads.core.base.log.writeLog
import app.download.model.ResultCallback
import app.bundle.store.Consumer2
import app.device.params.AdEventType
import app.device.params.ResourceKey
import app.text.decrypt.StringDecrypt
import com.runtime.strings.StringDecoder

class AdTypeRouter(
    private val consumer: ResultCallback<TypedValue2<PageLoad>>
) : Consumer2<ResourceKey> {

    override fun accept(resource: ResourceKey?) {
        if (resource == null) return
        // The log entry appends the resource's string form, so it records every non-null event,
        // including kinds that the switch below ignores.
        AppLogger.getInstance().getLogger(StringDecrypt.decrypt(byteArrayOf(), 15))
            .writeLog(StringDecoder.decode(byteArrayOf(), 184), StringDecrypt.decrypt(byteArrayOf(), 107) + resource)
        // Each ad event is forwarded as one or more load events
        when(resource.kind) {
            // A load produces two callbacks, LOADED and then READY, and each one carries a
            // separately mapped PageLoad rather than a shared instance. Any kind without a branch
            // here is logged but never forwarded.
            AdEventType.LOADED -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.LOADED))
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.READY))
            }

            // LOAD_ERROR and LOAD_FAILED both become FAILED, so the consumer cannot tell which of
            // the two occurred.
            AdEventType.LOAD_ERROR -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.FAILED))
            }

            AdEventType.EXPIRED -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.EXPIRED))
            }

            AdEventType.CLOSED -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.CLOSED))
            }

            AdEventType.CLICKED -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.CLICKED))
            }

            AdEventType.LOAD_FAILED -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.FAILED))
            }

            AdEventType.SHOW_FAILED -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.SHOW_FAILED))
            }

            AdEventType.SHOWN -> {
                consumer.accept(TypedValue2(AdModelMapper.toAdModel(resource), LoadEvent.SHOWN))
            }

            else -> {}
        }
    }

    /**
     * Exposes the same callback that accept feeds, so callers can reach the downstream consumer
     * from the router.
     */
    fun getConsumer(): ResultCallback<TypedValue2<PageLoad>> {
        return consumer
    }
}
