package app.core.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * Room access to the kvlite table.
 */
@Dao
abstract class KvDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: KvEntity)

    @Update
    abstract fun update(entity: KvEntity)

    @Query("SELECT * FROM kvlite WHERE keys = :key LIMIT 1")
    abstract fun queryByKey(key: String): KvEntity?

    /**
     * Inserts the entity, or updates the row with the same key while keeping its creation time.
     */
    @Transaction
    open fun upsert(entity: KvEntity): KvEntity {
        val now = System.currentTimeMillis()
        if (entity.createdAt == 0L) {
            entity.createdAt = now
        }
        if (entity.updatedAt == 0L) {
            entity.updatedAt = now
        }
        val existing = queryByKey(entity.key)
        if (existing == null) {
            insert(entity)
        } else {
            entity.createdAt = existing.createdAt
            update(entity)
        }
        return entity
    }
}
