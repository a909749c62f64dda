/*
 * Thin static wrapper over one SharedPreferences file, opened in private mode (0) under a name set
 * once at class load. Each put uses commit, so the write finishes before the call returns. Each
 * get returns the caller's default when the key is missing.
 */
package ads.nativead.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.b.x.StringDecoder;

public class PrefsHelper {
   /**
    * Assigned by the static block, so it is set before any method runs.
    */
   private static String prefsName;

   @SuppressLint({"ApplySharedPref"})
   public static void putInt(Context rContext, String rKey, int value) {
      rContext.getSharedPreferences(prefsName, 0).edit().putInt(rKey, value).commit();
   }

   public static boolean getBoolean(Context rContext, String rKey, boolean defaultValue) {
      return rContext.getSharedPreferences(prefsName, 0).getBoolean(rKey, defaultValue);
   }

   @SuppressLint({"ApplySharedPref"})
   public static void putBoolean(Context rContext, String rKey, boolean value) {
      rContext.getSharedPreferences(prefsName, 0).edit().putBoolean(rKey, value).commit();
   }

   public static int getInt(Context rContext, String rKey, int defaultValue) {
      return rContext.getSharedPreferences(prefsName, 0).getInt(rKey, defaultValue);
   }

   static {
      prefsName = StringDecoder.decodeBytes(new byte[]{}, 14);
   }
}
