/*
 * Declares a one-table Room database at version 1; Room implements workDao() for the work records.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.work.Work;
import app.cache.work.WorkLogDao;

/** The work-log database of app.cache.work.AdLoader. */
@Database(entities = {Work.class}, version = 1, exportSchema = false)
public abstract class WorkDatabase extends RoomDatabase {
    public abstract WorkLogDao workDao();
}
