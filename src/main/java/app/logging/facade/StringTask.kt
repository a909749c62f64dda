package app.logging.facade

import app.ads.AdStatLogger.TaggedLogManager
import app.analytics.store.IdentityHolder
import java.util.concurrent.Callable

class StringTask(private val value: String) : Callable<AdContext> {
    override fun call(): AdContext {
        return if (value.isEmpty()) {
            AdContext(IdentityHolder)
        } else {
            AdContext(StringHolder(value))
        }
    }

    private class StringHolder(private var value: String) : TaggedLogManager() {
        override fun setTag(tag: String) {
            value = tag
        }

        override fun getTag(): String {
            return value
        }
    }
}
