/*
 * Loads a native library at most once, under the class lock; any failure is swallowed and leaves
 * loaded false, so a later call retries.
 */
package speedtest.stats;

import app.text.decrypt.StringDecrypt;

public class NativeLoader {

    public static synchronized void loadNative() {

        try {
            if (!loaded) {
                System.loadLibrary(StringDecrypt.decrypt2(new byte[] {}, 5));
                // The flag is set only after loadLibrary returns, so a throwing load is not
                // recorded as done.
                loaded = true;
            }
        } catch (Throwable x) {
            x.toString();
        }

    }

    public static volatile boolean loaded = false;
}
