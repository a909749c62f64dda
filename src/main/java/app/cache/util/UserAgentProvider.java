/*
 * Builds a user-agent string once and caches it. It starts from the WebView default, falls back to
 * a system property or a fixed default, appends the StringLookup label and other decoded parts,
 * and escapes any character outside printable ASCII.
 */
package app.cache.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.strings.codec.StringDecoder;

import app.net.socket.StringLookup;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

public class UserAgentProvider {

    /**
     * Cache shared by all callers; once it is non-empty, later calls skip the whole build.
     */
    public static String userAgent;

    public static String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            // WebSettings.getDefaultUserAgent exists only from API 17; any failure is swallowed so
            // the fallbacks below run.
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(AppContextHolder.getAppContext());
                } catch (Throwable ex) {
                }
            }
            if (TextUtils.isEmpty(userAgent)) {
                try {
                    userAgent = System.getProperty(StringDecoder.decodeBytes(new byte[]{}, 91));
                } catch (Throwable th) {
                    // Used only when reading the system property throws, not when it merely
                    // returns null.
                    userAgent = StringDecoder.decodeBytes(new byte[]{}, 46);
                }
            }
            // String concatenation turns a still-null userAgent into the text "null" before the
            // suffix is added.
            userAgent = userAgent + StringDecoder.decodeBytes(new byte[]{}, 9) + StringLookup.getLabel() + StringDecoder.decodeBytes(new byte[]{}, 248) + StringDecoder.decodeBytes(new byte[]{}, 54) + StringDecoder.decodeBytes(new byte[]{}, 111) + StringDecoder.decodeBytes(new byte[]{}, 13);
            try {
                StringBuilder newUserAgent = new StringBuilder();
                int length = userAgent.length();
                for (int i = 0; i < length; i++) {
                    char c = userAgent.charAt(i);
                    // Keeps only printable ASCII (32 to 126). For example, 'é' (233) is replaced
                    // by the decoded format applied to 233.
                    if (c > 31 && c < 127) {
                        newUserAgent.append(c);
                    } else {
                        newUserAgent.append(String.format(StringDecrypt.decrypt2(new byte[]{}, 6), Integer.valueOf(c)));
                    }
                }
                userAgent = newUserAgent.toString();
            } catch (Throwable ignored) {
            }
        }
        // Before a value is built, the label is returned in its place.
        return userAgent == null ? StringLookup.getLabel() : userAgent;
    }
}
