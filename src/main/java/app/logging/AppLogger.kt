/*
 * Sends each log call to a lazily created Android printer and then to every registered bridge
 * printer, with the caller's tag prefixed by a logger-wide tag. setTagSuffix replaces that
 * logger-wide tag and appends the current process's suffix when there is one. One shared instance
 * is available through the companion object.
 */
package app.logging

import app.cache.lazy.LazyValue
import app.android.util.ProcessUtils2
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

internal class AppLogger : LazyValue<LogPrinter>(), LogPrinter {
    private var enabled = false

    fun isEnabled(): Boolean = enabled
    fun setEnabled(enabled: Boolean) { this.enabled = enabled }

    private var tag: String = StringDecrypt.decrypt(byteArrayOf(), 14)

    fun getCurrentTag(): String = tag

    override fun create(): LogPrinter = AndroidLogPrinter()

    private val bridges = java.util.concurrent.CopyOnWriteArrayList<LogPrinter>()

    /**
     * The combined tag is built once, so the main printer and every bridge get the same value.
     * Bridges are iterated over a snapshot, so a bridge added during logging does not affect this
     * call.
     */
    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        val finalTag = buildTag(tag)
        getOrInit().log(priority, finalTag, message, t)
        bridges.forEach { it.log(priority, finalTag, message, t) }
    }

    fun addBridge(printer: LogPrinter) {
        // addIfAbsent stops the same printer from being registered twice, which would duplicate
        // its output.
        bridges.addIfAbsent(printer)
    }

    // Prepends the logger-wide tag to the caller's tag
    private fun buildTag(tag: String): String = this.tag + StringDecrypt.decrypt(byteArrayOf(), 82) + tag

    fun setTagSuffix(tagSuffix: String) {
        val resolver = ProcessUtils2
        val processSuffix = resolver.getProcessSuffix(resolver.getCurrentProcessName())
        // A null or empty process suffix leaves the tag as just the given suffix.
        tag = if (processSuffix.isNullOrEmpty()) tagSuffix
        else "$tagSuffix${StringDecoder.decode(byteArrayOf(-108, -82), 135)}$processSuffix"
    }

    fun withTag(tag: String): TaggedLogger = NamedLogger(tag)

    fun getLogger(tag: String): TaggedLogger = withTag(tag)

    companion object {
        @JvmField
        val prefix: String = StringDecrypt.decrypt(byteArrayOf(), 99)

        private val sharedInstance: AppLogger by lazy { AppLogger() }

        @JvmStatic
        fun getInstance(): AppLogger = sharedInstance

        @get:JvmName("sharedInstance")
        val instance: AppLogger get() = sharedInstance

        fun instance(): AppLogger = sharedInstance
    }
}
