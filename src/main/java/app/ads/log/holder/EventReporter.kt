/*
 * Records an analytics event: reportEvent copies the caller's properties, adds device and session
 * data, passes them to a dispatcher, and then asks each registered callback whether the event may
 * pass. If a callback refuses, the event is dropped. Otherwise a coroutine on the shared app scope
 * stores the event as an EventEntity through the database DAO. It then marks the UploadManager
 * queue as running and flushes pending uploads unless the queue is throttled. flush starts an
 * upload on its own, without a new event.
 */
package app.ads.log.holder

import androidx.collection.ArrayMap
import app.ads.log.AppManager
import app.ads.log.EventDispatcher as EventFilter
import app.callback2.DeviceInfoMapFiller
import app.callback2.EventDispatcher
import app.data.db.EventEntity
import app.database.AppDatabaseProvider
import app.database.JsonUtils
import app.logging.util.beginMarker
import app.network.SystemInfo
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EventReporter(private val queue: UploadManager) {

    private val sessionData = DeviceInfoMapFiller()
    private val eventLog = EventDispatcher()

    @Suppress("NAME_SHADOWING")
    fun reportEvent(
        evName: String,
        evType: String,
        props: Map<String, Any>?,
        staticPId: Int,
        userId: Int,
    ) {
        // Copy into an own map so the caller's map is never modified.
        val props = if (props != null) ArrayMap<String, Any>(props.size).also { it.putAll(props) } else ArrayMap()
        val state = AppManager.instance

        // Device and session fields are written into the copied map before dispatch, so both the
        // dispatcher and the callbacks see them.
        sessionData.fill(state.getAppContext(), props)
        eventLog.accept(evName to evType, props)

        // The first filter result that is not enabled drops the event.
        val fc = state.callbacks
        if (fc.isNotEmpty()) {
            // If any callback throws, a warning is logged and the result becomes null, so the
            // event is stored as if every callback had allowed it.
            val response = run {
                try {
                    var response: EventFilter.Response? = null
                    for (fc in fc) {
                        val fcc =
                            fc.dispatch(evName, evType, props)
                        if (!fcc.enabled) {
                            response = fcc
                            break
                        }
                    }
                    response
                } catch (e: Exception) {
                    state.getEventContext().warn(StringDecoder.decode(byteArrayOf(), 10), StringDecrypt.decrypt(byteArrayOf(), 173) + evName + ")", e); null
                }
            }
            // A refused event is never written to the database or queued for upload.
            if (response != null) {
                props.clear()
                state.getEventContext().beginMarker(StringDecoder.decode(byteArrayOf(), 159), StringDecrypt.decrypt(byteArrayOf(), 219) + evName + StringDecoder.decode(byteArrayOf(), 106) + response.code + StringDecoder.decode(byteArrayOf(), 48) + response.message + "]")
                return
            }
        }

        // This runs after reportEvent has returned. props is captured here and cleared only after
        // it has been serialized.
        state.scope.launch {
            val entity = EventEntity().apply {
                this.evName = evName
                this.evType = evType
                this.staticPId = staticPId
                this.userId = userId
                this.flags = 0
                val now = System.currentTimeMillis()
                // All three timestamps come from the same now. Only createdAt is converted to
                // local time.
                this.createdAt = SystemInfo.instance.utcToLocal(now)
                this.createdAtUtc = now
                this.updatedAt = now
                // If serialization fails, the event is still inserted, with an empty props string.
                this.props = try {
                    JsonUtils.instance.gson.toJson(props)
                } catch (e: Exception) {
                    ""
                }
            }
            AppDatabaseProvider.instance.eventDao.insert(
                entity
            )
            state.getEventContext().beginMarker(StringDecrypt.decrypt(byteArrayOf(), 92), StringDecrypt.decrypt(byteArrayOf(), 79) + evName + ")")
            props.clear()
            // The queue is marked running even when throttling skips the flush below.
            queue.markRunning()
            if (!queue.isThrottled()) queue.ioDispatcher.let {
                withContext(it) {
                    queue.flushPending(false)
                }
            }
        }
    }

    /** Flushes the pending events on the upload queue's IO dispatcher. */
    fun flush() {
        val state = AppManager.instance
        // Passes true, while reportEvent passes false.
        state.scope.launch(queue.ioDispatcher) {
            queue.flushPending(true)
        }
    }
}
