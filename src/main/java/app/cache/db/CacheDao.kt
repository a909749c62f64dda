/*
 * Room data access for the cache table: it counts rows, looks up rows by key, and inserts, updates
 * or deletes them. Inserts replace rows on a key conflict. The transactional upsert fills in
 * missing timestamps, keeps the stored creation time and chooses between update and insert.
 */
package app.cache.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class CacheDao {
    @Query("SELECT COUNT(*) FROM ${CacheEntry.TABLE}")
    abstract fun count(): Int

    @Query("SELECT * FROM ${CacheEntry.TABLE} WHERE ${CacheEntry.COL_KEY} = :key LIMIT 1")
    abstract fun findByKey(key: String): CacheEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: CacheEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(entries: List<CacheEntry>)

    @Update
    abstract fun update(entry: CacheEntry)

    @Update
    abstract fun updateAll(entries: List<CacheEntry>): Int

    @Delete
    abstract fun delete(entry: CacheEntry): Int

    @Transaction
    open fun upsert(entry: CacheEntry): CacheEntry {
        val now = System.currentTimeMillis()
        // Zero marks a timestamp as unset, so a caller-supplied nonzero updatedAt is kept as it
        // is.
        if (entry.createdAt == 0L) {
            entry.createdAt = now
        }
        if (entry.updatedAt == 0L) {
            entry.updatedAt = now
        }
        // The lookup and the write run in one transaction, so no other transaction can slip in
        // between the check and the write.
        val existing = findByKey(entry.key)
        if (existing != null) {
            // Keep the original creation time of an existing row
            entry.createdAt = existing.createdAt
            update(entry)
        } else {
            insert(entry)
        }
        return entry
    }

    @Transaction
    open fun upsertAll(entries: List<CacheEntry>): List<CacheEntry> {
        // Each nested upsert joins this outer transaction, so the whole batch commits together.
        // The returned list is the same list, with its entries changed in place.
        entries.forEach { upsert(it) }
        return entries
    }
}
