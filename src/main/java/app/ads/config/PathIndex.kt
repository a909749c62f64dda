/*
 * Indexes path segments by their leading key and builds one joined path from group, name, trimmed
 * tail and the segments. Every public accessor first calls buildIndex, which fills the map, the
 * ordered key list and the path only while they are still empty. Lookups go by key through the map
 * or by 1-based position through the list. Equality, hashing and toMap depend only on the joined
 * path.
 */
package app.ads.config

import androidx.collection.arrayMapOf
import app.text.decrypt.StringDecrypt
import com.strings.runtime.StringDecoder
import java.io.Serializable

class PathIndex(
    val group: String,
    val name: String,
    val segments: List<String>,
    val tail: String = ""
) : Serializable {
    /**
     * Not serialized; when two segments share a key, the later entry replaces the earlier one
     * here.
     */
    @Transient
    private var entryMap: Map<String, PathEntry> = emptyMap()

    /**
     * Every key in segment order, duplicates and empty keys included, for positional lookup.
     */
    @Transient
    private val keys = mutableListOf<String>()

    @Transient
    private var joinedPath: String = ""

    // Splits each segment into a key and an optional value, and caches the joined path.
    private fun buildIndex() {
        // With no segments the map stays empty and only the path is built.
        if (!segments.isEmpty() && entryMap.isNullOrEmpty()) {
            val map = HashMap<String, PathEntry>()
            keys.clear()
            segments.forEach { segment ->
                val entry = segment.takeIf { !it.isNullOrEmpty() }?.run {
                    val parts = split(*arrayOf<String>())
                    when {
                        parts.isEmpty() -> PathEntry("", "")
                        parts.size == 1 -> PathEntry(parts[0], "")
                        // Parts after the second are dropped.
                        parts.size > 1 -> PathEntry(parts[0], parts[1])
                        else -> PathEntry("", "")
                    }
                } ?: PathEntry("", "")

                map[entry.key] = entry
                keys += entry.key
            }
            entryMap = map
        }
        if (joinedPath.isNullOrEmpty()) {
            // A blank tail becomes empty but is still joined, so its separator remains.
            val itemTail = tail.trim().takeIf { it.isNotEmpty() } ?: ""
            joinedPath = segments.joinToString(StringDecoder.decodeBytes(byteArrayOf(), 13)) { it }.let { pathValue ->
                arrayOf(group, name, itemTail)
                    .joinToString(StringDecoder.decodeBytes(byteArrayOf(), 50)) { it } + "/" + pathValue
            }
        }
    }

    fun getJoinedPath(): String {
        buildIndex()
        return joinedPath
    }

    fun hasKey(key: String): Boolean {
        buildIndex()
        return key.isNotEmpty() && entryMap.containsKey(key)
    }

    fun keyAt(index: Int): String {
        buildIndex()
        // 1-based: keyAt(1) is the first key; 0 or a position past the end gives an empty string.
        return keys.getOrNull(index - 1).orEmpty()
    }

    fun hasKeyAt(index: Int): Boolean = hasKey(keyAt(index))

    fun valueAt(index: Int): String = getValue(keyAt(index))

    fun getValue(key: String): String {
        buildIndex()
        return if (key.isEmpty()) "" else entryMap[key]?.value.orEmpty()
    }

    fun toMap(): Map<String, String> = arrayMapOf(StringDecrypt.decrypt(byteArrayOf(), 212) to getJoinedPath())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PathIndex
        buildIndex()
        other.buildIndex()
        // Same group, name, tail and segments means equal; hashCode uses the same path.
        return joinedPath == other.joinedPath
    }

    override fun hashCode(): Int {
        buildIndex()
        return joinedPath.hashCode() * 31
    }

    data class PathEntry(
        val key: String,
        val value: String
    ) {
        override fun toString(): String {
            return StringDecrypt.decrypt(byteArrayOf(), 55) + key +
                StringDecrypt.decrypt(byteArrayOf(), 12) + value + ")"
        }
    }
}
