/*
 * Opens several preference stores by name through PrefsStore in private mode, and removes leftover
 * shared-preference files from the app's data area. clearOldCacheFiles finds a directory under the
 * app data directory and passes each file whose lowercased name contains a marker string to
 * deleteLegacyPrefs. That method turns the file name into a preference name and deletes it in the
 * way the API level allows. Every failure is caught and ignored, so cleanup is best effort.
 */
package app.sdk.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.b.x.StringDecoder;

import app.cache.util.CacheDirectories;
import app.cache.util.PrefsStore;
import app.text.decrypt.StringDecrypt;

import java.io.File;

/** 初始化存储 */
public class StorageCleaner {

    /**
     * Each store getter differs only in the name passed to PrefsStore.getInstance.
     */
    public static PrefsStore getPrimaryCache() {
        return PrefsStore.getInstance(StringDecrypt.decrypt2(new byte[]{}, 112),
                Context.MODE_PRIVATE);
    }

    public static PrefsStore getSecondaryCache() {
        return PrefsStore.getInstance(StringDecrypt.decrypt2(new byte[]{}, 233)
                , Context.MODE_PRIVATE);
    }

    public static PrefsStore getDefaultCache() {
        return PrefsStore.getInstance(StringDecrypt.decrypt2(new byte[]{}, 196),
                Context.MODE_PRIVATE);
    }

    public static PrefsStore getTertiaryCache() {
        return PrefsStore.getInstance(StringDecoder.decodeBytes(new byte[]{}, 253),
                Context.MODE_PRIVATE);
    }

    public static PrefsStore getQuaternaryCache() {
        return PrefsStore.getInstance(StringDecrypt.decrypt2(new byte[]{}, 60), Context.MODE_PRIVATE);
    }

    public static PrefsStore getQuinaryCache() {
        return PrefsStore.getInstance(StringDecrypt.decrypt2(new byte[]{}, 51), Context.MODE_PRIVATE);
    }

    public static void deleteLegacyPrefs(Context context, File file) {
        if (file == null || context == null) {
            return;
        }
        try {
            // Strips a decoded substring from the file name to get the name that the preference
            // APIs take.
            String fileName = file.getName().replace(StringDecoder.decodeBytes(new byte[]{}, 162), "");
            // From API 24, Context.deleteSharedPreferences removes the file and its in-memory copy
            // in one call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0以上使用Delete方法删除 Shared_Prefs 文件
                context.deleteSharedPreferences(fileName);
            } else {
                // Below API 24 there is no delete call, so the contents are cleared first and then
                // the file is removed from disk.
                SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                sp.edit().clear().apply();
                CacheDirectories.deleteRecursively(file);
            }
        } catch (Throwable ignore) {

        }
    }

    public static void clearOldCacheFiles() {
        try {
            Context applicationContext = AppContextHolder.getAppContext();
            File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                file = new File(applicationContext.getDataDir(),
                        StringDecoder.decodeBytes(new byte[]{}, 185));
            } else {
                File databaseFile = applicationContext.getDatabasePath(StringDecoder.decodeBytes(new byte[]{},
                        23));
                // getDatabasePath returns a file inside the databases folder, so going up two
                // parents reaches the app data directory.
                file = new File(databaseFile.getParentFile().getParentFile(),
                        StringDecrypt.decrypt2(new byte[]{}, 53));
            }
            // If the directory does not exist, listFiles returns null and the loop throws, which
            // the outer catch absorbs.
            for (File xml : file.listFiles()) {
                try {
                    String fileName = xml.getName().toLowerCase();
                    // Matching is on the lowercased name, and only existing regular files pass.
                    // The catch around each file keeps one failure from stopping the rest.
                    if (fileName.contains(StringDecoder.decodeBytes(new byte[]{}, 160)) &&
                            xml.exists() && xml.isFile()) {
                        deleteLegacyPrefs(applicationContext, xml);
                    }
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public static PrefsStore getSenderCache() {
        return PrefsStore.getInstance(StringDecoder.decodeBytes(new byte[]{}, 129),
                Context.MODE_PRIVATE);
    }

    public static PrefsStore getReporterCache() {
        return PrefsStore.getInstance(StringDecrypt.decrypt2(new byte[]{}, 72),
                Context.MODE_PRIVATE);
    }

    public static PrefsStore getListenerCache() {
        return PrefsStore.getInstance(StringDecoder.decodeBytes(new byte[]{}, 21),
                Context.MODE_PRIVATE);
    }
}
