/*
 * Wraps one SharedPreferences file per instance, opened through the application context, with
 * typed getters and setters. Each put builds a fresh editor. The plain put methods write with
 * apply, while the Sync variants use commit when sync is true. getInstance shares instances by
 * name through a static map, and the mode from the first request for a name is the one kept.
 */
package app.cache.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.Map;

public final class PrefsStore {
    public SharedPreferences prefs;
    /**
     * Keyed by the resolved file name from getInstance; entries are never removed.
     */
    public static final Map<String, PrefsStore> instances = new HashMap<>();

    public PrefsStore(String name, int mode) {
        prefs = getContext().getSharedPreferences(name, mode);
    }

    public void clear2() {
        clearSync(false);
    }

    public String getString(@NonNull String key) {
        // Missing keys read as an empty string rather than null.
        return getStringOr(key, "");
    }

    public void putString2(@NonNull String key, String value) {
        putStringSync(key, value, false);
    }

    public void putStringSync(@NonNull String key, String value, boolean sync) {
        // commit writes before returning and reports success, while apply updates memory at once
        // and writes in the background.
        if (sync) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putInt3(@NonNull String key, int value) {
        putIntSync(key, value, false);
    }

    public void putIntSync(@NonNull String key, int value, boolean sync) {
        if (sync) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public int getInt(@NonNull String key) {
        // -1 is also the missing-key result, so a stored -1 cannot be told apart from an absent
        // key.
        return getIntOr(key, -1);
    }

    public void putLong2(@NonNull String key, long value) {
        putLongSync(key, value, false);
    }

    public void putLongSync(@NonNull String key, long value, boolean sync) {
        if (sync) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public long getLong(@NonNull String key) {
        return getLongOr(key, -1L);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean3(@NonNull String key, boolean value) {
        putBooleanSync(key, value, false);
    }

    public void putBooleanSync(@NonNull String key, boolean value, boolean sync) {
        if (sync) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Removes every key in this file; clear2 takes the asynchronous path.
     */
    public void clearSync(boolean sync) {
        if (sync) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }

    public String getStringOr(@NonNull String key, String defaultValue) {
        // A key stored under another type makes SharedPreferences throw ClassCastException.
        return prefs.getString(key, defaultValue);
    }

    public int getIntOr(@NonNull String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLongOr(@NonNull String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * @param domain 模块名称，将映射为sp文件名
     */
    @Deprecated
    public static PrefsStore getInstance(String domain, int mode) {
        // Null, empty or whitespace-only names fall back to a fixed default name.
        if (isBlank(domain)) {
            domain = StringDecrypt.decrypt2(new byte[]{}, 95);
        }
        PrefsStore prefs = instances.get(domain);
        if (prefs == null) {
            // Checked again inside the lock, so threads racing on a new name create only one
            // instance; a later call with a different mode still gets that first instance.
            synchronized (PrefsStore.class) {
                prefs = instances.get(domain);
                if (prefs == null) {
                    prefs = new PrefsStore(domain, mode);
                    instances.put(domain, prefs);
                }
            }
        }
        return prefs;
    }

    public final Context getContext() {
        return AppContextHolder.getAppContext();
    }

    /**
     * An empty string returns true, because the loop finds no non-whitespace character.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
