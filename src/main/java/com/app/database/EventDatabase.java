/*
 * Declares a Room database at schema version 3 with three tables, one per entity, each reached
 * through a DAO getter that Room implements; this class declares no builder of its own.
 */
package com.app.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.db.EventDao;
import app.data.db.EventEntity;
import app.data.db.StaticPropDao;
import app.data.db.StaticPropsEntity;
import app.data.db.UserDao;
import app.data.db.UserEntity;

/** The event log database: events, static device properties and users. */
@Database(entities = {EventEntity.class, StaticPropsEntity.class, UserEntity.class}, version = 3, exportSchema = false)
public abstract class EventDatabase extends RoomDatabase {
    public abstract EventDao eventDao();

    public abstract StaticPropDao staticPropsDao();

    public abstract UserDao userDao();
}
