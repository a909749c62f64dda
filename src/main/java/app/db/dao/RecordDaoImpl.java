/*
 * Runs read queries on the CleanDB table of a Room database and turns each row into a
 * JunkFileRecord. Finders with a fixed number of arguments bind them directly. Finders taking a
 * list of names go through queryWithList, which builds an IN or NOT IN clause with one placeholder
 * per name. Every path ends in query, which reads the cursor into a list, then closes the cursor
 * and releases the statement, so each finder acquires a fresh statement.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.clean.db.entity.JunkFileRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The JunkDao implementation that Room's compiler would generate, with the queries of {@link JunkDao}. */
public final class RecordDaoImpl implements JunkDao {
    /**
     * This is the Room database that every query here runs against, supplied once by the
     * constructor.
     */
    private final RoomDatabase __db;

    public RecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Returns an empty list, meaning no type converter classes are declared; every column is read
     * as a Long, an Integer or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<JunkFileRecord> getAll() {
        return query(RoomSQLiteQuery.acquire("SELECT * FROM CleanDB", 0));
    }

    @Override
    public List<JunkFileRecord> findByJunkType(final int cate) {
        // The second argument to acquire is the number of ? placeholders, and bind indexes start
        // at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CleanDB WHERE junk_type = ?", 1);
        _statement.bindLong(1, cate);
        return query(_statement);
    }

    @Override
    public List<JunkFileRecord> findByJunkTypeAndPackages(final List<String> names, final int cate) {
        // With names ["a", "b"] and cate 7, the text becomes "... junk_type = ? AND pkg_name IN
        // (?,?)", with index 1 bound to 7, index 2 to "a" and index 3 to "b".
        return queryWithList("SELECT * FROM CleanDB WHERE junk_type = ? AND pkg_name IN (", names, cate);
    }

    @Override
    public List<JunkFileRecord> findByJunkTypeExcludingPackages(final List<String> names, final int cate) {
        // With an empty or null list, NOT IN () matches every row in SQLite, so only the junk_type
        // test filters.
        return queryWithList("SELECT * FROM CleanDB WHERE junk_type = ? AND pkg_name NOT IN (", names, cate);
    }

    @Override
    public List<JunkFileRecord> findByFileType(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CleanDB WHERE file_type = ?", 1);
        _statement.bindLong(1, type);
        return query(_statement);
    }

    @Override
    public List<JunkFileRecord> findByJunkTypeAndFileType(final int cate, final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CleanDB WHERE junk_type = ? AND file_type = ?", 2);
        _statement.bindLong(1, cate);
        _statement.bindLong(2, type);
        return query(_statement);
    }

    @Override
    public JunkFileRecord findById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CleanDB WHERE _id = ?", 1);
        _statement.bindLong(1, id);
        final List<JunkFileRecord> _list = query(_statement);
        // Returns the first row read, or null when no row has this _id.
        return _list.isEmpty() ? null : _list.get(0);
    }

    @Override
    public List<JunkFileRecord> findByAppName(final String appName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CleanDB WHERE app_name = ?", 1);
        // A null appName is bound as SQL NULL, and app_name = NULL is never true, so the result is
        // then an empty list.
        bindString(_statement, 1, appName);
        return query(_statement);
    }

    @Override
    public List<JunkFileRecord> findByAppNames(final List<String> names) {
        // Passing null as cate means there is no leading placeholder, so the names start at index
        // 1.
        return queryWithList("SELECT * FROM CleanDB WHERE app_name IN (", names, null);
    }

    @Override
    public List<JunkFileRecord> findByPackageName(final String packageName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CleanDB WHERE pkg_name = ?", 1);
        bindString(_statement, 1, packageName);
        return query(_statement);
    }

    @Override
    public List<JunkFileRecord> findByPackageNames(final List<String> names) {
        return queryWithList("SELECT * FROM CleanDB WHERE pkg_name IN (", names, null);
    }

    @Override
    public List<JunkFileRecord> findExcludingPackages(final List<String> names) {
        return queryWithList("SELECT * FROM CleanDB WHERE pkg_name NOT IN (", names, null);
    }

    // The query's text up to "(", one placeholder per name, then ")"; the leading "?" (if any) takes cate.
    private List<JunkFileRecord> queryWithList(final String head, final List<String> names, final Integer cate) {
        // A null list counts as empty: no placeholders are appended, the text ends in "()", and
        // only cate, if given, is bound.
        final int _inputSize = names == null ? 0 : names.size();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(head);
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // One slot is reserved for cate when it is present, so the names then start at index 2;
        // otherwise they start at 1.
        final int _offset = cate == null ? 0 : 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _offset + _inputSize);
        if (cate != null) {
            _statement.bindLong(1, cate);
        }
        int _argIndex = _offset + 1;
        if (names != null) {
            for (String _item : names) {
                bindString(_statement, _argIndex++, _item);
            }
        }
        return query(_statement);
    }

    /**
     * Binds SQL NULL for a null value and the string otherwise; a NULL inside an IN list never
     * equals any row.
     */
    private static void bindString(final RoomSQLiteQuery statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private List<JunkFileRecord> query(final RoomSQLiteQuery _statement) {
        // This is Room's guard against running this blocking read inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is missing from the result, so all ten columns must
            // exist in CleanDB.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _pkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
            final int _app = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
            final int _junkType = CursorUtil.getColumnIndexOrThrow(_cursor, "junk_type");
            final int _fileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _desc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _filePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _rootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "root_path");
            final int _strategy = CursorUtil.getColumnIndexOrThrow(_cursor, "strategy");
            final int _update = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
            // The list is sized by the cursor's row count, so an empty result gives an empty list,
            // never null.
            final List<JunkFileRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each column is read with a null check into a boxed value, and the arguments
                // follow JunkFileRecord's constructor order, from _id through update.
                _result.add(new JunkFileRecord(
                        _cursor.isNull(_id) ? null : _cursor.getLong(_id),
                        _cursor.isNull(_pkg) ? null : _cursor.getString(_pkg),
                        _cursor.isNull(_app) ? null : _cursor.getString(_app),
                        _cursor.isNull(_junkType) ? null : _cursor.getInt(_junkType),
                        _cursor.isNull(_fileType) ? null : _cursor.getInt(_fileType),
                        _cursor.isNull(_desc) ? null : _cursor.getString(_desc),
                        _cursor.isNull(_filePath) ? null : _cursor.getString(_filePath),
                        _cursor.isNull(_rootPath) ? null : _cursor.getString(_rootPath),
                        _cursor.isNull(_strategy) ? null : _cursor.getInt(_strategy),
                        _cursor.isNull(_update) ? null : _cursor.getString(_update)));
            }
            return _result;
        } finally {
            // This runs on success and on any exception, so the cursor is always closed and the
            // statement released; the statement must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }
}
