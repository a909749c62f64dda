/*
 * Tags intents with ids and remembers recent ones so the same intent id is consumed only once
 * while it stays among the ten newest. attachId stores a counter-based id in an extra.
 * consumeIntentId reads the extra, checks it against the seen set, and records new ids through
 * remember, which trims the history to the ten newest.
 */
package app.intent.history

import android.content.Intent
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

object IntentHistory {

    /**
     * The counter starts at the current millis modulo 65535 and rises by one per id. For example,
     * millis 131075 gives a start of 5, so the first nextId returns "6".
     */
    private val counter by lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    private val logger
        get() = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 9))
    private const val maxSize = 10
    /**
     * seen gives fast membership checks. recent keeps ids newest first, so the oldest can be
     * evicted from both collections.
     */
    private val seen = HashSet<String>(32)
    private val recent = java.util.LinkedList<String>()
    @JvmField
    val EXTRA_ID = StringDecrypt.decrypt2(byteArrayOf(), 81)
    @JvmField
    val TAG = StringDecrypt.decrypt2(byteArrayOf(), 171)

    /** Vraća id iz intenta ako još nije viđen i pamti ga; za već viđen id vraća prazan string. */
    fun consumeIntentId(intent: Intent): String {
        val id = getIdExtra(intent)
        if (id.isEmpty()) return StringDecrypt.decrypt2(byteArrayOf(), 107)
        if (!isNewId(id)) return ""
        remember(id)
        return id
    }

    fun remember(id: String) {
        if (id.isEmpty()) return
        // Both collections change under the same lock on seen so that they stay in step.
        synchronized(seen) {
            recent.addFirst(id); seen.add(id)
        }
        logger.logTraceMessage(StringDecoder.decodeBytes(byteArrayOf(), 246) + id)
        // When an eleventh id arrives, the oldest is polled from the tail of recent and removed
        // from seen, which keeps ten ids at most.
        if (recent.size > maxSize) {
            synchronized(seen) {
                while (recent.size > maxSize) recent.pollLast()?.let(seen::remove)
            }
        }
    }

    fun isNewId(id: String): Boolean {
        // An empty id is never treated as new.
        if (id.isEmpty()) return false
        val res = !seen.contains(id)
        logger.logTraceMessage(StringDecrypt.decrypt2(byteArrayOf(), 194) + res + StringDecrypt.decrypt2(byteArrayOf(), 33) + id)
        return res
    }

    fun getIdExtra(intent: Intent) =
        intent.getStringExtra(StringDecoder.decodeBytes(byteArrayOf(), 195)) ?: ""

    /** Generiše novi id. */
    fun nextId(): String = counter.incrementAndGet().toString()

    /** Dodaje novi id u intent i vraća ga. */
    fun attachId(intent: Intent): String {
        val id = nextId()
        intent.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 37), id)
        return id
    }
}
