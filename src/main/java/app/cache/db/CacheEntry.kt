/*
 * Room entity for one cache row keyed by a string, holding optional text, an int, a long and two
 * millisecond timestamps. The companion constants name the table and columns that the DAO queries
 * reuse.
 */
package app.cache.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CacheEntry.TABLE)
data class CacheEntry(
    @PrimaryKey
    @ColumnInfo(name = COL_KEY)
    val key: String,

    @ColumnInfo(name = COL_TEXT, defaultValue = "''")
    var text: String? = null,

    @ColumnInfo(name = COL_INT, defaultValue = "0")
    var intValue: Int = 0,

    @ColumnInfo(name = COL_LONG, defaultValue = "0")
    var longValue: Long = 0,

    @ColumnInfo(name = COL_CREATED_AT, defaultValue = "0")
    var createdAt: Long = 0,

    @ColumnInfo(name = COL_UPDATED_AT, defaultValue = "0")
    var updatedAt: Long = 0
) {

    /**
     * Any nonzero value reads as true, so an intValue of 5 gives true. setIntFlag only ever writes
     * 1 or 0.
     */
    val isIntFlag: Boolean
        get() = intValue != 0

    fun setIntFlag(value: Boolean) {
        intValue = if (value) 1 else 0
    }

    companion object {
        const val TABLE = "kvlite"

        /**
         * Column names differ from the property names, so raw SQL must use these constants.
         */
        const val COL_KEY = "keys"
        const val COL_TEXT = "text1"
        const val COL_INT = "int1"
        const val COL_LONG = "int2"
        const val COL_CREATED_AT = "created_at"
        const val COL_UPDATED_AT = "update_at"
    }
}
