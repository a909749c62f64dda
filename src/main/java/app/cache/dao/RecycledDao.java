/*
 * Room access to recycled_table: rows can be observed as LiveData, either all of them or only
 * those of one mimeType, read at once, inserted with replacement, or deleted.
 */
package app.cache.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.recycle.bin.model.entity.RecycledItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface RecycledDao {
    @Query("SELECT * FROM recycled_table")
    LiveData<List<RecycledItem>> observeAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RecycledItem entity);

    @Query("SELECT * FROM recycled_table where mimeType = :mimeType")
    LiveData<List<RecycledItem>> getByMimeType(String mimeType);

    @Query("SELECT * FROM recycled_table")
    List<RecycledItem> getAll();

    @Query("DELETE FROM recycled_table where _id = :id")
    void deleteById(long id);

    /**
     * Kotlin suspend form: the caller passes a Continuation, and the Object return stands for the
     * suspended result.
     */
    @Query("DELETE FROM recycled_table")
    Object deleteAll(Continuation<? super Unit> continuation);
}
