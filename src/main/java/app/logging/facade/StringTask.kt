/*
 * Creates a DelegatingLogger whose tag holder is IdentityHolder when the given string is empty, or
 * otherwise a mutable holder seeded with that string.
 */
package app.logging.facade

import app.stats.AdStatLogger.TaggedLogManager
import app.analytics.store.IdentityHolder
import java.util.concurrent.Callable

class StringTask(private val value: String) : Callable<DelegatingLogger> {
    override fun call(): DelegatingLogger {
        return if (value.isEmpty()) {
            DelegatingLogger(IdentityHolder)
        } else {
            DelegatingLogger(StringHolder(value))
        }
    }

    /**
     * Keeps the tag in a var, so each setTag overwrites the seed value and getTag returns the last
     * value set.
     */
    private class StringHolder(private var value: String) : TaggedLogManager() {
        override fun setTag(tag: String) {
            value = tag
        }

        override fun getTag(): String {
            return value
        }
    }
}
