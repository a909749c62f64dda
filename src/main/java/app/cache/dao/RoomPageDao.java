/*
 * Implements RecycledDao on top of a RoomDatabase, converting between RecycledItem objects and
 * database rows. The constructor builds one insertion adapter and two shared delete statements,
 * and every method depends on them. Writes bind the item's five fields, or one id, to those
 * statements and run them inside a transaction. Reads use the same column-by-column mapping loop
 * in three places: once directly in getAll, and twice inside LiveData callables that the
 * invalidation tracker re-runs. All SQL text and column names are produced at runtime by
 * StringDecoder.decode or StringDecrypt.decrypt.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.recycle.bin.model.entity.RecycledItem;
import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoomPageDao implements RecycledDao {
  /**
   * Shared by every method for transactions, queries and the invalidation tracker.
   */
  private final RoomDatabase __db;
  /**
   * Its bind fills parameters 1 to 5 in a fixed order, so the adapter's insert SQL must list its
   * placeholders in that same order.
   */
  private final EntityInsertionAdapter<RecycledItem> __insertionAdapterOfRecycledItem;
  /**
   * Each SharedSQLiteStatement hands out a compiled statement through acquire. Each acquire is
   * paired with a release in a finally block so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public RoomPageDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecycledItem = new EntityInsertionAdapter<RecycledItem>(__db) {
      @Override
      public String createQuery() {
        // The insert statement's text is whatever this decode call returns. bind below assumes it
        // has exactly five parameters.
        return StringDecoder.decode(new byte[]{69,-66,14,-113,-124,-104,95,106,19,54,-56,67,-111,-35,-122,118,-80,-52,66,1,117,-55,22,-32,-104,-25,-102,113,-54,-92,-76,-122,-46,-20,-77,-3,21,-22,54,-5,57,70,-94,-62,-33,-117,-115,-8,-84,46,99,-65,27,-35,120,-25,-32,56,-59,9,-41,-35,2,-71,-126,87,111,-110,-92,-9,76,-81,-1,-71,38,0,113,73,22,-10,-102,-66,-43,-12,19,-117,54,-83,88,-12,-92,-98,-12,-127,-62,42,19,-52,89,-67,110,-72,105,-120,-6,51,-29,65,-11,-59,-106,60,12,82,95,95,96,60,-53,10,-97,21,-49,-47,94,-26,87,-12,35,18,37,-15,75}, 187);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecycledItem value) {
        // The id is a primitive long and is always bound. The four remaining fields may be null
        // and are bound as SQL NULL when they are.
        stmt.bindLong(1, value.getId());
        if (value.getOriginalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginalPath());
        }
        // getSize is checked for null before bindLong because unboxing a null Long into the
        // primitive parameter would throw NullPointerException.
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSize());
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMimeType());
        }
        if (value.getRecycledTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecycledTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode(new byte[]{-88,-34,112,71,-41,91,115,34,-21,-81,-121,81,-61,67,71,33,-57,-115,81,60,-51,54,82,85,-54,-16,-35,32,-77,-66,-64}, 39);
        return StringDecoder.decode(new byte[]{107,-49,-119,-70,109,-41,52,-58,-5,-100,-95,67,56,-106,69,-101,-74,-56,90,28,16,-72,-3,-20,-106,100,-91,91,73,-38,52,-20,-1,58,27}, 177);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode(new byte[]{-12,-19,-52,72,-33,-94,-92,34,116,-86,-47,54,-101,61,111,-17,-127,-41,-81,-18,-82,-11,-23,15,94,-105,20,-100,-111,106,-20}, 194);
        return StringDecrypt.decrypt(new byte[]{108,-125,28,52,96,-39,-52,72,116,79,-47,72,-114,63,-3,-48,-99,74,27,-7,103,-6,-29,-59,40,7,-37,-90,-10,101,34,76,-73,31,-18,-46,-37,-5,65,-24,-34,-33,80,-12,-23,-96}, 131);
      }
    };
  }

  @Override
  public long insert(final RecycledItem item) {
    // Room rejects this blocking call if the current thread is inside a suspending transaction.
    // The check therefore runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id reported by the underlying executeInsert.
      long _result = __insertionAdapterOfRecycledItem.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If insertAndReturnId throws, setTransactionSuccessful is never reached, so ending the
      // transaction here rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public List<RecycledItem> getAll() {
    StringDecrypt.decrypt(new byte[]{80,36,21,37,21,-73,18,119,10,98,103,-23,-63,107,38,-81,57,81,82,-74,-43,48,-4,13,-5,53}, 51);
    final String _sql = StringDecrypt.decrypt(new byte[]{-27,103,-47,75,52,-90,14,88,-98,34,-100,-12,105,-19,-69,-13,-86,18,3,-1,7,-6,-79,39,54,-121,-11,-33,-11,-82,29,-18,18,-102,101,80,89,-66,-100,-22,25,111,-87,28,-32,23,98,54,-28,-17,-63,46,5,-123}, 137);
    // The second argument is the number of bind arguments; zero means the query takes no
    // parameters. The pooled query object is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result has no column with the
      // decoded name. A schema mismatch therefore fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{122,71,-97,-127}, 231));
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{-51,-94,-53,-35,35,17}, 210));
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{13,-38,-106,88}, 138));
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{-112,-64,-15,-9,38}, 96));
      final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{6,6,-49,18,32,46,80,7,-89,54,17,-80}, 177));
      // The list is sized to the row count. An empty result gives an empty list, never null.
      final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecycledItem _item;
        final long _tmpId;
        // id gets no isNull check, unlike the other four columns, because RecycledItem takes it as
        // a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOriginalPath;
        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
          _tmpOriginalPath = null;
        } else {
          _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final Long _tmpRecycledTime;
        if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
          _tmpRecycledTime = null;
        } else {
          _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
        }
        // Argument order must match RecycledItem's constructor: id, path, size, mime type,
        // recycled time.
        _item = new RecycledItem(_tmpId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the query object is never put
      // back into the pool while a cursor still reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RecycledItem>> observeAll() {
    StringDecrypt.decrypt(new byte[]{115,57,-49,83,51,24,6,100,-107,-32,-49}, 183);
    final String _sql = StringDecoder.decode(new byte[]{10,61,-45,11,-50,78,-108,18,41,-72,-76,-96,106,10,-40,89,24,-96,-75,15,113,-24,114,-79,-52}, 121);
    // The statement is acquired once here and reused every time the LiveData re-runs the query, so
    // it is not released at the end of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker runs the callable on Room's query executor whenever the LiveData
    // needs fresh data. false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<RecycledItem>>() {
      @Override
      public List<RecycledItem> call() throws Exception {
        // Each run opens a new cursor from the same bound statement and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{-15,22,107,-10,100,29}, 183));
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{18,-16,121,-24,117,83}, 121));
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{-83,69,-96,-66}, 98));
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{105,-52,67,79,-46}, 162));
          final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{115,122,-97,-4,-101,106,75,-100,-125,32,-22,-37}, 125));
          final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecycledItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Long _tmpRecycledTime;
            if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
              _tmpRecycledTime = null;
            } else {
              _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
            }
            _item = new RecycledItem(_tmpId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because the LiveData may
      // call call any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecycledItem>> getByMimeType(final String mime) {
    StringDecoder.decode(new byte[]{-50,-102,-79,104,44,120,27,-69,-67,-12,-42,-11,27,11,16,126,118,-94,-71,-116,-96,-78,36,95,-26}, 206);
    final String _sql = StringDecrypt.decrypt(new byte[]{22,71,122,-36,77,-72,27,82,12,35,31,-39,27,76,6,73,-51,-101,85,75,-13,-16,63,104,32}, 48);
    // One bind slot is reserved for the mime argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mime is bound as SQL NULL instead of being passed to bindString. The binding is done
    // once here, and every later re-run of the LiveData reuses it.
    if (mime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mime);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{}, false, new Callable<List<RecycledItem>>() {
      @Override
      public List<RecycledItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{54,-65,3,-17}, 89));
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{105,-3,82,31,53,29}, 71));
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{40,-81,-28,43}, 184));
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{-76,94,-1,44,101}, 98));
          final int _cursorIndexOfRecycledTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{-123,-112,-22,-87,32,-89,-44,33,-72,-95,-45,-105}, 127));
          final List<RecycledItem> _result = new ArrayList<RecycledItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecycledItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final Long _tmpRecycledTime;
            if (_cursor.isNull(_cursorIndexOfRecycledTime)) {
              _tmpRecycledTime = null;
            } else {
              _tmpRecycledTime = _cursor.getLong(_cursorIndexOfRecycledTime);
            }
            _item = new RecycledItem(_tmpId,_tmpOriginalPath,_tmpSize,_tmpMimeType,_tmpRecycledTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteById(final long id) {
    // The check runs before the shared statement is acquired, so a rejected call leaves nothing to
    // release.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id goes into parameter 1 of the text returned by this statement's createQuery.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which is discarded. An id that
      // matches nothing is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned to the shared pool only
      // once the transaction is finished, whether it was committed or rolled back.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * This is the Continuation-taking form of a suspend function. CoroutinesRoom.execute either
   * returns the result directly or suspends, and the caller resumes through $completion. Passing
   * true runs the callable as a transaction, which is why there is no
   * assertNotSuspendingTransaction call here.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement binds no arguments, so it runs exactly as its createQuery text reads.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Room looks up the type converters a DAO needs through this method. The list is empty because
   * every column maps to a long, Long or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
