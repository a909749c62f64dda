/*
 * Static string helpers: reversing, formatting with the default locale, checking for
 * whitespace-only text, and matching a message against a pattern that is compiled once when the
 * class loads.
 */
package app.cache.base.core.common.util;

import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import java.util.Locale;
import java.util.regex.Pattern;

public class AdUnit {

    /**
     * Compiled once in the static block and shared by every call to matchesPattern.
     */
    public static final Pattern regexPattern;

    static {
        Pattern.compile(StringDecrypt.decrypt2(new byte[]{}, 17));
        regexPattern = Pattern.compile(StringDecrypt.decrypt2(new byte[]{}, 59));
    }

    public static String reverse2(String orig) {
        if (TextUtils.isEmpty(orig)) {
            // Null and empty input both give an empty string, never null.
            return "";
        }
        StringBuilder sb = new StringBuilder(orig);
        return sb.reverse().toString();
    }

    public static String format(String origin, Object... args) {
        return String.format(Locale.getDefault(), origin, args);
    }

    /**
     * 匹配模式
     */
    public static boolean matchesPattern(String message) {
        // Null and whitespace-only messages are rejected before matching, and matches() requires
        // the whole message to fit the pattern.
        return message != null && (message.trim().length() != 0 && regexPattern.matcher(message).matches());
    }

    /**
     * 是否为空
     */
    public static boolean isBlank(String str) {
        if (str != null && !"".equals(str)) {
            int l = str.length();
            for (int i = 0; i < l; ++i) {
                // Only space, tab, CR and LF count as blank. Any other character makes the string
                // non-blank, while null or empty input returns true.
                if (str.charAt(i) != 32 && str.charAt(i) != 9 && str.charAt(i) != 13 && str.charAt(i) != 10)
                    return false;
            }
        }
        return true;
    }
}
