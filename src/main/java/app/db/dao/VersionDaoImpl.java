/*
 * Implements VersionDao by running a single one-argument query on the given Room database and
 * mapping the first cursor row to a VersionRecord. The query text and the four column names are
 * produced at run time by StringDecrypt and StringDecoder calls. The cursor reads therefore depend
 * on those helpers returning names that exist in the result set. Each call acquires its own
 * statement and cursor and frees both before returning.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.codec.strings.StringDecoder;

import app.clean.db.entity.VersionRecord;
import app.text.decrypt.StringDecrypt;

import java.util.Collections;
import java.util.List;

public final class VersionDaoImpl implements VersionDao {
    /**
     * Database every query runs against; supplied by the constructor and never reassigned.
     */
    private final RoomDatabase __db;

    public VersionDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns an empty list because this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public VersionRecord findByVersionName(final String name) {
        StringDecoder.decodeBytes(new byte[]{}, 0);
        final String _sql = StringDecrypt.decrypt(new byte[]{}, 58);
        // Acquires a pooled statement with one argument slot; it must be released afterwards,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite arguments are 1-based, so the single argument goes in slot 1, and a null name is
        // bound as SQL NULL instead of a string.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Throws if called inside a suspending transaction on this database, so this blocking
        // query never runs on that path.
        __db.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before reading, and getColumnIndexOrThrow throws
            // if a name is absent from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{}, 117));
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{}, 12));
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{}, 136));
            final int _cursorIndexOfUpdateTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 64));
            final VersionRecord _result;
            // Only the first row is read and any later rows are ignored; an empty result makes the
            // method return null.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // Each column is checked with isNull first, so a NULL value stays null in the
                // boxed Long, Integer or String instead of turning into 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpVersionCode;
                if (_cursor.isNull(_cursorIndexOfVersionCode)) {
                    _tmpVersionCode = null;
                } else {
                    _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                }
                final String _tmpVersionName;
                if (_cursor.isNull(_cursorIndexOfVersionName)) {
                    _tmpVersionName = null;
                } else {
                    _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
                }
                final String _tmpUpdateTag;
                if (_cursor.isNull(_cursorIndexOfUpdateTag)) {
                    _tmpUpdateTag = null;
                } else {
                    _tmpUpdateTag = _cursor.getString(_cursorIndexOfUpdateTag);
                }
                _result = new VersionRecord(_tmpId, _tmpVersionCode, _tmpVersionName, _tmpUpdateTag);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
