/*
 * Implements the Room hooks for KeyValueDatabase. Its open helper creates the tables on first
 * open, drops them on destructive migration, and checks on open that the stored table matches the
 * expected six-column layout. It clears all rows inside a transaction, tracks invalidation for one
 * table, and declares no auto-migrations. It also names the type converters the DAO needs, and
 * builds that DAO once on first use so every caller shares it.
 */
package com.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.text.codec.StringDecoder;

import app.cache.db.CacheDao;
import app.cache.db.CacheEntryDaoImpl;
import app.text.decrypt.StringDecrypt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyValueDatabase_Impl extends KeyValueDatabase {
    /**
     * The field is volatile so the lock-free read in kvDao never sees a DAO that is only partly
     * built by another thread.
     */
    private volatile CacheDao _kvDao;

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries are
        // allowed in its configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The statement runs inside a transaction, so it either fully commits or is rolled
            // back.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 5));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // Because setTransactionSuccessful was never reached, ending the transaction here
            // rolls it back before the exception is rethrown.
            super.endTransaction();
            _db.query(StringDecoder.decodeBytes(new byte[]{}, 167)).close();
            // This statement runs only when no outer transaction is still open on the connection,
            // since it cannot run inside one.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 76));
            }
            throw e;
        }
        // The transaction was marked successful, so ending it commits; the cleanup steps after it
        // match the failure path.
        super.endTransaction();
        _db.query(StringDecoder.decodeBytes(new byte[]{}, 210)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 15));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only the one table name passed below, with
        // no shadow tables or views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, 
                StringDecoder.decodeBytes(new byte[]{}, 222));
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(2) sets schema version 2. The two trailing strings are the identity hash and
        // legacy hash that RoomOpenHelper compares with the identity stored in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, 
                new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These three statements run in order, once, when the database file is first
                // created.
                _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 104));
                _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 70));
                _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 78));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the drop, each registered callback is told about the destructive
                // migration; mCallbacks is null when none were registered.
                _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 29));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker and callbacks run, so they can use the open
                // connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room removes its full-text sync triggers before migrations run, so a migration
                // does not fire them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, a type, notNull, a primary key position and a default
                // value. Position 1 marks the first column as the sole primary key, and 0 means
                // the column is not part of it.
                final HashMap<String, TableInfo.Column> _columnsKeyValue = new HashMap<String, TableInfo.Column>(6);
                _columnsKeyValue.put(StringDecrypt.decrypt(new byte[]{}, 200), new TableInfo.Column(
                        StringDecrypt.decrypt(new byte[]{}, 10), 
                        StringDecoder.decodeBytes(new byte[]{}, 2), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // This is the only column with notNull false, so it may hold nulls.
                _columnsKeyValue.put(StringDecoder.decodeBytes(new byte[]{}, 211), 
                        new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 202), 
                        StringDecrypt.decrypt(new byte[]{}, 54), false, 0, StringDecoder.decodeBytes(new byte[]{}, 254), TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put(StringDecrypt.decrypt(new byte[]{}, 86), new TableInfo.Column(
                        StringDecoder.decodeBytes(new byte[]{}, 28), 
                        StringDecrypt.decrypt(new byte[]{}, 161), true, 0, StringDecoder.decodeBytes(new byte[]{}, 215), TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put(StringDecrypt.decrypt(new byte[]{}, 101), new TableInfo.Column(
                        StringDecrypt.decrypt(new byte[]{}, 177), 
                        StringDecoder.decodeBytes(new byte[]{}, 13), true, 0, StringDecoder.decodeBytes(new byte[]{}, 22), TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put(StringDecoder.decodeBytes(new byte[]{}, 212), 
                        new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 47), 
                        StringDecoder.decodeBytes(new byte[]{}, 139), true, 0, StringDecoder.decodeBytes(new byte[]{}, 179), TableInfo.CREATED_FROM_ENTITY));
                _columnsKeyValue.put(StringDecrypt.decrypt(new byte[]{}, 61), new TableInfo.Column(
                        StringDecoder.decodeBytes(new byte[]{}, 54), 
                        StringDecoder.decodeBytes(new byte[]{}, 144), true, 0, 
                        StringDecrypt.decrypt(new byte[]{}, 60), TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, so an existing table that has any of
                // them fails the check below.
                final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValue = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKeyValue = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKeyValue = new TableInfo(StringDecoder.decodeBytes(new byte[]{}, 
                        255), _columnsKeyValue, _foreignKeysKeyValue, _indicesKeyValue);
                // TableInfo.read inspects the table as it actually exists in the opened file.
                final TableInfo _existingKeyValue = TableInfo.read(_db, StringDecrypt.decrypt(new byte[]{}, 39));
                // On mismatch, the message joins the expected and found layouts. RoomOpenHelper
                // turns an invalid result into an error during open instead of using a table that
                // does not match.
                if (!_infoKeyValue.equals(_existingKeyValue)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecrypt.decrypt(new byte[]{}, 
                            95) + _infoKeyValue + StringDecrypt.decrypt(new byte[]{}, 240) + _existingKeyValue);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, StringDecoder.decodeBytes(new byte[]{}, 158
        ), StringDecrypt.decrypt(new byte[]{}, 213));
        // The helper gets the context, file name and callback from the Room configuration, and the
        // configured factory builds the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is empty, so Room applies only migrations supplied through the builder.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room checks this map against the converters supplied to the builder, so the CacheDao
        // implementation can get the instances it lists.
        _typeConvertersMap.put(CacheDao.class, CacheEntryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Lazily creates the DAO with double-checked locking.
    @Override
    public CacheDao kvDao() {
        if (_kvDao != null) {
            return _kvDao;
        } else {
            synchronized(this) {
                // The second check under the lock makes sure only one of two racing threads
                // constructs the DAO.
                if(_kvDao == null) {
                    // The DAO gets this database, so its queries share this instance's connection
                    // and transactions.
                    _kvDao = new CacheEntryDaoImpl(this);
                }
                return _kvDao;
            }
        }
    }
}
