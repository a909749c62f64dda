/*
 * Each lookup resolves against the application object from AppHolder; getString6 only forwards to
 * getString, and getDrawable goes through ContextCompat, so it may return null.
 */
package app.text.util

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.base.AppHolder

/** The application's strings and drawables by resource id. */
object ResourceProvider {
    @JvmStatic
    fun getString(resId: Int): String = AppHolder.getApplication().getString(resId)

    @JvmStatic
    fun getString6(resId: Int): String = getString(resId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(AppHolder.getApplication(), resId)
}
