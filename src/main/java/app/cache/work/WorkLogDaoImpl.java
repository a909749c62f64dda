package app.cache.work;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkLogDaoImpl implements WorkLogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Work> __insertionAdapterOfWork;

    public WorkLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfWork = new EntityInsertionAdapter<Work>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeBytes(new byte[] {}, 247);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Work value) {
                statement.bindLong(1, value.getWid());
                if (value.getName() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value.getName());
                }
                if (value.getTime() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, value.getTime());
                }
            }
        };
    }

    @Override
    public Work getLatest() {
        // The decoded value is not used.
        StringDecrypt.decrypt2(new byte[] {}, 11);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecrypt.decrypt2(new byte[] {}, 216), 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[] {}, 240));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[] {}, 197));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[] {}, 181));
            final Work _result;
            if (_cursor.moveToFirst()) {
                _result = new Work();
                _result.setWid(_cursor.getInt(_cursorIndexOfWid));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                }
                else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _result.setTime(null);
                }
                else {
                    _result.setTime(_cursor.getString(_cursorIndexOfTime));
                }
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(Work workLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWork.insert(workLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Work> getLatestLogs(int limit) {
        // The decoded value is not used.
        StringDecrypt.decrypt2(new byte[] {}, 58);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decodeBytes(new byte[] {}, 40), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[] {}, 209));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[] {}, 125));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[] {}, 114));
            final List<Work> _result = new ArrayList<Work>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Work _item;
                _item = new Work();
                _item.setWid(_cursor.getInt(_cursorIndexOfWid));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.setName(null);
                }
                else {
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _item.setTime(null);
                }
                else {
                    _item.setTime(_cursor.getString(_cursorIndexOfTime));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getEmptyClasses() {
        return Collections.emptyList();
    }
}
