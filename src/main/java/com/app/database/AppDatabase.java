/*
 * Keeps one lazily built Room database for the whole process, reached through database(), with
 * DAOs for the junk-file records and the version records.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.base.AppHolder;
import app.clean.db.entity.JunkFileRecord;
import app.clean.db.entity.VersionRecord;
import app.db.dao.JunkDao;
import app.db.dao.VersionDao;

/** The junk-file rule database (tables CleanDB and versionDB) that the cleaning tool reads. */
@Database(entities = {JunkFileRecord.class, VersionRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so a thread that reads it without the lock still sees a fully built instance.
    private static volatile AppDatabase instance;

    public abstract JunkDao junkDbDao();

    public abstract VersionDao junkVersionDao();

    public static AppDatabase database() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The database file takes the class's simple name, here AppDatabase, and is
                    // built from the application context.
                    instance = Room.databaseBuilder(AppHolder.INSTANCE.getApplication(), AppDatabase.class,
                            AppDatabase.class.getSimpleName()).build();
                }
            }
        }
        return instance;
    }
}
