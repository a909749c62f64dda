/*
 * Looks up strings, colors and drawables by resource ID in the resources of
 * AdSdkInitializer.application, reading them anew on each call.
 */
package app.support

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import ads.fragment.AdSdkInitializer

object ResourceHelper {
    @JvmField
    val instance: ResourceHelper = this

    fun getString2(@StringRes resId: Int): String {
        // Throws Resources.NotFoundException if the ID is missing.
        return resources2.getString(resId)
    }

    fun getColor(@ColorRes resId: Int): Int {
        // A null theme means themed color or drawable attributes are not resolved.
        return ResourcesCompat.getColor(resources2, resId, null)
    }

    val resources2: Resources
        get() = AdSdkInitializer.application.resources

    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources2, resId, null)
    }
}
