/*
 * Holds a priority entry made of code, title, description and a mutable level. Entries are ordered
 * by level alone, while equality and hashing cover those four fields and not state.
 */
package app.download.model2

import com.b.x.StringDecoder
import app.text.decrypt.StringDecrypt

data class PriorityLevel(
    private val code: Int,
    private val title: String,
    private val description: String,
    private var level: Int
) : Comparable<PriorityLevel> {

    /**
     * Starts at 1 and is ignored by equals, hashCode and compareTo.
     */
    var state = 1

    fun getCodeValue(): Int = code

    fun getTitleValue(): String = title

    fun getDescriptionValue(): String = description

    fun getLevelValue(): Int = level

    /**
     * level feeds equals and hashCode, so changing it while the entry is a hash-set element or map
     * key leaves it stored under its old hash.
     */
    fun setLevelValue(level: Int) {
        this.level = level
    }

    // Negative levels sort after all non-negative ones
    override fun compareTo(other: PriorityLevel): Int = when {
        // Only level is compared, so entries with different codes but equal levels rank 0; levels
        // 2 vs 5 give -1, and 0 vs -1 gives -1.
        level == other.level -> 0
        level <= -1 -> 1
        other.level <= -1 -> -1
        else -> if (level <= other.level) -1 else 1
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PriorityLevel -> false
        code != other.code -> false
        title != other.title -> false
        description != other.description -> false
        level != other.level -> false
        else -> true
    }

    override fun hashCode(): Int {
        var hash = code
        hash = 31 * hash + title.hashCode()
        hash = 31 * hash + description.hashCode()
        hash = 31 * hash + level
        return hash
    }

    override fun toString(): String = StringDecoder.decodeBytes(byteArrayOf(), 185) + code +
            StringDecoder.decodeBytes(byteArrayOf(), 194) + title +
            StringDecrypt.decrypt2(byteArrayOf(), 45) + description +
            StringDecoder.decodeBytes(byteArrayOf(), 112) + level + ")"

    companion object {
        const val LEVEL_LOW = 1
        const val LEVEL_MEDIUM = 2
        const val LEVEL_HIGH = 3
    }
}
