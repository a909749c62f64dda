/*
 * Reads a system property by invoking a Build method found by reflection, cached after the first
 * successful lookup. getRomName picks the property key from RomMarkers checks and passes it to
 * getProperty. Lookup failures, invocation errors and null results all become an empty string.
 */
package app.device.rom;

import android.os.Build;
import android.text.TextUtils;

import app.device.rom.check.RomMarkers;
import app.text.decrypt.StringDecrypt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RomNameReader {
    /**
     * Remains null while lookup fails, so each getProperty call retries the lookup.
     */
    private Method cachedMethod;

    private void resolveMethod() {
        if (cachedMethod == null) {
            synchronized (this) {
                // Re-checked under the lock so only one thread performs and stores the lookup.
                if (cachedMethod != null) return;
                Method method = null;
                try {
                    method = Build.class.getDeclaredMethod(StringDecrypt.decrypt(new byte[0], 80), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (method == null) return;
                // Allows invoking the method even if it is not public.
                method.setAccessible(true);
                cachedMethod = method;
            }
        }
    }

    public String getProperty(String propertyKey) {
        resolveMethod();
        String romName = "";
        if (cachedMethod != null) {
            String value;
            try {
                // Invoked with a null receiver, so the method is called as a static method.
                value = (String) cachedMethod.invoke(null, propertyKey);
            } catch (IllegalAccessException e) {
                value = null;
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                value = null;
                e.printStackTrace();
            }
            // A null value, including one from a caught exception, is reported as "".
            romName = value == null ? "" : value;
        }
        return romName;
    }

    public String getRomName() {
        String romName = RomMarkers.isMarkerOne() ? StringDecrypt.decrypt(new byte[0], 115) : "";
        // Later markers override earlier ones; if markers two and four both match, marker four's
        // key wins. With no match the key stays "".
        romName = RomMarkers.isMarkerTwo() ? com.b.x.StringDecoder.decodeBytes(new byte[0], 6) : romName;
        romName = RomMarkers.isMarkerThree() ? com.b.x.StringDecoder.decodeBytes(new byte[0], 22) : romName;
        romName = RomMarkers.isMarkerFour() ? StringDecrypt.decrypt(new byte[0], 2) : romName;
        romName = getProperty(romName);
        // An empty result or one equal to this fixed value is reported as "".
        if (TextUtils.isEmpty(romName) || StringDecrypt.decrypt(new byte[0], 100).equals(romName)) {
            romName = "";
        }
        return romName;
    }

    /**
     * These keys are computed once at class initialization.
     */
    public static final String PROP_KEY_A = com.b.x.StringDecoder.decodeBytes(new byte[0], 41);
    public static final String PROP_KEY_B = com.b.x.StringDecoder.decodeBytes(new byte[0], 42);
    public static final String PROP_KEY_C = StringDecrypt.decrypt(new byte[0], 27);
    public static final String PROP_KEY_D = com.b.x.StringDecoder.decodeBytes(new byte[0], 2);

}
