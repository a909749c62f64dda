package app.cache.util;

import android.util.Patterns;

import java.util.Locale;

/** Text checks and formatting of the content module. */
public final class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** True for a text that is a web link. */
    public static boolean matchesPattern(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
