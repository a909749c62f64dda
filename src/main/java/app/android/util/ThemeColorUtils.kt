/*
 * Gives screens their colours: the accent, theme and background calls return one theme colour, and
 * the secondary colour comes from the secondary text attribute.
 */
package app.android.util

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.file.crypto.ThemeColorUtil

/** The theme's colours by the names that the screens use; the theme colour itself is [ThemeColorUtil]'s. */
object ThemeColorUtils {
    @JvmStatic
    fun resolveAccentColor(context: Context): Int = ThemeColorUtil.getThemeColor(context)

    @JvmStatic
    fun resolveThemeColor(context: Context): Int = ThemeColorUtil.getThemeColor(context)

    @JvmStatic
    fun themeBgColor(context: Context): Int = ThemeColorUtil.getThemeColor(context)

    @JvmStatic
    fun getPrimaryColorResId(context: Context): Int = ThemeColorUtil.getDefaultColorRes(context)

    @JvmStatic
    fun resolveSecondaryColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorSecondary, value, true)
        // A resource id means the attribute points at a colour resource, which is read through
        // ContextCompat. Otherwise data holds the colour itself, or 0 when the attribute is
        // absent.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
