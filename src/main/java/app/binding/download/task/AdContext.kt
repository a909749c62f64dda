/*
 * Looks up string, color, drawable, dimension and text resources by ID through the shared
 * Resources from AppUtils.getResources(), so callers need no Context of their own. Color and
 * drawable lookups go through ResourcesCompat with a null theme, so theme attributes are not
 * applied.
 */
package app.binding.download.task

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import app.util3.AppUtils

object AdContext {
    fun getString(@StringRes id: Int): String {
        return AppUtils.getResources().getString(id)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(AppUtils.getResources(), id, null)
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ResourcesCompat.getDrawable(AppUtils.getResources(), id, null)
    }

    fun getDimension(@DimenRes id: Int): Float {
        return AppUtils.getResources().getDimension(id)
    }

    /**
     * Unlike getString, this keeps any styling spans defined in the string resource.
     */
    fun getText(@StringRes id: Int): CharSequence {
        return AppUtils.getResources().getText(id)
    }
}
