/*
 * Room data-access code that stores event records and their properties in SQLite and runs scalar
 * lookups over them. Both insertion adapters are built once in the constructor and reused for
 * every insert. Each lookup acquires a pooled query, binds its arguments in placeholder order, and
 * reads only the first column of the first row, returning zero when there is none. Insert methods
 * run inside a database transaction, so a failure rolls back the whole write.
 */
package app.ad.precache.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.decrypt.StringDecrypt;

import com.util.codec.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * Every method runs against the single database passed to the constructor, and the class keeps no
 * other state between calls.
 */
public final class RecordDaoImpl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventRecord> __insertionAdapterOfEventRecord;

  private final EntityInsertionAdapter<EventProperty> __insertionAdapterOfEventProperty;

  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventRecord = new EntityInsertionAdapter<EventRecord>(__db) {
      @Override
      public String createQuery() {
        // The SQL text for the insert comes from this call, and its placeholders must match the
        // three indices bound below.
        return StringDecrypt.decrypt2(new byte[] {}, 140);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventRecord value) {
        statement.bindLong(1, value.getEventId());
        if (value.getEvName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEvName());
        }
        statement.bindLong(3, value.getCreatedAt());
      }
    };
    this.__insertionAdapterOfEventProperty = new EntityInsertionAdapter<EventProperty>(__db) {
      @Override
      public String createQuery() {
        return StringDecrypt.decrypt2(new byte[] {}, 79);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventProperty value) {
        // Six placeholders are filled in order, with the name at index 4 and the text value at
        // index 5 allowed to be NULL.
        statement.bindLong(1, value.getPropId());
        statement.bindLong(2, value.getEventId());
        statement.bindLong(3, value.getPropType());
        if (value.getPropName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPropName());
        }
        if (value.getTextValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTextValue());
        }
        statement.bindLong(6, value.getNumValue());
      }
    };
  }

  /**
   * The list is empty because every bound column is a long or a string, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long rawCountLong(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final long _result;
      // An empty result gives 0. A NULL in the first column also reads as 0 through getLong, so a
      // caller cannot tell it apart from a stored zero.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insertEvent(final EventRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID that SQLite reports for the insert; the value is committed only once
      // setTransactionSuccessful has run.
      long _result = __insertionAdapterOfEventRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countEventsBefore(final long createdAt, final String evName) {
    StringDecrypt.decrypt2(new byte[] {}, 191);
    // The second argument to acquire is the placeholder count; it must equal the number of indices
    // bound next (2 here), or the pooled query holds stale arguments.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecrypt.decrypt2(new byte[] {}, 30), 2);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, createdAt);
    _argIndex = 2;
    // A null name is bound as SQL NULL rather than skipped, so argument positions never shift.
    if (evName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, evName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public long sumPropBefore(final long createdAt, final String evName, final String propName) {
    StringDecrypt.decrypt2(new byte[] {}, 88);
    // Three arguments are bound in order: createdAt at 1, evName at 2 and propName at 3.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecrypt.decrypt2(new byte[] {}, 168), 3);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, createdAt);
    _argIndex = 2;
    if (evName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, evName);
    }
    _argIndex = 3;
    if (propName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, propName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public int countEventsBetween(final long startAt, final long endAt) {
    StringDecoder.decodeBytes(new byte[] {}, 138);
    // Both bounds are plain longs, so this query binds no NULL values. For example, startAt=1000
    // and endAt=2000 fill indices 1 and 2.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecoder.decodeBytes(new byte[] {}, 90), 2);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, startAt);
    _argIndex = 2;
    _sql.bindLong(_argIndex, endAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public long firstEventIdByName(final long startAt, final long endAt, final String evName) {
    StringDecrypt.decrypt2(new byte[] {}, 204);
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecrypt.decrypt2(new byte[] {}, 228), 3);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, startAt);
    _argIndex = 2;
    _sql.bindLong(_argIndex, endAt);
    _argIndex = 3;
    if (evName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, evName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final long _result;
      // If no row matches, the result is 0, which is indistinguishable from a stored ID of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public int countEventsByName(final long startAt, final long endAt, final String evName) {
    StringDecoder.decodeBytes(new byte[] {}, 7);
    // Binds the same three arguments, in the same order, as firstEventIdByName but reads the first
    // column as an int.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecrypt.decrypt2(new byte[] {}, 26), 3);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, startAt);
    _argIndex = 2;
    _sql.bindLong(_argIndex, endAt);
    _argIndex = 3;
    if (evName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, evName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public long firstEventIdInRange(final long startAt, final long endAt) {
    StringDecrypt.decrypt2(new byte[] {}, 245);
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecoder.decodeBytes(new byte[] {}, 170), 2);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, startAt);
    _argIndex = 2;
    _sql.bindLong(_argIndex, endAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final long _result;
      // Returns 0 for an empty result, the same convention the other ID lookup uses.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public void insertProps(final List<EventProperty> props) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All properties in the list are inserted within one transaction, so if any row fails, none
      // of them are committed.
      __insertionAdapterOfEventProperty.insert(props);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventWithProps(final EventRecord record, final List<EventProperty> props) {
    // Whatever the delegate writes through this DAO belongs to this outer transaction. If the
    // delegate throws, setTransactionSuccessful is skipped and endTransaction rolls everything
    // back.
    __db.beginTransaction();
    try {
      // Passing this instance lets the shared interface logic call back into the generated insert
      // methods.
      EventDao.DefaultImpls.insertEventWithProps(RecordDaoImpl.this, record, props);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Cursor rawQueryCursor(final SupportSQLiteQuery query) {
    // The open cursor is handed to the caller, who must close it; nothing here reads or closes it.
    return __db.query(query);
  }

  @Override
  public int countPropsAtLeast(final long eventId, final String evName, final String propName,
      final long min) {
    StringDecrypt.decrypt2(new byte[] {}, 214);
    // Four arguments are bound: eventId at 1, evName at 2, propName at 3 and min at 4, with only
    // the two strings allowed to be NULL.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire(StringDecoder.decodeBytes(new byte[] {}, 18), 4);
    int _argIndex = 1;
    _sql.bindLong(_argIndex, eventId);
    _argIndex = 2;
    if (evName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, evName);
    }
    _argIndex = 3;
    if (propName == null) {
      _sql.bindNull(_argIndex);
    } else {
      _sql.bindString(_argIndex, propName);
    }
    _argIndex = 4;
    _sql.bindLong(_argIndex, min);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _sql, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
