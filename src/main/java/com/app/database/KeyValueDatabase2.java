/*
 * Declares an abstract Room database with one entity table, schema version 2, whose key-value DAO
 * Room implements.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.core.storage.KvEntity;
import app.core.storage.KvDao;

@Database(entities = {KvEntity.class}, version = 2, exportSchema = false)
public abstract class KeyValueDatabase2 extends RoomDatabase {
    public abstract KvDao kvDao();
}
