/*
 * Keeps the process-wide Application and whether it is debuggable, which AdLoader reads to decide
 * if logging is on. init ignores null, detects the flag first and only then stores the
 * application.
 */
package app.util;

import android.app.Application;

import androidx.annotation.RestrictTo;

import com.b.x.StringDecoder;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppHolder {

    public static Application application;

    public static boolean debuggable;

    public static Application getApplication() {
        return application;
    }

    public static void init(final Application application) {
        if (application != null) {
            detectDebuggable(application);
            AppHolder.application = application;
        }
    }

    /**
     * Runs only while no application is stored, so debuggable is read once, on the first init;
     * later inits replace application but never re-read the flag. If reading the flags throws,
     * debuggable keeps its previous value, false by default.
     */
    public static void detectDebuggable(final Application application) {
        if (AppHolder.application != null) {
            return;
        }
        try {
            // 0x2 is the debuggable application flag
            debuggable = ((application.getApplicationInfo().flags & 0x2) != 0x0);
        } catch (Exception ex) {
        }
        Logger2.logLegacyWarn(StringDecoder.decodeBytes(new byte[]{}, 89), StringDecrypt.decrypt2(new byte[]{}, 106) + debuggable);
    }

}
