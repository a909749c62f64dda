/*
 * Room data access for KvEntity rows in the given database. insert and update run the statement
 * adapters built in the constructor inside a begin / setTransactionSuccessful / end transaction,
 * and upsert wraps the superclass upsert the same way. queryByKey binds one key, reads the first
 * row through a cursor and rebuilds a KvEntity from it. Every transaction and the query's cursor
 * and statement are closed in finally blocks, so this happens even when a step throws.
 */
package app.core.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

import java.util.Collections;
import java.util.List;

public final class SettingDaoImpl extends KvDao {
    /**
     * Shared by the adapters and every method; each transaction begins and ends on this instance.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<KvEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<KvEntity> updateAdapter;

    public SettingDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Binds six parameters in this order: key, text, int value, long value, created-at,
        // updated-at. The positions must match the placeholders in the string returned by
        // createQuery.
        insertAdapter = new EntityInsertionAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeBytes(new byte[]{}, 86);
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, KvEntity value) {
                // Nullable strings go through bindNull, so bindString only ever receives a
                // non-null value.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                // Primitive getters are bound directly and need no null branch.
                stmt.bindLong(3, value.getIntValue());
                stmt.bindLong(4, value.getLongValue());
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
            }
        };
        new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecrypt.decrypt(new byte[]{}, 213);
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, KvEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
        // Binds the same six values as the insert adapter, then the key again at position 7, so
        // its statement needs seven placeholders in that order.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decodeBytes(new byte[]{}, 98);
            }


            @Override
            public void bind(SupportSQLiteStatement stmt, KvEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                stmt.bindLong(3, value.getIntValue());
                stmt.bindLong(4, value.getLongValue());
                stmt.bindLong(5, value.getCreatedAt());
                stmt.bindLong(6, value.getUpdatedAt());
                if (value.getKey() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getKey());
                }
            }
        };
    }

    /**
     * A static method cannot call super, so it goes through the private bridge super$upsert. It
     * returns the entity it was given, not the bridge's result.
     */
    public static KvEntity __insertKvEntity_1(SettingDaoImpl dao, KvEntity entity) {
        dao.super$upsert(entity);
        return entity;
    }

    @Override
    public KvEntity upsert(KvEntity kv) {
        // If the superclass call throws, setTransactionSuccessful is skipped, and endTransaction
        // in the finally block ends the transaction without marking it successful.
        database.beginTransaction();
        try {
            __insertKvEntity_1(this, kv);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns the same reference passed in.
        return kv;
    }

    @Override
    public void insert(KvEntity settings) {
        // Fails fast when called inside a suspending transaction, before the blocking transaction
        // starts. upsert skips this check.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(settings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void update(KvEntity settings) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // handle runs the update statement once for this entity, using the seven bindings
            // above.
            this.updateAdapter.handle(settings);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public KvEntity queryByKey(String ranker) {
        // The decoded result is not used.
        StringDecoder.decodeBytes(new byte[]{}, 1);
        final String sql2 = StringDecoder.decodeBytes(new byte[]{}, 140);
        final int _argCount = 1;
        // Takes a pooled query sized for one argument; release() in the finally block hands it
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql2, _argCount);
        if (ranker == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, ranker);
        }

        this.database.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        KvEntity _result;
        try {
            // Each column index is resolved once by name before any row is read;
            // getColumnIndexOrThrow throws if a column is missing, and the finally block still
            // closes the cursor.
            final int __key = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 188)), __value = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{},
                    106)), __int_value = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{},
                    52)), __long_value = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 126)), _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{},
                    16)), _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt(new byte[]{},
                    211));
            // Only the first row is used; an empty result leaves the method returning null.
            if (_cursor.moveToFirst()) {
                final String id;
                if (_cursor.isNull(__key)) {
                    id = null;
                } else {
                    id = _cursor.getString(__key);
                }

                final String text;
                if (_cursor.isNull(__value)) {
                    text = null;
                } else {
                    text = _cursor.getString(__value);
                }

                final int score = _cursor.getInt(__int_value);
                final long longValue = _cursor.getLong(__long_value), createdAt = _cursor.getLong(_cursorIndexOfCreatedAt), updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Arguments follow the constructor order: key, text, int value, long value,
                // created-at, updated-at.
                _result = new KvEntity(id, text, score, longValue, createdAt, updatedAt);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    public static List<Class<?>> dependencies() {
        return Collections.emptyList();
    }

    /**
     * Bridge that lets the static helper reach the superclass upsert.
     */
    private KvEntity super$upsert(KvEntity entity) {
        return super.upsert(entity);
    }
}
