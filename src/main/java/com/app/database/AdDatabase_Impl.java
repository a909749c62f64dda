/*
 * Builds the Room database behind AdDatabase. It supplies the open helper that creates, drops and
 * validates a three-table schema, an invalidation tracker over three table names, a transactional
 * clear of all tables, and two lazily built DAOs. Room calls createOpenHelper first. Its
 * RoomOpenHelper delegate runs createAllTables on a fresh file and dropAllTables on a destructive
 * migration, while onValidateSchema compares the live schema with the expected one. The DAOs are
 * built from this instance, each once, on first request.
 */
package com.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.common.text.StringDecoder;

import app.ad.precache.entity.CacheEntryDao;
import app.ad.precache.entity.AdDao;
import app.ad.precache.entity.RecordDaoImpl;
import app.ad.precache.entity.EventDao;
import app.text.decrypt.StringDecrypt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Room finds this class by the database class name plus "_Impl".
public final class AdDatabase_Impl extends AdDatabase {
  /**
   * Cached ad DAO set by adDao. It is volatile so that the unlocked read in adDao sees a fully
   * built instance published by another thread.
   */
  private volatile AdDao _adPreDao;

  /**
   * Cached DAO set by commonDao. It is volatile for the same unlocked first check.
   */
  private volatile EventDao _commonDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to Delegate is the schema version Room compares with the file's version to
    // choose between create, migrate or destructive reset. The two strings after the delegate are
    // the identity hash and legacy hash that Room checks against the values stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Eight statements run in sequence. The tables they leave behind must match exactly what
        // onValidateSchema expects, or opening fails validation.
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 111));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 47));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 234));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 166));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 55));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 133));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 87));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 191));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Three statements run before the callbacks are told of the destructive migration.
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 250));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 152));
        _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 243));
        // mCallbacks is null when no callbacks were registered, so it is checked before the loop.
        // The size is read once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks are notified only after Room has built the tables for a fresh file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored in the superclass and the invalidation tracker is started before
        // any callback runs, so work done inside an onOpen callback already sees an open database.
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
        // Full-text-search sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs doing after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected first table: eight NOT NULL columns. The first has primary key position 1 and
        // the rest have 0, meaning they are not key columns. Only the last column carries a
        // default value.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsEvent.put(StringDecrypt.decrypt(new byte[]{}, 232), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 140), StringDecoder.decodeBytes(new byte[]{}, 95), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecoder.decodeBytes(new byte[]{}, 157), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 90), StringDecrypt.decrypt(new byte[]{}, 30), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecoder.decodeBytes(new byte[]{}, 154), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 255), StringDecoder.decodeBytes(new byte[]{}, 2), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecoder.decodeBytes(new byte[]{}, 141), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 14), StringDecrypt.decrypt(new byte[]{}, 166), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecrypt.decrypt(new byte[]{}, 137), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 207), StringDecoder.decodeBytes(new byte[]{}, 57), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecrypt.decrypt(new byte[]{}, 73), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 173), StringDecrypt.decrypt(new byte[]{}, 133), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecoder.decodeBytes(new byte[]{}, 168), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 204), StringDecoder.decodeBytes(new byte[]{}, 84), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put(StringDecoder.decodeBytes(new byte[]{}, 39), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 224), StringDecoder.decodeBytes(new byte[]{}, 85), true, 0, StringDecoder.decodeBytes(new byte[]{}, 49), TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and one non-unique index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(1);
        _indicesEvent.add(new TableInfo.Index(StringDecoder.decodeBytes(new byte[]{}, 93), false, Arrays.asList()));
        final TableInfo _infoEvent = new TableInfo(StringDecoder.decodeBytes(new byte[]{}, 179), _columnsEvent, _foreignKeysEvent, _indicesEvent);
        // TableInfo.read describes the table as it exists in the open file. equals compares
        // columns, foreign keys and indices, and a mismatch returns a failing result whose message
        // joins the expected and found descriptions.
        final TableInfo _existingEvent = TableInfo.read(_db, StringDecrypt.decrypt(new byte[]{}, 107));
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecrypt.decrypt(new byte[]{}, 236) + _infoEvent + StringDecrypt.decrypt(new byte[]{}, 65) + _existingEvent);
        }
        // Second table: three NOT NULL columns, the first being the primary key and the last
        // having a default. It is reached only if the first table matched, since each mismatch
        // returns at once.
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsCache.put(StringDecrypt.decrypt(new byte[]{}, 114), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 185), StringDecrypt.decrypt(new byte[]{}, 171), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put(StringDecrypt.decrypt(new byte[]{}, 182), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 31), StringDecoder.decodeBytes(new byte[]{}, 214), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCache.put(StringDecoder.decodeBytes(new byte[]{}, 233), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 187), StringDecrypt.decrypt(new byte[]{}, 140), true, 0, StringDecrypt.decrypt(new byte[]{}, 249), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(1);
        _indicesCache.add(new TableInfo.Index(StringDecrypt.decrypt(new byte[]{}, 74), false, Arrays.asList()));
        final TableInfo _infoCache = new TableInfo(StringDecoder.decodeBytes(new byte[]{}, 214), _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(_db, StringDecoder.decodeBytes(new byte[]{}, 167));
        if (!_infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeBytes(new byte[]{}, 75) + _infoCache + StringDecrypt.decrypt(new byte[]{}, 2) + _existingCache);
        }
        // Third table: six NOT NULL columns, the first being the primary key, with no defaults.
        final HashMap<String, TableInfo.Column> _columnsAdEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsAdEntity.put(StringDecoder.decodeBytes(new byte[]{}, 85), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 138), StringDecoder.decodeBytes(new byte[]{}, 188), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdEntity.put(StringDecoder.decodeBytes(new byte[]{}, 19), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 37), StringDecrypt.decrypt(new byte[]{}, 102), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdEntity.put(StringDecoder.decodeBytes(new byte[]{}, 202), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 246), StringDecrypt.decrypt(new byte[]{}, 41), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdEntity.put(StringDecoder.decodeBytes(new byte[]{}, 29), new TableInfo.Column(StringDecoder.decodeBytes(new byte[]{}, 233), StringDecrypt.decrypt(new byte[]{}, 188), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdEntity.put(StringDecoder.decodeBytes(new byte[]{}, 44), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 212), StringDecrypt.decrypt(new byte[]{}, 210), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdEntity.put(StringDecoder.decodeBytes(new byte[]{}, 151), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 241), StringDecrypt.decrypt(new byte[]{}, 97), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdEntity = new HashSet<TableInfo.Index>(1);
        _indicesAdEntity.add(new TableInfo.Index(StringDecoder.decodeBytes(new byte[]{}, 23), false, Arrays.asList()));
        final TableInfo _infoAdEntity = new TableInfo(StringDecoder.decodeBytes(new byte[]{}, 139), _columnsAdEntity, _foreignKeysAdEntity, _indicesAdEntity);
        final TableInfo _existingAdEntity = TableInfo.read(_db, StringDecrypt.decrypt(new byte[]{}, 139));
        if (!_infoAdEntity.equals(_existingAdEntity)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decodeBytes(new byte[]{}, 23) + _infoAdEntity + StringDecoder.decodeBytes(new byte[]{}, 202) + _existingAdEntity);
        }
        // Reached only when all three tables matched. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decodeBytes(new byte[]{}, 122), StringDecrypt.decrypt(new byte[]{}, 46));
    // Keeps the context and name Room was given and attaches the callback above, so create,
    // upgrade and open events from the factory's helper go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty. The three names passed are the
    // tables whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecrypt.decrypt(new byte[]{}, 199), StringDecoder.decodeBytes(new byte[]{}, 59), StringDecoder.decodeBytes(new byte[]{}, 234));
  }

  @Override
  public void clearAllTables() {
    // The superclass check refuses a call on the main thread before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three statements run in one transaction, so either every one commits or none does.
      super.beginTransaction();
      _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 65));
      _db.execSQL(StringDecoder.decodeBytes(new byte[]{}, 19));
      _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 152));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure the transaction ends without being marked successful and rolls back. The
      // follow-up query and statement still run before the same exception is rethrown.
      super.endTransaction();
      // Only running the query matters here, so its cursor is closed straight away.
      _db.query(StringDecrypt.decrypt(new byte[]{}, 238)).close();
      // If the caller holds an outer transaction, inTransaction stays true after endTransaction
      // and this statement is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 163));
      }
      throw e;
    }
    // The success path mirrors the failure path. Here ending the transaction commits, because
    // setTransactionSuccessful was called.
    super.endTransaction();
    _db.query(StringDecoder.decodeBytes(new byte[]{}, 239)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 204));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // checks this map against the converters supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdDao.class, CacheEntryDao.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, RecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AdDao adDao() {
    // Double-checked locking. Once the field is set, the unlocked read returns it without locking.
    // The second check inside the lock stops two threads that both saw null from building two
    // instances.
    if (_adPreDao != null) {
      return _adPreDao;
    } else {
      synchronized(this) {
        if(_adPreDao == null) {
          _adPreDao = new CacheEntryDao(this);
        }
        return _adPreDao;
      }
    }
  }

  @Override
  public EventDao commonDao() {
    // Same pattern as adDao, locking on this database object, so the two getters also exclude each
    // other while building.
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new RecordDaoImpl(this);
        }
        return _commonDao;
      }
    }
  }
}
