/*
 * Decides whether event reporting is on for a context. A null context gives false and the static
 * forceEnabled flag gives true. Otherwise it returns a boolean read from private shared
 * preferences, defaulting to false.
 */
package analytics.event.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.decrypt.StringDecrypt;

public class ConsentChecker {
    /**
     * Expects args[0] to be a Context and opens the preferences file in private mode. Reassigning
     * this field changes where isEnabled reads the flag.
     */
    public static ArgFunction<SharedPreferences> prefsSupplier = new ArgFunction() {
        @Override
        public Object create(Object[] args) {
            Context context = (Context) args[0];
            return context.getSharedPreferences(StringDecrypt.decrypt2(new byte[0], 133), Context.MODE_PRIVATE);
        }
    };
    public static boolean forceEnabled = false;

    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }

        if (forceEnabled) {
            return true;
        }

        SharedPreferences sharedPreferences = prefsSupplier.apply(context);
        return sharedPreferences.getBoolean(StringDecrypt.decrypt2(new byte[0], 176), false);
    }
}
