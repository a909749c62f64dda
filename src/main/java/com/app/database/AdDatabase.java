/*
 * Declares a Room database of three tables at schema version 3. Room supplies the implementations
 * of adDao() and commonDao(), which give access to the pre-cached ads and the event records.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.ad.precache.entity.AdDao;
import app.ad.precache.entity.AdPrecacheEntity;
import app.ad.precache.entity.EventDao;
import app.ad.precache.entity.EventProperty;
import app.ad.precache.entity.EventRecord;

/** The ad pre-cache and common-event database of app.data.store.DatabaseProvider. */
@Database(entities = {AdPrecacheEntity.class, EventRecord.class, EventProperty.class}, version = 3, exportSchema = false)
public abstract class AdDatabase extends RoomDatabase {
    public abstract AdDao adDao();

    public abstract EventDao commonDao();
}
