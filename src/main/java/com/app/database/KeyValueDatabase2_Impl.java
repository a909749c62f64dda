/*
 * Room database implementation for a schema at version 2 with one six-column table.
 * createOpenHelper wraps a RoomOpenHelper delegate in the configured SQLite helper factory. The
 * delegate creates, drops and validates the table and forwards lifecycle events to any registered
 * callbacks. createInvalidationTracker watches that one table, clearAllTables empties it inside a
 * transaction, and kvDao lazily builds a single shared SettingDaoImpl bound to this database.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.strings.codec.StringDecoder;

import app.core.storage.SettingDaoImpl;
import app.core.storage.KvDao;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyValueDatabase2_Impl extends KeyValueDatabase2 {
  /**
   * Volatile so the unsynchronized first read in kvDao sees a DAO that another thread has fully
   * built.
   */
  private volatile KvDao _kvDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version; RoomOpenHelper compares it and the identity hash passed at the
    // end with what the stored file records, to choose between create, migrate or validate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three statements run in this order, and only when the file has no schema yet.
        _db.execSQL(StringDecrypt.decrypt2(new byte[]{}, 216));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 133));
        _db.execSQL(StringDecrypt.decrypt2(new byte[]{}, 7));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for a destructive migration; each registered callback is notified after the drop,
        // and mCallbacks stays null when none were registered.
        _db.execSQL(StringDecrypt.decrypt2(new byte[]{}, 133));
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
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both see a usable open database.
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
        // Room drops its FTS sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape to compare with the live one. TableInfo.Column takes
        // name, type, notNull, primary key position, default value and origin: only the first
        // column is the primary key (position 1, no default), only the second may be null, and the
        // other four are not-null with defaults.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        _columns.put(StringDecoder.decodeBytes(new byte[]{}, 245), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 91), StringDecoder.decodeBytes(new byte[]{}, 54), true, 1, null, 1));
        _columns.put(StringDecrypt.decrypt2(new byte[]{}, 177), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 142), StringDecrypt.decrypt2(new byte[]{}, 248), false, 0, StringDecoder.decodeBytes(new byte[]{}, 136), 1));
        _columns.put(StringDecoder.decodeBytes(new byte[]{}, 187), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 124), StringDecoder.decodeBytes(new byte[]{}, 247), true, 0, StringDecrypt.decrypt2(new byte[]{}, 50), 1));
        _columns.put(StringDecoder.decodeBytes(new byte[]{}, 42), new TableInfo.Column(StringDecrypt.decrypt2(new byte[]{}, 50), StringDecrypt.decrypt2(new byte[]{}, 160), true, 0, StringDecoder.decodeBytes(new byte[]{}, 122), 1));
        _columns.put(StringDecoder.decodeBytes(new byte[]{}, 221), new TableInfo.Column(StringDecrypt.decrypt2(new byte[]{}, 90), StringDecoder.decodeBytes(new byte[]{}, 11), true, 0, StringDecrypt.decrypt2(new byte[]{}, 97), 1));
        _columns.put(StringDecoder.decodeBytes(new byte[]{}, 8), new TableInfo.Column(StringDecrypt.decrypt2(new byte[]{}, 130), StringDecrypt.decrypt2(new byte[]{}, 212), true, 0, StringDecrypt.decrypt2(new byte[]{}, 147), 1));
        // The table is expected to have no foreign keys and no indices, so either on disk fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo(StringDecoder.decodeBytes(new byte[]{}, 94), _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(_db, StringDecrypt.decrypt2(new byte[]{}, 171));
        // Any difference in columns, keys or indices returns false with a message showing the
        // expected and the found table, and Room then refuses to open the database.
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeBytes(new byte[]{}, 90) + _info + StringDecoder.decodeBytes(new byte[]{}, 170) + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decodeBytes(new byte[]{}, 206), StringDecoder.decodeBytes(new byte[]{}, 163));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the helper; the database file is only opened when a readable
    // or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because nothing here uses FTS shadow tables or views; one table name is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecrypt.decrypt2(new byte[]{}, 22));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 134));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // Ending without setTransactionSuccessful rolls the delete back; the same follow-up steps
      // still run before the error is rethrown.
      super.endTransaction();
      _db.query(StringDecrypt.decrypt2(new byte[]{}, 220)).close();
      // The last statement runs only when no outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 202));
      }
      throw e;
    }
    super.endTransaction();
    _db.query(StringDecoder.decodeBytes(new byte[]{}, 15)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecrypt.decrypt2(new byte[]{}, 56));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converter classes the DAO needs, so Room can check that each was supplied to
    // the builder.
    _typeConvertersMap.put(KvDao.class, SettingDaoImpl.dependencies());
    return _typeConvertersMap;
  }

  @Override
  public KvDao kvDao() {
    // Double-checked locking: the common path reads without a lock, and only the first callers
    // synchronize, so at most one DAO is created.
    if (_kvDao != null) {
      return _kvDao;
    } else {
      synchronized(this) {
        if(_kvDao == null) {
          _kvDao = new SettingDaoImpl(this);
        }
        return _kvDao;
      }
    }
  }
}
