/*
 * Saves incoming event batches through the common DAO as one event record plus one property row
 * per entry. A ReportEntry batch is first filtered by name. Only two names are accepted, and each
 * only while counts.increment for its counter key and source returns at most 1. Repeats and
 * unknown names are logged and dropped. Batches of any other type are stored without checks, and a
 * failed insert is logged, not thrown.
 */
package app.pay.handler

import app.ad.precache.entity.EventProperty
import app.ad.precache.entity.EventRecord
import app.cache.sync.AdapterCreator
import app.cache.sync.EventBatch
import app.cache.sync.ReportEntry
import app.cache.sync.SettingsStore
import app.data.store.DatabaseProvider
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class SyncHandler : PayCallbackBase() {
    private val logTag: String = StringDecrypt.decrypt2(byteArrayOf(), 241)

    /**
     * The counts belong to this handler instance, so a new SyncHandler starts its duplicate checks
     * afresh.
     */
    private val counts = CounterCache()

    override fun handle(event: EventBatch) {
        // The record is built before filtering, but it is inserted only if the batch passes.
        val entity = EventRecord().apply {
            evName = event.name
            createdAt = event.createdAt
        }

        if (event is ReportEntry) {
            val src = event.source

            when (event.name) {
                StringDecoder.decodeBytes(byteArrayOf(), 149) -> {
                    // For example, a second matching batch from the same source that makes
                    // increment return 2 is logged and not stored.
                    if (counts.increment(StringDecoder.decodeBytes(byteArrayOf(), 65), src) > 1) {
                        SettingsStore.warn(logTag, StringDecrypt.decrypt2(byteArrayOf(), 1) + event.name + "]")
                        return
                    }
                }
                StringDecrypt.decrypt2(byteArrayOf(), 231) -> {
                    if (counts.increment(StringDecrypt.decrypt2(byteArrayOf(), 132), src) > 1) {
                        SettingsStore.warn(logTag, StringDecrypt.decrypt2(byteArrayOf(), 147) + event.name + "]")
                        return
                    }
                }
                else -> {
                    // Any other ReportEntry name is rejected, so only the two names above ever
                    // reach the database.
                    SettingsStore.warn(logTag, StringDecoder.decodeBytes(byteArrayOf(), 58) + event.name + "]")
                    return
                }
            }
        }

        // runCatching stops DAO exceptions, including failures while the lazy database is first
        // built, from reaching the caller.
        runCatching {
            DatabaseProvider.commonDao
                .insertEventWithProps(
                    entity,
                    event.entries.map { row ->
                        EventProperty().apply {
                            // Stores the type's code, not its enum name.
                            propType = row.type.code
                            propName = row.name
                            // NUM rows set only numValue and every other type sets only textValue,
                            // so the other field is not assigned here.
                            if (row.type == AdapterCreator.Type.NUM)
                                numValue = row.numValue
                            else
                                textValue = row.textValue
                        }
                    }
                )
        }.onFailure { err ->
            SettingsStore.warn(logTag, StringDecoder.decodeBytes(byteArrayOf(), 214) + entity.evName + "]", err)
        }
    }
}
