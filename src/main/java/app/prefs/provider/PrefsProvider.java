/*
 * Shares key-value settings between processes through a ContentProvider backed by one
 * SharedPreferences file. Writers collect values in a PrefsEditor and send them as one
 * ContentResolver insert. Readers call PrefsReader.getString, which queries a URI whose first path
 * segment is the key and reads the single text column back. URIs are built from an authority that
 * is found once by scanning the app's registered providers and cached in static fields, so
 * buildUri must succeed before any read or write reaches the provider.
 */
package app.prefs.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import app.util.log.AppProcessUtils;

/**
 * 配置共享用的 ContentProvider。
 * <p>
 * 写入经 PrefsEditor 调用 ContentResolver.insert，读取经 PrefsReader 调用 ContentResolver.query。
 */
public class PrefsProvider extends ContentProvider {

    /**
     * Cached after the first successful lookup in getAuthority; if no matching provider is
     * registered it stays empty, and the scan repeats on the next call.
     */
    public static String AUTHORITY;
    public static PrefsReader sReader;
    public static Uri sAuthorityUri;
    public static UriMatcher sMatcher;

    @Override
    public boolean onCreate() {
        return true;
    }

    // The values of every process live in one SharedPreferences file of the provider's process.
    private SharedPreferences store() {
        return getContext().getSharedPreferences(PrefsProvider.class.getName(), Context.MODE_PRIVATE);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Every entry is written whatever the URI path is; the path only has to reach this
        // provider.
        SharedPreferences.Editor editor = store().edit();
        for (String key : contentValues.keySet()) {
            Object value = contentValues.get(key);
            // Each supported type maps to the matching typed put; any other non-null value is
            // stored as its toString text, and null values are skipped rather than removing the
            // key.
            if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Float) editor.putFloat(key, (Float) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value != null) editor.putString(key, value.toString());
        }
        editor.apply();
        return uri;
    }

    // The key is the first path segment; the answer is one row with the value as text.
    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        // A missing key, or a URI with no path segments, yields a cursor with zero rows, which
        // readFirstString turns into the caller's default.
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        Object value = uri.getPathSegments().isEmpty() ? null : store().getAll().get(uri.getPathSegments().get(0));
        if (value != null) {
            cursor.addRow(new Object[]{String.valueOf(value)});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String s, String[] strings) {
        return 0;
    }

    /**
     * PrefsReader：通过 ContentResolver 查询配置。
     */
    public static class PrefsReader {
        public Context appContext;

        public PrefsReader(Context ctx) {
            appContext = ctx.getApplicationContext();
        }

        public String getString(String key, String defValue) {
            try {
                // The key goes in as the first path segment, which is the one query looks up; e.g.
                // key "k" gives <authority URI>/k/<second segment>, and query reads store entry
                // "k".
                Uri queryUri = PrefsProvider.buildUri(appContext, key, StringDecrypt.decrypt2(new byte[]{}, 115));
                Cursor cursor = appContext.getContentResolver().query(queryUri, null, null, null, null);
                return PrefsProvider.readString(cursor, defValue);
            } catch (Throwable t) {
                // ignore
            }
            // Reached when building the URI, running the query or reading the cursor throws.
            return defValue;
        }
    }

    /**
     * PrefsEditor：收集配置，并通过 ContentResolver 插入。
     */
    public static class PrefsEditor {
        public Context appContext;
        public ContentValues values;

        public PrefsEditor(Context ctx) {
            this.values = new ContentValues();
            this.appContext = ctx.getApplicationContext();
        }

        public PrefsEditor putFloat(String key, float value) {
            values.put(key, value);
            return this;
        }

        public PrefsEditor putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        public PrefsEditor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        /**
         * apply runs commit synchronously on the calling thread, so it blocks until the resolver
         * insert returns.
         */
        public synchronized void apply() {
            commit();
        }

        public PrefsEditor putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public synchronized void commit() {
            try {
                // insert never inspects these two path segments. A failure here is swallowed and
                // the batch is lost without notice. The collected values are not cleared after
                // sending, so committing the same editor again resends them.
                Uri insertUri = PrefsProvider.buildUri(appContext, StringDecrypt.decrypt2(new byte[]{}, 79), StringDecoder.decodeBytes(new byte[]{}, 124));
                appContext.getContentResolver().insert(insertUri, values);
            } catch (Throwable t) {
                // ignore
            }
        }

        public PrefsEditor putBoolean(String key, boolean value) {
            values.put(key, value);
            return this;
        }
    }

    /**
     * 获取 PrefsReader 单例
     */
    public static synchronized PrefsReader getReader(Context context) {
        // Lazily creates one reader for the process; later calls ignore their context argument.
        if (sReader == null) {
            sReader = new PrefsReader(context);
        }
        return sReader;
    }

    /**
     * 从 Cursor 读取第一个字符串值
     */
    public static String readString(Cursor cursor, String defValue) {
        return readFirstString(cursor, defValue);
    }

    /**
     * 构建 URI：在授权 URI 后依次追加两段路径
     */
    public static final synchronized Uri buildUri(Context context, String host, String prefsKey) {
        // The authority URI is built once and reused; if initialization throws, null is returned
        // and the next call tries again.
        if (sAuthorityUri == null) {
            try {
                initUri(context);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return sAuthorityUri.buildUpon().appendPath(host).appendPath(prefsKey).build();
    }

    public static void initUri(Context context) {
        String authority = getAuthority(context);
        PrefsProvider.sMatcher = new UriMatcher(-1);
        PrefsProvider.sMatcher.addURI(authority, StringDecoder.decodeBytes(new byte[]{}, 206), 65536);
        PrefsProvider.sAuthorityUri = Uri.parse(StringDecrypt.decrypt2(new byte[]{}, 158) + authority);
    }

    /**
     * 获取新的 PrefsEditor 实例
     */
    public static PrefsEditor getEditor(Context context) {
        return new PrefsEditor(context);
    }

    /**
     * 获取 Provider 的 AUTHORITY（从已注册的 Provider 信息中按类名查找）
     */
    public static String getAuthority(Context context) {
        // Scans this process's provider list for the entry whose class name matches a fixed name
        // and takes its authority; the first match wins.
        if (TextUtils.isEmpty(PrefsProvider.AUTHORITY)) {
            ProviderInfo[] providers = AppProcessUtils.getProviders(context);
            if (providers != null && providers.length > 0) {
                for (ProviderInfo provider : providers) {
                    if (StringDecrypt.decrypt2(new byte[]{}, 42).equals(provider.name)) {
                        PrefsProvider.AUTHORITY = provider.authority;
                        break;
                    }
                }
            }
        }
        return PrefsProvider.AUTHORITY;
    }

    /**
     * 从 Cursor 中读取第一个字符串值，关闭 Cursor 并返回
     */
    public static String readFirstString(Cursor cursor, String defaultValue) {
        // If a first row exists, its column-0 text replaces the default. Read errors keep whatever
        // was read so far, and the cursor is closed in every non-null case.
        if (cursor == null) {
            return defaultValue;
        }
        try {
            if (cursor.moveToFirst()) {
                defaultValue = cursor.getString(0);
            }
            if (cursor == null) {
                return defaultValue;
            }
        } catch (Throwable t) {
            if (cursor == null) {
                return defaultValue;
            }
        }
        try {
            cursor.close();
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }
}
