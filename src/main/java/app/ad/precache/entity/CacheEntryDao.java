/*
 * Implements AdDao over a Room database for AdPrecacheEntity rows: one transactional insert plus a
 * family of read queries that each return one int. The query methods build their SQL at run time
 * from StringDecrypt.decrypt2 and StringDecoder.decodeBytes results, adding one placeholder per
 * element of any list argument. Parameters are bound positionally: the leading long first, then
 * the list elements, then any int argument, and stringKey last. Each query runs through
 * DBUtil.query and reads column 0 of the first row, returning 0 when there is none.
 */
package app.ad.precache.entity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * Callers reach these methods through the AdDao interface; the class keeps no state beyond the
 * database handle and the insert adapter, both fixed at construction.
 */
public final class CacheEntryDao implements AdDao {
  /**
   * Shared by the insert adapter and every query method; all work runs synchronously on the
   * caller's thread.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor; Room compiles the statement returned by createQuery and reuses
   * it for each insert instead of preparing it per call.
   */
  private final EntityInsertionAdapter<AdPrecacheEntity> insertAdapter;

  public CacheEntryDao(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AdPrecacheEntity>(database) {
      @Override
      public String createQuery() {
        // The returned SQL must declare eight parameters in the order bind fills them, because
        // bind addresses them by the fixed indices 1 through 8.
        return StringDecrypt.decrypt2(new byte[]{}, 144);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdPrecacheEntity entity) {
        // rowId, ecpm and createdAt are bound directly with bindLong and have no null branch.
        statement.bindLong(1, entity.getRowId());
        // Each String field is checked first because bindString does not accept null; a null field
        // is stored as SQL NULL instead.
        if (entity.getEvName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEvName());
        }
        if (entity.getAdt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdt());
        }
        if (entity.getAdtRaw() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdtRaw());
        }
        if (entity.getSpaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpaceId());
        }
        statement.bindLong(6, entity.getEcpm());
        if (entity.getAdId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAdId());
        }
        // createdAt fills the last of the eight slots, so adding a column means updating both this
        // method and the createQuery text together.
        statement.bindLong(8, entity.getCreatedAt());
      }
    };
  }

  @Override
  public void insert(final AdPrecacheEntity item) {
    // Room rejects this blocking call when a suspending transaction is active on the current
    // thread.
    database.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction so setTransactionSuccessful commits it; if
    // insertAdapter.insert throws, endTransaction in the finally block runs without the success
    // mark and the write is rolled back.
    database.beginTransaction();
    try {
      insertAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Binding layout traced: with pageSize holding 3 items and errorMessage 2, _argCount is 2 + 3 +
   * 2 = 7; cacheEntity takes index 1, pageSize takes 2 to 4, errorMessage takes 5 and 6, and
   * stringKey takes 7.
   */
  @Override
  public int countByAdtAndSpace(final long cacheEntity, final String stringKey,
      final List<String> pageSize, final List<String> errorMessage) {
    // Fragments must be appended in this order, because placeholders are positional and the
    // binding loops below assume the pageSize group comes before the errorMessage group.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 22));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 182));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 153));
    // A null pageSize throws NullPointerException here; an empty one appends no placeholders, and
    // every later index shifts down by the missing count.
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 78));
    final int _inputSize_1 = errorMessage.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 214));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{-49}, 30));
    final String _sql = _stringBuilder.toString();
    // The 2 covers the two single-value parameters, cacheEntity and stringKey.
    final int _argCount = 2 + _inputSize + _inputSize_1;
    // acquire takes a statement object from Room's shared pool sized for _argCount; it must be
    // handed back with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Index 1 is the leading long no matter how long the lists are.
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      // Null list elements are bound as SQL NULL rather than passed to bindString.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Setting the index explicitly gives the same value the loop left behind, since that loop
    // advanced exactly _inputSize times.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : errorMessage) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // stringKey always goes after every list element; in the example above it lands at 7.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    // Passes maySort false and no cancellation signal, so the query cannot be cancelled once
    // started.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _result;
      // An empty cursor yields 0, so a caller cannot tell no row apart from a row holding 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; both steps run even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fixed three-parameter query: cacheEntity at 1, the int pageSize widened to long at 2, and
   * stringKey at 3; there is no list expansion.
   */
  @Override
  public int countByEcpm(final long cacheEntity, final String stringKey, final int pageSize) {
    // decoded value is not used; the query text comes from the next call
    StringDecrypt.decrypt2(new byte[]{}, 166);
    final String _sql = StringDecrypt.decrypt2(new byte[]{}, 44);
    final int _argCount = 2 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    // pageSize is an int here, not a list, and fills exactly one slot.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2 + 1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Two parameters only: cacheEntity at 1 and stringKey at 2, with the SQL used as returned by
   * decrypt2.
   */
  @Override
  public int countByEvName(final long cacheEntity, final String stringKey) {
    // decoded value is not used; the query text comes from the next call
    StringDecrypt.decrypt2(new byte[]{}, 107);
    final String _sql = StringDecrypt.decrypt2(new byte[]{}, 201);
    final int _argCount = 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 1 + 1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    // Same read pattern as the other queries: one row and one column are expected, and anything
    // past the first row is ignored.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Uses the same two-slot binding as countByEvName with a different SQL text; the int result is
   * read from column 0 of the first row through getInt.
   */
  @Override
  public int sumEcpm(final long cacheEntity, final String stringKey) {
    // decoded value is not used; the query text comes from the next call
    StringDecoder.decodeBytes(new byte[]{}, 200);
    final String _sql = StringDecrypt.decrypt2(new byte[]{}, 82);
    final int _argCount = 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 1 + 1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * One list group: with pageSize holding 4 items, _argCount is 1 + 4 + 1 = 6; cacheEntity is at
   * 1, pageSize fills 2 to 5, and stringKey is at 6.
   */
  @Override
  public int sumEcpmBySpace(final long cacheEntity, final String stringKey,
      final List<String> pageSize) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 92));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{63}, 128));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 170));
    final int _inputSize = pageSize.size();
    // Placeholders are added after the first three fragments, so the fragments after them close
    // the list part of the SQL.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 43));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 2));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // stringKey follows directly after the list group; with an empty pageSize it sits at index 2.
    _argIndex = 2 + _inputSize;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * A list and then an int: with pageSize holding 2 items, _argCount is 2 + 2 + 1 = 5; cacheEntity
   * is at 1, pageSize fills 2 and 3, the int errorMessage is at 4, and stringKey is at 5.
   */
  @Override
  public int countByAdtAndEcpm(final long cacheEntity, final String stringKey,
      final List<String> pageSize, final int errorMessage) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 0));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 46));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 135));
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 157));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 168));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 37));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 108));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    // errorMessage is an int in this method and takes the single slot right after the list group.
    _statement.bindLong(_argIndex, errorMessage);
    _argIndex = 2 + _inputSize + 1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Same parameter layout as sumEcpmBySpace, with its own SQL fragments; one long, one list group,
   * then stringKey.
   */
  @Override
  public int countBySpace(final long cacheEntity, final String stringKey,
      final List<String> pageSize) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 223));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 81));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 111));
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 176));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 30));
    final String _sql = _stringBuilder.toString();
    // The two fixed slots are cacheEntity and stringKey; the list length is added between them.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Same binding layout as countByAdtAndEcpm: cacheEntity, the pageSize elements, the int
   * errorMessage, then stringKey.
   */
  @Override
  public int countBySpaceAndEcpm(final long cacheEntity, final String stringKey,
      final List<String> pageSize, final int errorMessage) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 115));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 202));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 85));
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 97));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{17}, 199));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 30));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 79));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    // The int sits between the list group and stringKey, so the SQL fragments must place its
    // placeholder in that same position.
    _statement.bindLong(_argIndex, errorMessage);
    _argIndex = 2 + _inputSize + 1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * One list group between cacheEntity and stringKey, matching countBySpace in layout but using
   * different SQL fragments.
   */
  @Override
  public int countByAdt(final long cacheEntity, final String stringKey,
      final List<String> pageSize) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 210));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 81));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 215));
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 142));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{101}, 21));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With pageSize holding 1 item, stringKey lands at index 3 and _argCount is 3.
    _argIndex = 2 + _inputSize;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Same one-list layout as countByAdt; only the assembled SQL text differs, so the binding code
   * can be changed in step with it.
   */
  @Override
  public int sumEcpmByAdt(final long cacheEntity, final String stringKey,
      final List<String> pageSize) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 163));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{-65}, 212));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 155));
    final int _inputSize = pageSize.size();
    // The placeholder count comes straight from pageSize.size(), so the list must not change size
    // between here and the binding loop.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 106));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 117));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Two list groups, laid out like countByAdtAndSpace; with both lists empty, _argCount is 2 and
   * stringKey sits at index 2.
   */
  @Override
  public int sumEcpmByAdtAndSpace(final long cacheEntity, final String stringKey,
      final List<String> pageSize, final List<String> errorMessage) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 177));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{37}, 53));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 196));
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 216));
    final int _inputSize_1 = errorMessage.size();
    // The second group of placeholders must follow the fragment appended just before it, matching
    // the order in which errorMessage is bound after pageSize.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 121));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 190));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Starts the errorMessage group right after the last pageSize slot.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : errorMessage) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * The widest layout: with pageSize holding 1 item and errorMessage 3, _argCount is 3 + 1 + 3 =
   * 7; cacheEntity is at 1, pageSize at 2, errorMessage fills 3 to 5, from is at 6, and stringKey
   * is at 7.
   */
  @Override
  public int countByAdtAndSpaceAndEcpm(final long cacheEntity, final String stringKey,
      final List<String> pageSize, final List<String> errorMessage, final int from) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 26));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 163));
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 44));
    final int _inputSize = pageSize.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decodeBytes(new byte[]{}, 223));
    final int _inputSize_1 = errorMessage.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 79));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 158));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 193));
    _stringBuilder.append(StringDecrypt.decrypt2(new byte[]{}, 115));
    final String _sql = _stringBuilder.toString();
    // The 3 covers cacheEntity, from and stringKey.
    final int _argCount = 3 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cacheEntity);
    _argIndex = 2;
    for (String _item : pageSize) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (String _item_1 : errorMessage) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    // from takes the slot just after both list groups and before stringKey.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2 + _inputSize + _inputSize_1 + 1;
    if (stringKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stringKey);
    }
    final RoomDatabase _db = this.database;
    _db.assertNotSuspendingTransaction();
    // Runs only after every slot from 1 to _argCount has been bound, so a mismatch between the
    // placeholder count and _argCount surfaces here.
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Reports no type converters for this DAO; every bound value goes through bindLong, bindString
   * or bindNull directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
