/*
 * Builds and serves a Room database with two tables: it creates, drops, clears and checks their
 * schema, and lazily hands out one instance of each of its two DAOs. createOpenHelper wires a
 * RoomOpenHelper delegate into the platform open helper, so createAllTables, the migration hooks,
 * onOpen and onValidateSchema run when the file is opened. onOpen stores the connection and starts
 * the InvalidationTracker built by createInvalidationTracker before user callbacks run.
 * clearAllTables and both DAO getters share the same open helper, and the getters share this
 * object's monitor. All SQL text, table, column and index names come from
 * StringDecoder.decodeBytes or StringDecrypt.decrypt2.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.base.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import app.db.dao.VersionDaoImpl;
import app.db.dao.VersionDao;
import app.db.dao.RecordDaoImpl;
import app.db.dao.JunkDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the one RecordDaoImpl built by junkDbDao. It is volatile so a thread that sees it as
   * non-null outside the lock also sees a fully built object.
   */
  private volatile JunkDao _junkDbDao;

  /**
   * Holds the one VersionDaoImpl built by junkVersionDao, with the same volatile double-checked
   * pattern.
   */
  private volatile VersionDao _junkVersionDao;

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because the statements below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both clearing statements run in one transaction, so either both take effect or, on
      // failure, neither does.
      super.beginTransaction();
      _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 80));
      _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 123));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure the transaction is ended without being marked successful, which rolls back both
      // statements before the exception is rethrown.
      super.endTransaction();
      // The query's cursor is closed at once, so only the statement's side effect matters here.
      _db.query(StringDecrypt.decrypt2(new byte[] {}, 170)).close();
      // The follow-up statement runs only when no transaction is still open on the connection,
      // since it cannot run inside one.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecrypt.decrypt2(new byte[] {}, 159));
      }
      throw e;
    }
    // On success the transaction is ended after setTransactionSuccessful, which commits it, then
    // the same query and guarded statement run as in the failure path.
    super.endTransaction();
    _db.query(StringDecrypt.decrypt2(new byte[] {}, 239)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecrypt.decrypt2(new byte[] {}, 47));
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches no shadow tables and no views and only follows
    // the two table names passed to it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decodeBytes(new byte[] {}, 126),StringDecrypt.decrypt2(new byte[] {}, 113));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file to choose between create, migration and plain open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Runs nine statements in order on a new file. Later statements may depend on earlier
        // ones, so keep their order.
        _db.execSQL(StringDecrypt.decrypt2(new byte[] {}, 19));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 236));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 227));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 214));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 52));
        _db.execSQL(StringDecrypt.decrypt2(new byte[] {}, 212));
        _db.execSQL(StringDecrypt.decrypt2(new byte[] {}, 253));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 70));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 54));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Runs two statements, then tells every registered callback about the destructive
        // migration, so listeners can react to the lost data.
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 45));
        _db.execSQL(StringDecoder.decodeBytes(new byte[] {}, 88));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker starts, because
        // internalInitInvalidationTracker and the callbacks that follow work with it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are dropped before migrating, so they do not fire against
        // tables that the migration changes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Builds the expected description of the first table: ten columns, none marked not-null.
        // Only the first has primary key position 1; the rest use 0, which means not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsDeviceRecords = new HashMap<String, TableInfo.Column>(10);
        _columnsDeviceRecords.put(StringDecoder.decodeBytes(new byte[] {}, 221), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 165), StringDecoder.decodeBytes(new byte[] {}, 96), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecrypt.decrypt2(new byte[] {}, 243), new TableInfo.Column(StringDecoder.decodeBytes(new byte[] {}, 143), StringDecoder.decodeBytes(new byte[] {}, 33), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecoder.decodeBytes(new byte[] {}, 252), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 77), StringDecrypt.decrypt2(new byte[] {}, 60), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecrypt.decrypt2(new byte[] {}, 84), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 12), StringDecoder.decodeBytes(new byte[] {}, 219), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecoder.decodeBytes(new byte[] {}, 102), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 174), StringDecrypt.decrypt2(new byte[] {}, 150), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecoder.decodeBytes(new byte[] {}, 114), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 162), StringDecrypt.decrypt2(new byte[] {}, 134), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecrypt.decrypt2(new byte[] {}, 244), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 169), StringDecoder.decodeBytes(new byte[] {}, 132), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecrypt.decrypt2(new byte[] {}, 178), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 15), StringDecrypt.decrypt2(new byte[] {}, 220), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecoder.decodeBytes(new byte[] {}, 127), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 163), StringDecrypt.decrypt2(new byte[] {}, 153), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceRecords.put(StringDecoder.decodeBytes(new byte[] {}, 143), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 80), StringDecrypt.decrypt2(new byte[] {}, 121), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceRecords = new HashSet<TableInfo.ForeignKey>(0);
        // Five non-unique indexes are expected on the first table. A schema lacking any of them
        // fails the comparison below.
        final HashSet<TableInfo.Index> _indicesDeviceRecords = new HashSet<TableInfo.Index>(5);
        _indicesDeviceRecords.add(new TableInfo.Index(StringDecoder.decodeBytes(new byte[] {}, 204), false, Arrays.asList()));
        _indicesDeviceRecords.add(new TableInfo.Index(StringDecrypt.decrypt2(new byte[] {}, 110), false, Arrays.asList()));
        _indicesDeviceRecords.add(new TableInfo.Index(StringDecoder.decodeBytes(new byte[] {}, 22), false, Arrays.asList()));
        _indicesDeviceRecords.add(new TableInfo.Index(StringDecoder.decodeBytes(new byte[] {}, 26), false, Arrays.asList()));
        _indicesDeviceRecords.add(new TableInfo.Index(StringDecoder.decodeBytes(new byte[] {}, 170), false, Arrays.asList()));
        final TableInfo _infoDeviceRecords = new TableInfo(StringDecoder.decodeBytes(new byte[] {}, 69), _columnsDeviceRecords, _foreignKeysDeviceRecords, _indicesDeviceRecords);
        // Reads the table's real layout from the open file. A mismatch in columns, foreign keys or
        // indexes returns an invalid result whose message joins the expected and found
        // descriptions.
        final TableInfo _existingDeviceRecords = TableInfo.read(_db, StringDecrypt.decrypt2(new byte[] {}, 54));
        if (!_infoDeviceRecords.equals(_existingDeviceRecords)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecrypt.decrypt2(new byte[] {}, 30) + _infoDeviceRecords + StringDecoder.decodeBytes(new byte[] {}, 147) + _existingDeviceRecords);
        }
        // The second table expects four columns with the first as sole primary key, and no foreign
        // keys or indexes.
        final HashMap<String, TableInfo.Column> _columnsVersionRecords = new HashMap<String, TableInfo.Column>(4);
        _columnsVersionRecords.put(StringDecrypt.decrypt2(new byte[] {}, 58), new TableInfo.Column(StringDecoder.decodeBytes(new byte[] {}, 235), StringDecoder.decodeBytes(new byte[] {}, 247), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionRecords.put(StringDecrypt.decrypt2(new byte[] {}, 39), new TableInfo.Column(StringDecoder.decodeBytes(new byte[] {}, 146), StringDecrypt.decrypt2(new byte[] {}, 243), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionRecords.put(StringDecoder.decodeBytes(new byte[] {}, 220), new TableInfo.Column(StringDecrypt.decrypt2(new byte[] {}, 172), StringDecrypt.decrypt2(new byte[] {}, 57), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionRecords.put(StringDecrypt.decrypt2(new byte[] {}, 144), new TableInfo.Column(StringDecoder.decodeBytes(new byte[] {}, 2), StringDecrypt.decrypt2(new byte[] {}, 165), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVersionRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVersionRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionRecords = new TableInfo(StringDecoder.decodeBytes(new byte[] {}, 255), _columnsVersionRecords, _foreignKeysVersionRecords, _indicesVersionRecords);
        final TableInfo _existingVersionRecords = TableInfo.read(_db, StringDecrypt.decrypt2(new byte[] {}, 158));
        if (!_infoVersionRecords.equals(_existingVersionRecords)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeBytes(new byte[] {}, 100) + _infoVersionRecords + StringDecoder.decodeBytes(new byte[] {}, 15) + _existingVersionRecords);
        }
        // Reached only when both tables match their expected layout, so opening goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecrypt.decrypt2(new byte[] {}, 147), StringDecoder.decodeBytes(new byte[] {}, 208));
    // The RoomOpenHelper becomes the platform callback, so the delegate methods above run when the
    // file is opened, created or upgraded.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the actual helper. The file is opened later, when
    // a readable or writable database is first asked for.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so Room can
    // check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JunkDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VersionDao.class, VersionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public JunkDao junkDbDao() {
    // Double-checked locking: the common path reads the volatile field without locking, and only
    // the first callers enter the synchronized block.
    if (_junkDbDao != null) {
      return _junkDbDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, because another thread may have built the DAO between the
        // first check and taking the monitor.
        if(_junkDbDao == null) {
          _junkDbDao = new RecordDaoImpl(this);
        }
        return _junkDbDao;
      }
    }
  }

  @Override
  public VersionDao junkVersionDao() {
    // Same double-checked locking as junkDbDao, on the same monitor, so building one DAO briefly
    // blocks a first call to the other.
    if (_junkVersionDao != null) {
      return _junkVersionDao;
    } else {
      synchronized(this) {
        if(_junkVersionDao == null) {
          _junkVersionDao = new VersionDaoImpl(this);
        }
        return _junkVersionDao;
      }
    }
  }
}
