/*
 * Consumes a CacheEntry without any effect or state change.
 */
package app.account.state

import app.cache.db.CacheEntry

private object ItemNullCheck : (CacheEntry) -> Unit {
    override fun invoke(entry: CacheEntry) {
        // NOP
    }
}
