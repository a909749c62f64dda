package app.ad.precache.strategy

import app.cache.sync.EventBatch

/** A rule check over stored counters, named by [tag]. */
abstract class AdapterCreator {
    abstract fun tag(): String

    abstract fun load(attrs: EventBatch): Result2
}
