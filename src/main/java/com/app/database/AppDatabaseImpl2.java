/*
 * Implements EventDatabase on top of Room. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates the schema, then hands it to the configured SQLite helper
 * factory. Every SQL statement, table name and column name is produced at run time by
 * StringDecoder.decode or StringDecrypt.decrypt. Each of the three DAO getters builds its
 * implementation once and passes it this database. clearAllTables empties data inside one
 * transaction, and getRequiredTypeConverters tells Room which converters each DAO implementation
 * needs.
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

import app.text.decrypt.StringDecrypt;

import app.data.local.db.room.dao.AdTemplateView;
import app.data.db.EventDao;
import app.data.db.UserDao;
import app.data.db.RoomItemDao;
import app.data.db.PageDaoImpl;
import app.data.db.StaticPropDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final concrete database class. Each DAO field below is filled at most once by its getter and
 * then reused for the life of the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabaseImpl2 extends EventDatabase {
  // Volatile, so that a DAO assigned inside the synchronized block is seen fully constructed by
  // threads that read it on the unlocked fast path.
  private volatile EventDao _eventDao;

  private volatile StaticPropDao _staticPropsDao;

  private volatile UserDao _userDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 goes to the delegate, and RoomOpenHelper compares it with the stored version to
    // choose between create, migrate and open. The two strings after the delegate are the identity
    // hash and the legacy hash, which are checked against the hash recorded in the database file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a fresh database. Eight statements are executed in this order, so any
        // statement that depends on an earlier one must stay after it.
        _db.execSQL(StringDecoder.decode(new byte[]{}, 235));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 59));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 79));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 131));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 138));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 37));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 38));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 109));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration. Three statements run, and then every registered callback
        // is told through onDestructiveMigration, using the same database handle.
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 229));
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 138));
        _db.execSQL(StringDecoder.decode(new byte[]{}, 72));
        // mCallbacks is null when no callbacks were supplied, and then the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables has built the schema. This method only forwards the event to
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, because both may use the open database.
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
        // Removes FTS sync triggers from the database before migration steps run against it.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of the first table. It has eleven columns, each declared not-null. The
        // first column has primary-key position 1 and the rest have 0. Three columns carry a
        // default value. The Column arguments are name, type, notNull, primary-key position,
        // default value and origin.
        final HashMap<String, TableInfo.Column> _columnsProps = new HashMap<String, TableInfo.Column>(11);
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 25), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 14), StringDecrypt.decrypt(new byte[]{}, 35), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 160), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 239), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 73), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 136), StringDecrypt.decrypt(new byte[]{}, 127), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecoder.decode(new byte[]{}, 162), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 53), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 21), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 56), StringDecrypt.decrypt(new byte[]{}, 178), true, 0, StringDecoder.decode(new byte[]{}, 9), TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 191), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 218), true, 0, StringDecoder.decode(new byte[]{}, 62), TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 66), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 193), StringDecrypt.decrypt(new byte[]{}, 8), true, 0, StringDecoder.decode(new byte[]{}, 125), TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecoder.decode(new byte[]{}, 21), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 235), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecoder.decode(new byte[]{}, 154), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 170), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecoder.decode(new byte[]{}, 200), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 36), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProps.put(StringDecrypt.decrypt(new byte[]{}, 176), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 11), StringDecrypt.decrypt(new byte[]{}, 190), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProps = new HashSet<TableInfo.ForeignKey>(0);
        // The first table is expected to have two non-unique indices and no foreign keys.
        final HashSet<TableInfo.Index> _indicesProps = new HashSet<TableInfo.Index>(2);
        _indicesProps.add(new TableInfo.Index(StringDecrypt.decrypt(new byte[]{}, 54), false, Arrays.asList(new String[]{})));
        _indicesProps.add(new TableInfo.Index(StringDecrypt.decrypt(new byte[]{}, 11), false, Arrays.asList(new String[]{})));
        final TableInfo _infoProps = new TableInfo(StringDecrypt.decrypt(new byte[]{}, 5), _columnsProps, _foreignKeysProps, _indicesProps);
        // Reads the live table's layout from the database, so that equals can compare it against
        // the expected TableInfo built above.
        final TableInfo _existingProps = TableInfo.read(_db, StringDecoder.decode(new byte[]{}, 141));
        if (! _infoProps.equals(_existingProps)) {
          // The first mismatch returns at once with a message that joins the expected and found
          // layouts, so the tables after it are not checked.
          return new RoomOpenHelper.ValidationResult(false, StringDecrypt.decrypt(new byte[]{}, 253) + _infoProps + StringDecoder.decode(new byte[]{}, 84) + _existingProps);
        }
        // Second table: twelve not-null columns, with the primary key at the first column. The
        // last two columns have defaults. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsThirdPartyEventPayments = new HashMap<String, TableInfo.Column>(12);
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 73), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 5), StringDecrypt.decrypt(new byte[]{}, 47), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 151), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 206), StringDecrypt.decrypt(new byte[]{}, 55), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 252), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 97), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 184), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 242), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecrypt.decrypt(new byte[]{}, 136), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 250), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 88), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 43), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecrypt.decrypt(new byte[]{}, 14), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 254), StringDecrypt.decrypt(new byte[]{}, 212), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 132), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 104), StringDecrypt.decrypt(new byte[]{}, 86), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecoder.decode(new byte[]{}, 165), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 164), StringDecrypt.decrypt(new byte[]{}, 148), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecrypt.decrypt(new byte[]{}, 44), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 251), StringDecoder.decode(new byte[]{}, 14), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecrypt.decrypt(new byte[]{}, 233), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 90), StringDecrypt.decrypt(new byte[]{}, 34), true, 0, StringDecrypt.decrypt(new byte[]{}, 200), TableInfo.CREATED_FROM_ENTITY));
        _columnsThirdPartyEventPayments.put(StringDecrypt.decrypt(new byte[]{}, 24), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 145), true, 0, StringDecrypt.decrypt(new byte[]{}, 26), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirdPartyEventPayments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThirdPartyEventPayments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThirdPartyEventPayments = new TableInfo(StringDecrypt.decrypt(new byte[]{}, 157), _columnsThirdPartyEventPayments, _foreignKeysThirdPartyEventPayments, _indicesThirdPartyEventPayments);
        final TableInfo _existingThirdPartyEventPayments = TableInfo.read(_db, StringDecrypt.decrypt(new byte[]{}, 75));
        if (! _infoThirdPartyEventPayments.equals(_existingThirdPartyEventPayments)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 144) + _infoThirdPartyEventPayments + StringDecrypt.decrypt(new byte[]{}, 194) + _existingThirdPartyEventPayments);
        }
        // Third table: six not-null columns, with the primary key at the first column. The last
        // three columns have defaults. There is one non-unique index.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsUserInfo.put(StringDecrypt.decrypt(new byte[]{}, 147), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 129), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put(StringDecrypt.decrypt(new byte[]{}, 77), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 87), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put(StringDecrypt.decrypt(new byte[]{}, 179), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 85), StringDecrypt.decrypt(new byte[]{}, 42), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put(StringDecrypt.decrypt(new byte[]{}, 200), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 201), true, 0, StringDecoder.decode(new byte[]{}, 254), TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put(StringDecoder.decode(new byte[]{}, 174), new TableInfo.Column(StringDecrypt.decrypt(new byte[]{}, 157), StringDecrypt.decrypt(new byte[]{}, 204), true, 0, StringDecoder.decode(new byte[]{}, 174), TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put(StringDecrypt.decrypt(new byte[]{}, 199), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 72), StringDecrypt.decrypt(new byte[]{}, 206), true, 0, StringDecoder.decode(new byte[]{}, 108), TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(1);
        _indicesUserInfo.add(new TableInfo.Index(StringDecoder.decode(new byte[]{}, 174), false, Arrays.asList(new String[]{})));
        final TableInfo _infoUserInfo = new TableInfo(StringDecrypt.decrypt(new byte[]{}, 81), _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, StringDecrypt.decrypt(new byte[]{}, 14));
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecrypt.decrypt(new byte[]{}, 24) + _infoUserInfo + StringDecrypt.decrypt(new byte[]{}, 227) + _existingUserInfo);
        }
        // Reached only when all three tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecrypt.decrypt(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 131));
    // The callback that wraps the delegate is attached to a helper configuration carrying the
    // caller's context and database name. The factory from the Room configuration then builds the
    // helper that opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty. The three trailing strings are
    // the table names the tracker watches for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 217), StringDecrypt.decrypt(new byte[]{}, 88));
  }

  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three statements run in one transaction, so either all of them take effect or, on an
      // exception, none do.
      super.beginTransaction();
      _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 144));
      _db.execSQL(StringDecoder.decode(new byte[]{}, 248));
      _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 37));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure, the transaction is ended without being marked successful, which rolls it back.
      // The same follow-up steps as the success path then run before the error is rethrown.
      super.endTransaction();
      // The cursor from this query is closed immediately; only the query's effect on the database
      // is wanted.
      _db.query(StringDecrypt.decrypt(new byte[]{}, 64)).close();
      // The follow-up statement is skipped whenever an enclosing transaction is still open, and
      // runs only once none remains.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecrypt.decrypt(new byte[]{}, 76));
      }
      throw e;
    }
    // Reached only on success, where endTransaction commits because setTransactionSuccessful was
    // called first.
    super.endTransaction();
    _db.query(StringDecrypt.decrypt(new byte[]{}, 207)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecoder.decode(new byte[]{}, 106));
    }
  }

  @Override
  public EventDao eventDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second null
    // check inside the lock stops two racing threads from each creating an instance.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          // AdTemplateView is the EventDao implementation used here, and it is given this
          // database.
          _eventDao = new AdTemplateView(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public StaticPropDao staticPropsDao() {
    if (_staticPropsDao != null) {
      return _staticPropsDao;
    } else {
      synchronized(this) {
        if(_staticPropsDao == null) {
          // RoomItemDao serves as the StaticPropDao implementation, and it is built with the same
          // lazy, locked pattern.
          _staticPropsDao = new RoomItemDao(this);
        }
        return _staticPropsDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // PageDaoImpl serves as the UserDao implementation, and it is created at most once under
          // the lock.
          _userDao = new PageDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on each call. It is keyed by DAO interface and holds the converter
    // classes that each implementation reports as required, which lets Room check that they were
    // supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, AdTemplateView.getRequiredConverters());
    _typeConvertersMap.put(StaticPropDao.class, RoomItemDao.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, PageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
