/*
 * Pairs a launch(Context, name) contract with a Kotlin-style companion whose create() returns a
 * new AdHost on every call. TEXT and COMPANION_TEXT are each decoded once, when their class is
 * initialized.
 */
package app.core.binding;

import android.content.Context;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;
import kotlin.jvm.JvmStatic;

public interface AppLauncher {
    Companion COMPANION = Companion.INSTANCE;
    String TEXT = StringDecoder.decodeBytes(new byte[]{}, 63);

    void launch(Context context, String name);

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        public final static String COMPANION_TEXT;

        static {
            COMPANION_TEXT = StringDecrypt.decrypt(new byte[]{}, 159);

        }

        private Companion() {
        }

        /**
         * In Java source this annotation changes nothing, so create() is called on COMPANION or
         * INSTANCE.
         */
        @JvmStatic
        public final AppLauncher create() {
            return new AdHost();
        }



    }
}
