/*
 * Tallies ad report events with either of two recognised names. Each batch is logged, and any
 * other name is logged and dropped. An ad id already seen for that kind is skipped through a
 * CounterCache. Otherwise two registry holders, one keyed by adt and one by space id, get updated
 * count, ecpm total, max ecpm and times, and the event is saved as an AdPrecacheEntity row.
 */
package app.pay.handler

import com.b.x.StringDecoder
import app.ad.precache.entity.AdPrecacheEntity
import app.cache.sync.EventBatch
import app.cache.sync.ReportEntry
import app.cache.sync.SettingsStore
import app.data.store.DatabaseProvider
import app.data.store.StoredValueRegistry
import app.text.decrypt.StringDecrypt

class AdTemplateView : PayCallbackBase() {

    /**
     * The counts belong to this instance, so duplicates are caught only among batches this object
     * handles, and ids evicted from the LRU are forgotten.
     */
    private val counterCache = CounterCache()

    override fun handle(batch: EventBatch) {
        val eventName = batch.name
        // Batches must be ReportEntry instances; any other type throws ClassCastException here.
        val info = batch as ReportEntry
        val adId = info.adId

        val logger = SettingsStore.instance
        logger.logEntry(StringDecrypt.decrypt(byteArrayOf(), 206), batch.toString())

        val ts = batch.createdAt
        val isSuccess = eventName == StringDecrypt.decrypt(byteArrayOf(), 37)
        val isLoaded = !isSuccess && eventName == StringDecrypt.decrypt(byteArrayOf(), 229)
        if (!isSuccess && !isLoaded) {
            logger.logMessage(StringDecoder.decodeBytes(byteArrayOf(), 136), StringDecrypt.decrypt(byteArrayOf(), 64) + eventName + "]")
            return
        }

        val adtKey = info.adt
        val registry = StoredValueRegistry

        if (isLoaded) {
            // 同一 id 只统计一次
            if (counterCache.increment(StringDecoder.decodeBytes(byteArrayOf(), 127), adId) > 1) {
                logger.logMessage(StringDecrypt.decrypt(byteArrayOf(), 46), StringDecrypt.decrypt(byteArrayOf(), 105) + eventName + "]")
                return
            }
            val holders = arrayOf(
                registry.getOrCreate(StringDecrypt.decrypt(byteArrayOf(), 54), adtKey),
                registry.getOrCreateHandler(StringDecrypt.decrypt(byteArrayOf(), 91), info.spaceId)
            )
            for (h in holders) {
                // Example: a holder with count 1, total 5 and max 5 that receives ecpm 3 ends with
                // count 2, total 8 and max 5.
                h.count++; h.total += info.ecpm
                if (info.ecpm > h.max) h.max = info.ecpm
                // Only the start-time assignment depends on the condition; the end time is set on
                // every pass.
                if (h.startTime < 1000L) h.startTime = ts; h.endTime = ts
            }
        } else {
            if (counterCache.increment(StringDecoder.decodeBytes(byteArrayOf(), 227), adId) > 1) {
                logger.logMessage(StringDecrypt.decrypt(byteArrayOf(), 42), StringDecoder.decodeBytes(byteArrayOf(), 98) + eventName + "]")
                return
            }
            val holders = arrayOf(
                registry.getOrCreate(StringDecoder.decodeBytes(byteArrayOf(), 137), adtKey),
                registry.getOrCreateHandler(StringDecrypt.decrypt(byteArrayOf(), 89), info.spaceId)
            )
            for (h in holders) {
                h.count++; h.total += info.ecpm
                if (info.ecpm > h.max) h.max = info.ecpm
                if (h.startTime < 1000L) h.startTime = ts; h.endTime = ts
            }
        }

        // Reached only for a new id; adt and adtRaw are both taken from info.adt.
        DatabaseProvider.adDao.insert(
            AdPrecacheEntity().apply {
                this.evName = info.name; this.adt = adtKey; this.adtRaw = info.adt
                this.spaceId = info.spaceId; this.ecpm = info.ecpm; this.adId = info.adId
                this.createdAt = info.createdAt
            }
        )
    }
}
