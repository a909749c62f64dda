/*
 * Takes a CacheEntry and returns without touching it.
 */
package app.account.state

import app.cache.db.CacheEntry

private object RecordNullCheck : (CacheEntry) -> Unit {
    override fun invoke(entry: CacheEntry) {
        // NOP
    }
}
