/*
 * Implements EventDao over a shared RoomDatabase, reading and writing EventEntity rows and
 * updating EntityRecord rows. Writes go through Room insertion and delete/update adapters or
 * cached shared statements, and each write runs in its own transaction that commits only if the
 * call returns without throwing. Reads acquire a RoomSQLiteQuery, run it with DBUtil.query, map
 * the cursor, and close the cursor and release the query in a finally block. Every overridden
 * method first asserts that it is not running inside a suspending transaction.
 */
package app.data.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StaticPropStoreImpl implements EventDao {
    /**
     * Connection and transaction owner shared by all adapters and statements below.
     */
    private final RoomDatabase database;

    /**
     * Used only by insert; binds all eleven EventEntity columns.
     */
    private final EntityInsertionAdapter<EventEntity> insertAdapter;

    /**
     * Shared by deleteAll and deleteOne; binds only the id, so rows are matched by primary key
     * alone.
     */
    private final EntityDeletionOrUpdateAdapter<EventEntity> deleteAdapter;

    /**
     * Used only by update; it works on EntityRecord, not EventEntity.
     */
    private final EntityDeletionOrUpdateAdapter<EntityRecord> updateAdapter;

    /**
     * Cached statement behind updateFlags, reused through acquire and release.
     */
    private final SharedSQLiteStatement updateCountsStatement;

    /**
     * Cached statement behind deleteUpTo.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Every adapter and statement is built once here against the same database, and each supplies
     * its SQL through createQuery rather than a literal.
     */
    public StaticPropStoreImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                byte[] encoded = new byte[0];
                return StringDecrypt.decrypt2(encoded, 0xd0);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                // Parameter positions 1 to 11 follow a fixed order: id, name, type, level, three
                // timestamps, flags, user id, static prop id, then props.
                stmt.bindLong(1, value.getId());
                // Nullable string columns get an explicit SQL NULL; for example, an entity whose
                // evType is null binds NULL at position 3 and its other values as usual.
                if (value.getEvName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEvName());
                }

                if (value.getEvType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEvType());
                }

                if (value.getEvLv() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEvLv());
                }

                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getCreatedAtUtc());
                stmt.bindLong(7, value.getUpdatedAt());
                stmt.bindLong(8, value.getFlags());
                stmt.bindLong(9, value.getUserId());
                stmt.bindLong(10, value.getStaticPId());
                if (value.getProps() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProps());
                }

            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
            @Override
            public String createQuery() {
                byte[] encoded = new byte[0];
                return StringDecrypt.decrypt2(encoded, 0xb3);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventEntity value) {
                // Only the primary key is bound, so any other field values on the passed entity
                // have no effect on which row is deleted.
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EntityRecord>(__db) {
            @Override
            public String createQuery() {
                byte[] encoded = new byte[0];
                return StringDecoder.decodeBytes(encoded, 0x2a);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntityRecord value) {
                // The id is bound twice, at positions 1 and 4, so the statement text must take
                // four parameters in exactly this order.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFlags());
                stmt.bindLong(3, value.getUpdatedAt());
                stmt.bindLong(4, value.getId());
            }
        };
        this.updateCountsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                byte[] encoded = new byte[0];
                StringDecoder.decodeBytes(encoded, 0xf5);
                encoded = new byte[0];
                return StringDecoder.decodeBytes(encoded, 0x21);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                byte[] encoded = new byte[0];
                StringDecrypt.decrypt2(encoded, 0x6e);
                encoded = new byte[0];
                return StringDecoder.decodeBytes(encoded, 0xb5);
            }
        };
    }

    /**
     * Returns an empty list because this DAO needs no Room type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int updateFlags(int flag, int id, int newFlags, long updatedAt) {
        // Binding order differs from parameter order: newFlags goes to 1, updatedAt to 2, flag to
        // 3 and id to 4, so a caller's arguments reach the statement reordered.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateCountsStatement.acquire();
        _stmt.bindLong(1, newFlags);
        _stmt.bindLong(2, updatedAt);
        _stmt.bindLong(3, flag);
        _stmt.bindLong(4, id);
        this.database.beginTransaction();

        int updated;
        try {
            // Returns the number of rows changed; zero means no row matched.
            updated = _stmt.executeUpdateDelete();
            // Skipped if executeUpdateDelete throws, so endTransaction then rolls the change back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing in finally returns the cached statement even after a failure, so the next
            // updateFlags call can acquire it.
            this.updateCountsStatement.release(_stmt);
        }

        return updated;
    }

    @Override
    public int countPending() {
        byte[] encoded = new byte[0];
        StringDecoder.decodeBytes(encoded, 0x86);
        encoded = new byte[0];
        String sql = StringDecrypt.decrypt2(encoded, 0xd9);
        int count = 0;
        // The query takes zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            // An empty result returns the initial 0 instead of reading a missing row.
            if(!cursor.moveToFirst()) {
                return count;
            }

            // The count is read from the first column of the first row only.
            return cursor.getInt(0);
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public EventStats getStats() {
        byte[] encoded = new byte[0];
        StringDecrypt.decrypt2(encoded, 14);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decodeBytes(new byte[0], 80), 0);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int columnKey = 0x10;
            // Column indexes are looked up by name, and getColumnIndexOrThrow throws if a named
            // column is absent from the result.
            int firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decodeBytes(new byte[0], columnKey));
            columnKey = 0xe3;
            int secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decodeBytes(new byte[0], columnKey));
            // Stays null when the query returns no rows, so callers must handle a null result.
            EventStats stats = null;
            if(cursor.moveToFirst()) {
                int first = cursor.getInt(firstIndex);
                int second = cursor.getInt(secondIndex);
                stats = new EventStats(first, second);
            }

            return stats;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(EventEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The insert and its commit happen in one transaction, so a failing bind or insert
            // leaves nothing written.
            this.insertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List<EventEntity> getPendingEvents(int limit) {
        byte[] encoded = new byte[0];
        StringDecoder.decodeBytes(encoded, 73);
        Cursor _cursor;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                StringDecoder.decodeBytes(encoded, 74), 1);
        // The single parameter, the row limit, is bound at position 1.
        _statement.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 84));
            int _cursorIndexOfEvName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(encoded, 61));
            int _cursorIndexOfEvType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 253));
            int _cursorIndexOfEvLv = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 34));
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 85));
            int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 91));
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 64));
            int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(encoded, 80));
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(encoded, 165));
            int _cursorIndexOfStaticPId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 115));
            int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(encoded, 80));
            // Presized to the cursor's row count; with no rows the method returns an empty list,
            // never null.
            List<EventEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventEntity _item;
                _item = new EventEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // Nullable text columns are checked with isNull first, so a stored NULL maps to a
                // null field rather than a string.
                String value = _cursor.isNull(_cursorIndexOfEvName) ? null : _cursor.getString(_cursorIndexOfEvName);
                _item.setEvName(value);
                value = _cursor.isNull(_cursorIndexOfEvType) ? null : _cursor.getString(_cursorIndexOfEvType);
                _item.setEvType(value);
                value = _cursor.isNull(_cursorIndexOfEvLv) ? null : _cursor.getString(_cursorIndexOfEvLv);
                _item.setEvLv(value);
                // Numeric columns are read directly without a null check.
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setCreatedAtUtc(_cursor.getLong(_cursorIndexOfCreatedAtUtc));
                _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _item.setFlags(_cursor.getInt(_cursorIndexOfFlags));
                _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _item.setStaticPId(_cursor.getInt(_cursorIndexOfStaticPId));
                value = _cursor.isNull(_cursorIndexOfProps) ? null : _cursor.getString(_cursorIndexOfProps);
                _item.setProps(value);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll(EventEntity... models) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All passed entities are deleted by id inside one transaction, so either every delete
            // commits or none does; with no arguments nothing is deleted.
            this.deleteAdapter.handleMultiple(models);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(EntityRecord model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count from handle is ignored, so a model whose id matches no row is
            // silently a no-op.
            this.updateAdapter.handle(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteOne(EventEntity model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Single-entity form of deleteAll, using the same id-only binding.
            this.deleteAdapter.handle(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public int deleteUpTo(int id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        // The passed id is the statement's only parameter.
        _stmt.bindLong(1, id);
        this.database.beginTransaction();

        int deleted;
        try {
            // Returns the number of rows the statement removed, which is zero when nothing
            // matched.
            deleted = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally, as in updateFlags, so the shared statement stays reusable after
            // an exception.
            this.deleteByIdStatement.release(_stmt);
        }

        return deleted;
    }
}
