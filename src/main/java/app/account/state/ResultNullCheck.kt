/*
 * Discards the supplied CacheEntry; invoking it changes no state.
 */
package app.account.state

import app.cache.db.CacheEntry

private object ResultNullCheck : (CacheEntry) -> Unit {
    override fun invoke(entry: CacheEntry) {
        // NOP
    }
}
