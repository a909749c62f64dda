package app.ad.precache.strategy

import app.cache.sync.EventBatch

/** A rule check over a batch of events, named by [kind]. */
abstract class Handler2 {
    abstract val kind: String

    @Throws(QueryException::class)
    abstract fun evaluate(batch: EventBatch): Result2
}
