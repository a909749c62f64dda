/*
 * Implements RecycleBinDatabase for Room: it builds the SQLite open helper, creates and validates
 * the single recycled_table, and hands out the DAO. On each open, RoomOpenHelper compares the
 * identity hash stored in room_master_table with the one passed here and runs the schema check. A
 * schema change therefore has to update the CREATE statement, the column list in onValidateSchema
 * and both hashes together. The invalidation tracker watches recycled_table, and recycledDao()
 * creates its DAO once per database.
 */
package com.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.RecycledDao;
import app.cache.dao.RoomPageDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** What Room's compiler would generate for {@link RecycleBinDatabase}. */
public final class RecycleBinDatabase_Impl extends RecycleBinDatabase {
    private volatile RecycledDao _recycledDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Version 1 must equal the version in @Database; RoomOpenHelper compares it with the
        // stored database's version to choose between create, open and migrate.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // _id is the NOT NULL primary key; the other four columns allow null, as the
                // notNull flags in onValidateSchema expect.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recycled_table` (`_id` INTEGER NOT NULL, `originalPath` TEXT, `size` INTEGER, `mimeType` TEXT, `recycledTime` INTEGER, PRIMARY KEY(`_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row holding the identity hash, which every later
                // open compares with the hash given to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'recycled_table:1')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `recycled_table`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The opened handle is kept for the base class, and the tracker is set up here
                // because it needs the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(5);
                _columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("originalPath", new TableInfo.Column("originalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("recycledTime", new TableInfo.Column("recycledTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _info = new TableInfo("recycled_table", _columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existing = TableInfo.read(db, "recycled_table");
                // A column with a different type, nullability or primary-key position, or a
                // missing or extra column, fails the check; the message shows what was expected
                // and what was found.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "recycled_table(app.recycle.bin.model.entity.RecycledItem).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "recycled_table:1", "recycled_table:1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; writes to recycled_table notify the observers of queries on
        // it.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "recycled_table");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; the delete runs in a transaction, so it takes effect
        // entirely or not at all.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recycled_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes the changes back to the
            // main file and VACUUM shrinks it; SQLite rejects VACUUM inside a transaction, hence
            // the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // RecycledDao needs no type converters, so its list is empty.
        _typeConvertersMap.put(RecycledDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public RecycledDao recycledDao() {
        // Once set, the DAO is returned without the lock; the volatile field and the locked
        // re-check create only one RoomPageDao per database.
        if (_recycledDao != null) {
            return _recycledDao;
        }
        synchronized (this) {
            if (_recycledDao == null) {
                _recycledDao = new RoomPageDao(this);
            }
            return _recycledDao;
        }
    }
}
