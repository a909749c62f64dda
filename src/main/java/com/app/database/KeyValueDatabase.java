package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.db.CacheDao;
import app.cache.db.CacheEntry;

/** The key-value database of app.cache.db.KvStore (table kvlite); Room creates {@link KeyValueDatabase_Impl}. */
@Database(entities = {CacheEntry.class}, version = 2, exportSchema = false)
public abstract class KeyValueDatabase extends RoomDatabase {
    public abstract CacheDao kvDao();
}
