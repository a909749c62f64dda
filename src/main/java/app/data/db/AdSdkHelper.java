/*
 * Stores and reads attribution records through Room, holding one install's identifiers (install
 * and attribution ids, OAID, GAID), IP-derived location, a props string and timestamps. The
 * constructor builds four statement adapters once against the shared RoomDatabase. Each write
 * method runs one adapter call inside its own transaction, while count and getFirstProp run pooled
 * queries and map the cursor by hand. Every SQL text and column name is produced by a decoder call
 * when needed, so the parameter order in each bind method must match the placeholders of the
 * statement its createQuery returns.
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

import com.b.x.StringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for StaticPropDao; all four adapters and both queries share the one
 * database passed to the constructor, so they see the same connection and transaction state.
 */
public final class AdSdkHelper implements StaticPropDao {
    /**
     * Used for transaction control and for running the read queries; the adapters also hold it for
     * compiling their statements.
     */
    private final RoomDatabase database;

    /**
     * Writes a full StaticPropsEntity, binding all twelve columns including row id and both
     * timestamps.
     */
    private final EntityInsertionAdapter<StaticPropsEntity> insertItemAdapter;

    /**
     * Rewrites every column of an existing StaticPropsEntity; it takes thirteen parameters because
     * the row id is bound twice.
     */
    private final EntityDeletionOrUpdateAdapter<StaticPropsEntity> updateItemAdapter;

    /**
     * Narrower update that touches identity and location columns plus updatedAt, but not props or
     * createdAt.
     */
    private final EntityDeletionOrUpdateAdapter<AttributionEntity> updateSummaryAdapter;

    /**
     * Smallest update, covering only the props string and updatedAt of the row keyed by slot.
     */
    private final EntityDeletionOrUpdateAdapter<PropsSnapshot> updateLinkAdapter;

    public AdSdkHelper(RoomDatabase database) {
        this.database = database;
        insertItemAdapter = new EntityInsertionAdapter<StaticPropsEntity>(database) {
            @Override
            public String createQuery() {
                // The returned statement must have twelve placeholders, filled in the order bind
                // uses below.
                return StringDecoder.decodeBytes(new byte[]{}, 80);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StaticPropsEntity entity) {
                // Row id goes first as a primitive long. Each nullable string below is routed to
                // bindNull, because bindString does not accept a null value.
                statement.bindLong(1, entity.getRowId());
                if (entity.getInstallId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInstallId());
                }
                if (entity.getAttrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAttrId());
                }
                if (entity.getOaid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOaid());
                }
                if (entity.getGaid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGaid());
                }
                if (entity.getIp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIp());
                }
                if (entity.getIpCountry() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIpCountry());
                }
                if (entity.getIpRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getIpRegion());
                }
                if (entity.getIpCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIpCity());
                }
                if (entity.getProps() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getProps());
                }
                // Both timestamps are primitive longs, so they are always bound as values and
                // never as NULL.
                statement.bindLong(11, entity.getCreatedAt());
                statement.bindLong(12, entity.getUpdatedAt());
            }
        };
        updateItemAdapter = new EntityDeletionOrUpdateAdapter<StaticPropsEntity>(database) {
            @Override
            public String createQuery() {
                // The statement must take thirteen placeholders, with the last one filled by the
                // row id again.
                return StringDecrypt.decrypt2(new byte[]{}, 236);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StaticPropsEntity entity) {
                statement.bindLong(1, entity.getRowId());
                if (entity.getInstallId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInstallId());
                }
                if (entity.getAttrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAttrId());
                }
                if (entity.getOaid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOaid());
                }
                if (entity.getGaid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGaid());
                }
                if (entity.getIp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIp());
                }
                if (entity.getIpCountry() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIpCountry());
                }
                if (entity.getIpRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getIpRegion());
                }
                if (entity.getIpCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIpCity());
                }
                if (entity.getProps() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getProps());
                }
                statement.bindLong(11, entity.getCreatedAt());
                statement.bindLong(12, entity.getUpdatedAt());
                // Second binding of the row id, after all the column values; for example, a row
                // with id 7 binds 7 at position 1 and again at position 13.
                statement.bindLong(13, entity.getRowId());
            }
        };
        updateSummaryAdapter = new EntityDeletionOrUpdateAdapter<AttributionEntity>(database) {
            @Override
            public String createQuery() {
                // This statement expects eleven placeholders in the order set by bind below.
                return StringDecoder.decodeBytes(new byte[]{}, 101);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AttributionEntity entity) {
                // AttributionEntity is keyed by getId rather than getRowId; that id fills both the
                // first and the last position.
                statement.bindLong(1, entity.getId());
                if (entity.getInstallId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getInstallId());
                }
                if (entity.getAttrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAttrId());
                }
                if (entity.getOaid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getOaid());
                }
                if (entity.getGaid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getGaid());
                }
                if (entity.getIp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getIp());
                }
                if (entity.getIpCountry() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIpCountry());
                }
                if (entity.getIpRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getIpRegion());
                }
                if (entity.getIpCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getIpCity());
                }
                // Only updatedAt is refreshed here; createdAt and props are not bound by this
                // adapter.
                statement.bindLong(10, entity.getUpdatedAt());
                statement.bindLong(11, entity.getId());
            }
        };
        updateLinkAdapter = new EntityDeletionOrUpdateAdapter<PropsSnapshot>(database) {
            @Override
            public String createQuery() {
                // Four placeholders are expected: slot, props, updatedAt, then slot again.
                return StringDecoder.decodeBytes(new byte[]{}, 254);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PropsSnapshot entity) {
                // The slot fills position 1 and position 4, matching the same key pattern as the
                // other update adapters.
                statement.bindLong(1, entity.getSlot());
                if (entity.getProps() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getProps());
                }
                statement.bindLong(3, entity.getUpdatedAt());
                statement.bindLong(4, entity.getSlot());
            }
        };
    }

    @Override
    public void updateSettings(PropsSnapshot code) {
        // Room throws here if the calling thread is inside a suspending transaction, so these
        // blocking writes must not run from one.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped; if no row matches the
            // slot, nothing changes and no error is raised.
            this.updateLinkAdapter.handle(code);
            // Marking success before endTransaction commits. If handle throws, this line is
            // skipped, and endTransaction in finally rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateValues(AttributionEntity code) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same commit-or-rollback pattern as updateSettings, using the adapter for
            // AttributionEntity.
            this.updateSummaryAdapter.handle(code);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertProp(StaticPropsEntity code) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Conflict handling on a duplicate row id depends on the statement returned by the
            // insert adapter's createQuery; this method adds none of its own.
            this.insertItemAdapter.insert(code);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateProp(StaticPropsEntity code) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Updates all twelve columns of the matching row in one transaction; a missing row
            // leaves the table unchanged.
            this.updateItemAdapter.handle(code);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int count() {
        String _sql = StringDecrypt.decrypt2(new byte[]{}, 216);
        String _sql2 = StringDecoder.decodeBytes(new byte[]{}, 91);
        // Zero arguments are bound. The query object comes from Room's pool and is returned by
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql2, 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory, and the null signal means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // Reads column 0 of the first row; a cursor with no rows yields 0 rather than an
            // exception.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both run even if reading
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StaticPropsEntity getFirstProp() {
        String _sql = StringDecrypt.decrypt2(new byte[]{}, 162);
        String _sql2 = StringDecrypt.decrypt2(new byte[]{}, 203);
        // Same pooled, argument-free acquisition as in count, released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql2, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Every column index is resolved before any row is read. getColumnIndexOrThrow fails
            // with an exception if a decoded name is absent from the result, so the names must
            // match the query's projection.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 202));
            final int _cursorIndexOfInstallId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 163));
            final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 65));
            final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 152));
            final int _cursorIndexOfGaid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 245));
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 135));
            final int _cursorIndexOfIpCountry = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 120));
            final int _cursorIndexOfIpRegion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 17));
            final int _cursorIndexOfIpCity = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 180));
            final int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecrypt.decrypt2(new byte[]{}, 131));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 68));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decodeBytes(new byte[]{}, 172));
            final StaticPropsEntity _result;
            // Only the first row is mapped and any further rows are ignored. An empty result
            // returns null, so callers must check for null before use.
            if (_cursor.moveToFirst()) {
                _result = new StaticPropsEntity();
                // The row id is read with getInt even though the adapters bind it with bindLong.
                _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                // Each nullable text column is checked with isNull first, so a SQL NULL reaches
                // the entity as Java null instead of going through getString.
                if (_cursor.isNull(_cursorIndexOfInstallId)) {
                    _result.setInstallId(null);
                } else {
                    _result.setInstallId(_cursor.getString(_cursorIndexOfInstallId));
                }
                if (_cursor.isNull(_cursorIndexOfAttrId)) {
                    _result.setAttrId(null);
                } else {
                    _result.setAttrId(_cursor.getString(_cursorIndexOfAttrId));
                }
                if (_cursor.isNull(_cursorIndexOfOaid)) {
                    _result.setOaid(null);
                } else {
                    _result.setOaid(_cursor.getString(_cursorIndexOfOaid));
                }
                if (_cursor.isNull(_cursorIndexOfGaid)) {
                    _result.setGaid(null);
                } else {
                    _result.setGaid(_cursor.getString(_cursorIndexOfGaid));
                }
                if (_cursor.isNull(_cursorIndexOfIp)) {
                    _result.setIp(null);
                } else {
                    _result.setIp(_cursor.getString(_cursorIndexOfIp));
                }
                if (_cursor.isNull(_cursorIndexOfIpCountry)) {
                    _result.setIpCountry(null);
                } else {
                    _result.setIpCountry(_cursor.getString(_cursorIndexOfIpCountry));
                }
                if (_cursor.isNull(_cursorIndexOfIpRegion)) {
                    _result.setIpRegion(null);
                } else {
                    _result.setIpRegion(_cursor.getString(_cursorIndexOfIpRegion));
                }
                if (_cursor.isNull(_cursorIndexOfIpCity)) {
                    _result.setIpCity(null);
                } else {
                    _result.setIpCity(_cursor.getString(_cursorIndexOfIpCity));
                }
                if (_cursor.isNull(_cursorIndexOfProps)) {
                    _result.setProps(null);
                } else {
                    _result.setProps(_cursor.getString(_cursorIndexOfProps));
                }
                // Timestamps are read with getLong and have no null check; a NULL in these columns
                // would come back as 0.
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup order mirrors count: close the cursor, then return the query to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The list is empty because every bound or read value is a long, an int or a String, which
     * Room handles without type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
