/*
 * Screen-metric helpers that read width, height and density from a Context's DisplayMetrics and
 * return 0 when the context or metrics are missing. Density and the resolution string are kept in
 * static fields after the first successful read, so later calls ignore the context passed in.
 */
package app.util4;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import app.text.decrypt.StringDecrypt;

public final class DisplayUtils {
    public static String resolution = "";
    /**
     * -1 means not read yet; getDensityDpi returns it unchanged when called with a null context
     * before any load.
     */
    public static int density = -1;
    private final static int sdkInt = Build.VERSION.SDK_INT;

    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return dm.heightPixels;
    }

    public static int getDensityDpi(Context context) {
        if (density == -1 && context != null) {
            density = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return density;
    }

    public static String getResolution(Context context) {
        // computed once, then cached
        if (StringUtils.isEmpty(resolution) && context != null) {
            int width = getScreenWidth(context);
            int height = getScreenHeight(context);

            // Caching only when both sides are positive means a failed read leaves resolution
            // empty and is retried on the next call.
            if (width > 0 && height > 0) {
                resolution = width + StringDecrypt.decrypt(new byte[]{}, 188) + height;
            }
        }

        return resolution;
    }

    public static class DisplayConstants
    {

    }
}
