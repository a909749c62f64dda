/*
 * Holds the process's single recycle-bin database, built on the first call to get() and reused
 * after that.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.base.AppHolder;
import app.cache.dao.RecycledDao;
import app.recycle.bin.model.entity.RecycledItem;

/** The recycle bin's database: the media items moved to the bin (table recycled_table). */
@Database(entities = {RecycledItem.class}, version = 1, exportSchema = false)
public abstract class RecycleBinDatabase extends RoomDatabase {
    // Volatile for the double-checked lock in get(): the unlocked read must see a finished
    // instance.
    private static volatile RecycleBinDatabase instance;

    public abstract RecycledDao recycledDao();

    public static RecycleBinDatabase get() {
        if (instance == null) {
            synchronized (RecycleBinDatabase.class) {
                // Checked again under the lock so two threads racing past the first check build
                // only one database; the file takes the class's simple name.
                if (instance == null) {
                    instance = Room.databaseBuilder(AppHolder.INSTANCE.getApplication(), RecycleBinDatabase.class,
                            RecycleBinDatabase.class.getSimpleName()).build();
                }
            }
        }
        return instance;
    }
}
