/*
 * Implements UserDao on a Room database: three statement adapters built once in the constructor
 * turn UserEntity, UserIdEntity and PropsEntity objects into bound SQL for one insert and two
 * updates, and two read methods map the first row of a query cursor back into a UserEntity. Each
 * write runs in its own transaction that commits only when the adapter call returns normally. All
 * SQL text and column names come from StringDecoder or StringDecrypt calls at the point of use, so
 * they must agree with the placeholder positions and column lookups coded here.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.decrypt.StringDecrypt;

import com.app.strings.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class PageDaoImpl implements UserDao {
    /**
     * Shared by every method for transactions and queries, and passed to each adapter so their
     * statements compile against the same database.
     */
    private final RoomDatabase database;
    /**
     * Used only by insert; Room compiles its statement once from createQuery and reuses it across
     * calls.
     */
    private final EntityInsertionAdapter<UserEntity> insertAdapter;
    /**
     * Used only by updateUser to write the fields carried by a UserIdEntity.
     */
    private final EntityDeletionOrUpdateAdapter<UserIdEntity> updateAdapter;
    /**
     * Used only by updateUserState to write the fields carried by a PropsEntity.
     */
    private final EntityDeletionOrUpdateAdapter<PropsEntity> deleteAdapter;

    public PageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                return StringDecoder.decodeBytes(new byte[]{}, 120);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // Placeholder order is id, userId, props, createdAt, updatedAt, logoutAt;
                // reordering these binds breaks the mapping unless the query text changes to
                // match.
                stmt.bindLong(1, value.getId());
                // Nullable string fields are bound explicitly with bindNull instead of passing
                // null to bindString, so a null reaches the column as SQL NULL.
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getProps() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getProps());
                }
                stmt.bindLong(4, value.getCreatedAt());
                stmt.bindLong(5, value.getUpdatedAt());
                stmt.bindLong(6, value.getLogoutAt());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserIdEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return StringDecoder.decodeBytes(new byte[]{}, 163);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserIdEntity value) {
                // The id fills the first and the fourth placeholder; for an entity with id 7, both
                // positions receive 7.
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                stmt.bindLong(3, value.getUpdatedAt());
                stmt.bindLong(4, value.getId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PropsEntity>(__db) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public String createQuery() {
                return StringDecrypt.decrypt2(new byte[]{}, 206);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PropsEntity value) {
                // Same layout as the other update adapter, with props in place of userId.
                stmt.bindLong(1, value.getId());
                if (value.getProps() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProps());
                }
                stmt.bindLong(3, value.getUpdatedAt());
                stmt.bindLong(4, value.getId());
            }
        };
    }

    /**
     * No type converters are needed, since every bound or read field is a long, an int or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.data.db.UserDao
    public void insert(UserEntity user) {
        // Room throws here if the call happens inside a suspending transaction, where this
        // blocking transaction would conflict.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            // Marks the transaction for commit; if insert throws, this line is skipped and
            // endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction is never left open.
            this.database.endTransaction();
        }
    }

    @Override // app.data.db.UserDao
    public UserEntity getUser(int userId) {
        // decoded result is not used
        StringDecoder.decodeBytes(new byte[]{}, 199);
        // Takes a query from Room's pool sized for one argument; it must be released after use, as
        // the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecrypt.decrypt2(new byte[]{}, 34), 1);
        _statement.bindLong(1, userId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Every column index is looked up before any row is read, so a missing column throws
            // at once even when the query returns no rows.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 101));
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 34));
            int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 247));
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 143));
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 77));
            int _cursorIndexOfLogoutAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 141));
            UserEntity _result = null;
            // Only the first row is mapped; an empty result leaves _result null, which is what the
            // caller receives.
            if (_cursor.moveToFirst()) {
                UserEntity _result2 = new UserEntity();
                // The id is read as an int although it is bound with bindLong, so values beyond
                // the int range would not survive the round trip.
                _result2.setId(_cursor.getInt(_cursorIndexOfId));
                _result2.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _result2.setProps(_cursor.isNull(_cursorIndexOfProps) ? null : _cursor.getString(_cursorIndexOfProps));
                _result2.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result2.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _result2.setLogoutAt(_cursor.getLong(_cursorIndexOfLogoutAt));
                _result = _result2;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, on both the return
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.db.UserDao
    public void updateUser(UserIdEntity user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the count of affected rows, which is discarded here; a count of zero
            // is not treated as an error.
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.db.UserDao
    public void updateUserState(PropsEntity user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same transaction pattern as updateUser, applied to a PropsEntity.
            this.deleteAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.db.UserDao
    public UserEntity getLatestActiveUser() {
        // decoded result is not used
        StringDecrypt.decrypt2(new byte[]{}, 102);
        // Acquired with zero arguments, so nothing is bound before the query runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decodeBytes(new byte[]{}, 105), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 158));
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 116));
            int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 58));
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 122));
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 192));
            int _cursorIndexOfLogoutAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 140));
            UserEntity _result = null;
            // As in getUser, only the first returned row is mapped and no row yields null.
            if (_cursor.moveToFirst()) {
                UserEntity _result2 = new UserEntity();
                _result2.setId(_cursor.getInt(_cursorIndexOfId));
                _result2.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
                _result2.setProps(_cursor.isNull(_cursorIndexOfProps) ? null : _cursor.getString(_cursorIndexOfProps));
                _result2.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result2.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _result2.setLogoutAt(_cursor.getLong(_cursorIndexOfLogoutAt));
                _result = _result2;
            }
            return _result;
        } finally {
            // Closing and releasing in finally keeps the pooled query reusable even if a column
            // read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
