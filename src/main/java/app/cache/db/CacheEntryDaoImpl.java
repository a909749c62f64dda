/*
 * Implements CacheDao over the kvlite table with Room. Three statement adapters, for
 * insert-or-replace, delete by key and update by key, share one binding helper. Each write runs in
 * its own transaction, and two queries read the row count and one row by key. upsert and upsertAll
 * run the base class logic inside a transaction, so its steps commit or roll back together.
 */
package app.cache.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** The CacheDao implementation that Room's compiler would generate for the table kvlite ({@link CacheEntry}). */
public final class CacheEntryDaoImpl extends CacheDao {
    /**
     * The database that owns every statement and transaction here.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;
    private final EntityDeletionOrUpdateAdapter<CacheEntry> __deletionAdapterOfCacheEntry;
    private final EntityDeletionOrUpdateAdapter<CacheEntry> __updateAdapterOfCacheEntry;

    public CacheEntryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that clashes on a unique column is dropped and the new
                // one is written.
                return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CacheEntry entity) {
                // Binds places 1 to 6 in the column order of the statement above.
                bindEntry(statement, entity);
            }
        };
        this.__deletionAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `kvlite` WHERE `keys` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CacheEntry entity) {
                // The key alone picks the row to delete.
                statement.bindString(1, entity.getKey());
            }
        };
        this.__updateAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(__db) {
            @Override
            protected String createQuery() {
                // Place 7 is the WHERE key. Since SET writes the same key back, an update cannot
                // move a row to another key, and OR ABORT stops the statement on a constraint
                // clash.
                return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final CacheEntry entity) {
                bindEntry(statement, entity);
                statement.bindString(7, entity.getKey());
            }
        };
    }

    private static void bindEntry(final SupportSQLiteStatement statement, final CacheEntry entity) {
        // bindString throws on null, so every entry needs a key.
        statement.bindString(1, entity.getKey());
        // A null text is stored as SQL NULL, and findByKey reads it back as null.
        if (entity.getText() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getText());
        }
        // intValue goes to int1 and longValue to int2.
        statement.bindLong(3, entity.getIntValue());
        statement.bindLong(4, entity.getLongValue());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
    }

    public static List<Class<?>> getRequiredConverters() {
        // This DAO needs no Room type converters.
        return Collections.emptyList();
    }

    @Override
    public void insert(final CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        // Nothing is committed unless setTransactionSuccessful runs before endTransaction; an
        // exception in between skips that call, and the work rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheEntry.insert(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<CacheEntry> entries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheEntry.insert(entries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfCacheEntry.handle(entry);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(final List<CacheEntry> entries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The number of rows that matched a key; an entry whose key has no row adds 0.
            final int _total = __updateAdapterOfCacheEntry.handleMultiple(entries);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final CacheEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // 1 when a row with the key was removed, 0 when none existed.
            final int _total = __deletionAdapterOfCacheEntry.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CacheEntry upsert(final CacheEntry entry) {
        // The whole base upsert, reads and writes alike, commits as one unit or not at all.
        __db.beginTransaction();
        try {
            final CacheEntry _result = super.upsert(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CacheEntry> upsertAll(final List<CacheEntry> entries) {
        __db.beginTransaction();
        try {
            final List<CacheEntry> _result = super.upsertAll(entries);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM kvlite", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // An empty cursor gives 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CacheEntry findByKey(final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
        // bindString throws on null, so key must be non-null.
        _statement.bindString(1, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the order of SELECT * does not matter; a missing
            // column throws.
            final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
            final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _int = CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
            final int _long = CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
            final int _created = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _updated = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            // When no row has the key, the result is null, and the finally block still closes the
            // cursor and releases the statement.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // A NULL text1 becomes a null text; the other columns are read as numbers.
            return new CacheEntry(_cursor.getString(_key), _cursor.isNull(_text) ? null : _cursor.getString(_text),
                    _cursor.getInt(_int), _cursor.getLong(_long), _cursor.getLong(_created), _cursor.getLong(_updated));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
