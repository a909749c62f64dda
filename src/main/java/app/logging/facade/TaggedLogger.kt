/*
 * Writes log lines through Log2 only while LogManager's debug flag is set, using the constructor
 * tag as the Log2 tag and prefixing each message with the per-call tag.
 */
package app.logging.facade

import app.di.databinding.listed.Log2
import com.text.codec.StringDecoder

/**
 * Tagged logger that writes through [Log2], only while debug logging is enabled.
 */
class TaggedLogger(private val tag: String) : LogManager.Logger2 {

    /**
     * Read per call, so debug flag changes apply to the next log call.
     */
    private fun isDebugEnabled(): Boolean = LogManager.config.debug

    private fun formatMessage(tag: String, msg: String): String {
        // An empty per-call tag yields msg alone; otherwise tag, a StringDecoder string and msg
        // are concatenated.
        return if (tag.isNotEmpty()) tag + StringDecoder.decode(byteArrayOf(), 70) + msg else msg
    }

    override fun verbose(tag: String, msg: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.logFatal(this.tag, formatMessage(tag, msg), throwable)
    }

    /**
     * The new logger's constructor tag is the given tag; this instance's tag is not carried over.
     */
    override fun withTag(tag: String): LogManager.Logger2 = TaggedLogger(tag)

    override fun info(tag: String, msg: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.logFatal(this.tag, formatMessage(tag, msg), throwable)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.logFatal(this.tag, formatMessage(tag, msg), throwable)
    }

    override fun debug(tag: String, msg: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.logFatal(this.tag, formatMessage(tag, msg), throwable)
    }

    override fun w(tag: String, msg: String, throwable: Throwable?) {
        if (!isDebugEnabled()) return
        Log2.logFatal(this.tag, formatMessage(tag, msg), throwable)
    }
}
