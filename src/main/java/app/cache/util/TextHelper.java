/*
 * Passes count formatting and clipboard copying straight to AppUtils, adding no logic of its own.
 */
package app.cache.util;

import android.content.Context;

/** Texts of the short-video screens (see AppUtils). */
public final class TextHelper {
    public static String formatCount(long count, int decimals) {
        return AppUtils.formatCount(count, decimals);
    }

    public static void copyText(Context context, String text) {
        AppUtils.copyToClipboard(context, text);
    }
}
