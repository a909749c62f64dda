/*
 * Resolves a color from the current theme. If the theme attribute does not resolve to a resource,
 * it falls back to a fixed color resource.
 */
package app.file.crypto

import android.content.Context
import android.mhlife.bigver.R
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ThemeColorUtil {

    @JvmStatic
    fun resolveThemeResourceId(context: Context, attrId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrId, typedValue, true)
        // The result is 0 when the attribute is missing or holds a literal value instead of a
        // reference. getDefaultColorRes treats 0 as the fallback case.
        return typedValue.resourceId
    }

    @JvmStatic
    fun getDefaultColorRes(context: Context): Int {
        val resId = resolveThemeResourceId(context, R.attr.ftj)
        return if (resId == 0) R.color.ell else resId
    }

    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getDefaultColorRes(context))
    }
}
